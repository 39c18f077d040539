/*
 * Positive-button handler for the delete-folder confirmation. It deletes the folder's contents,
 * removes the folder and its desktop item from the model, detaches the folder's view from its
 * parent and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

final class DeleteFolderConfirmListener implements DialogInterface.OnClickListener {
    final DeleteItemListener parent;
    private final UserFolderInfo folder;
    private final LauncherModel model;
    private final ItemInfo item;
    private final View view;

    DeleteFolderConfirmListener(DeleteItemListener deleteItemListener, UserFolderInfo folder, LauncherModel model, ItemInfo item, View view) {
        super();
        parent = deleteItemListener;
        this.folder = folder;
        this.model = model;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // These are the same steps DeleteItemListener runs at once for an empty folder. The
        // parent's launcher serves as the context for deleting the contents.
        LauncherModel.deleteFolderContents(parent.launcher, folder);
        model.removeFolder(folder);
        model.removeDesktopItem(item);
        ((ViewGroup) view.getParent()).removeView(view);
        dialoginterface.dismiss();
    }
}
