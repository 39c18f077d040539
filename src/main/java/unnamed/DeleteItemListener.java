/*
 * Handles the delete entry of an item's quick-action popup. For a folder, the popup closes first.
 * A non-empty folder then gets a confirmation dialog whose positive button runs
 * DeleteFolderConfirmListener, and an empty folder is removed at once. Any other item is removed
 * from the desktop model or from its folder, then deleted from the database, and its view is
 * cleared or detached before the popup closes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.android.launcher.ActionButton;

final class DeleteItemListener implements View.OnClickListener {
    final Launcher launcher;
    private final ItemInfo item;
    private final QuickAction dialog;
    private final View view;

    DeleteItemListener(Launcher launcherX, ItemInfo item, QuickAction dialog, View view) {
        super();
        launcher = launcherX;
        this.item = item;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Logs an analytics event with fixed id and label strings.
        Analytics.onEvent(launcher, "36", "\u5220\u9664");
        final LauncherModel launcherModel = Launcher.getModel();
        if (item instanceof UserFolderInfo) {
            dialog.dismiss();
            UserFolderInfo folderinfo = (UserFolderInfo) item;
            if (folderinfo.items.size() > 0) {
                // Non-empty folders need a confirmation first
                DialogBuilder builder = new DialogBuilder(new StyledDialog(launcher), launcher, LayoutIds2.delete_folder_dialog);
                builder.title = launcher.getString(StringResourceIds.delete_folder_dialog_title);
                builder.message = launcher.getString(StringResourceIds.delete_folder_dialog_message);
                // The button labels reuse the rename dialog's strings. The negative button has no
                // listener, so it only closes the dialog.
                builder.setNegativeButton(launcher.getString(StringResourceIds.rename_dialog_rightButton), null).setPositiveButton(launcher.getString(StringResourceIds.rename_dialog_leftButton),
                        new DeleteFolderConfirmListener(this, folderinfo, launcherModel, item, this.view));
                builder.create().show();
            } else {
                LauncherModel.deleteFolderContents(launcher, folderinfo);
                launcherModel.removeFolder(folderinfo);
                launcherModel.removeDesktopItem(item);
                ((ViewGroup) this.view.getParent()).removeView(this.view);
            }
        } else {
            // Desktop items leave the model's lists, and widgets go through their own removal
            // call.
            if (item.container == FavoritesTable.CONTAINER_DESKTOP) {
                if (item instanceof AppWidgetInfo) launcherModel.removeDesktopWidget((AppWidgetInfo) item);
                else launcherModel.removeDesktopItem(item);
            } else {
                // Otherwise container holds a folder id. If the lookup does not give a
                // UserFolderInfo, the item is only deleted from the database.
                LabeledItemInfo iteminfo1 = Launcher.model.findFolderById(launcher, item.container);
                if (iteminfo1 instanceof UserFolderInfo) LauncherModel.removeFromFolder((UserFolderInfo) iteminfo1, item);
            }
            LauncherModel.deleteItemFromDatabase(launcher, item);
            try {
                // An ActionButton keeps its view and just loses its item, while any other view is
                // detached from its parent. Exceptions here are swallowed so the popup still
                // closes.
                if (this.view instanceof ActionButton) ((ActionButton) this.view).setCurrentInfo((ItemInfo) null);
                else ((ViewGroup) this.view.getParent()).removeView(this.view);
            } catch (Exception e) { }
            dialog.dismiss();
        }
    }
}
