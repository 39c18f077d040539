package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Folder helpers of the launcher: placing a new folder on the desktop, labels, and the drawer's
 * application group.
 */
public final class FolderUtils {

    /** Whether desktop icons show without their labels (a launcher setting). */
    public static boolean shouldHideLabel(Context context) {
        return context.getSharedPreferences("launcher.preferences.almostnexus", Context.MODE_PRIVATE)
                .getBoolean("uiHideLabels", context.getResources().getBoolean(BoolRes.config_uiHideLabels));
    }

    /**
     * Puts a new, empty folder with the id and the name asked for it on the cell the add menu was
     * opened for, or on the current screen's first free cell.
     */
    public static void addToWorkspace(Launcher launcher, int itemId) {
        UserFolderInfo folder = new UserFolderInfo();
        folder.id = itemId;
        folder.title = ItemIdFactory.getInstance().nameOf(itemId);
        CellPosition pos = launcher.getFolderPosition();
        int[] cell = new int[] { pos.cellX, pos.cellY };
        com.android.launcher.CellLayout layout = launcher.getCellLayout(pos.screen);
        if (!layout.isCellAvailable(cell[0], cell[1], 1, 1) && !layout.findCellForSpan(cell, 1, 1)) {
            return;
        }
        folder.container = FavoritesTable.CONTAINER_DESKTOP;
        folder.screen = pos.screen;
        folder.cellX = cell[0];
        folder.cellY = cell[1];
        Launcher.model.addDesktopItem(folder);
        Launcher.model.addFolder(folder);
        View view = launcher.createItemView(folder);
        launcher.workspace.addInScreen(view, folder.screen, folder.cellX, folder.cellY, 1, 1);
    }

    /**
     * Shows the drawer's applications of the group: the shortcuts of the folder with the id, or
     * all applications.
     */
    public static void assignGroup(Launcher launcher, int groupId) {
        LabeledItemInfo folder = groupId < 0 ? null : Launcher.model.findFolderById(launcher, groupId);
        if (folder instanceof UserFolderInfo) {
            launcher.appsView.setAdapter(new AppsAdapter(launcher, new java.util.ArrayList(((UserFolderInfo) folder).items)));
        } else if (Launcher.model.getAppsAdapter() != null) {
            launcher.appsView.setAdapter(Launcher.model.getAppsAdapter());
        }
    }
}
