/*
 * Saves the positions of one screen's desktop items. run walks the first count children of the
 * cell layout and, for each child tagged as a desktop ItemInfo, writes the given screen number and
 * the item's current cell coordinates to the database.
 */
package unnamed;

import android.view.View;

import com.android.launcher.CellLayout;
import com.android.launcher.Workspace;

public final class WorkspaceItemRunnable implements Runnable {
    final Workspace workspace;
    private final int count;
    private final CellLayout layout;
    private final int screen;

    public WorkspaceItemRunnable(Workspace workspace, int count, CellLayout layout, int screen) {
        this.workspace = workspace;
        this.count = count;
        this.layout = layout;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // count is fixed at construction and must not exceed the layout's child count at the time
        // run executes.
        for (int i = 0; i < this.count; ++i) {
            View child = this.layout.getChildAt(i);
            ItemInfo info = (ItemInfo) child.getTag();
            // Children without a tag, or whose item belongs to another container, are skipped.
            if (info != null && info.container == FavoritesTable.CONTAINER_DESKTOP) {
                LauncherModel.moveItemInDatabase(Workspace.getLauncher(this.workspace), info, info.container, this.screen, info.cellX, info.cellY);
            }
        }
    }
}
