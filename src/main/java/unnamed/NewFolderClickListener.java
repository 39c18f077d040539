/*
 * Confirms the new-folder dialog: the typed name is read and the field cleared, and a non-empty
 * name yields a new id that goes onto the workspace and into the database before listeners are
 * notified.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

final class NewFolderClickListener implements DialogInterface.OnClickListener {
    final ProgressDialogHelper owner;

    NewFolderClickListener(ProgressDialogHelper progressDialogHelper) {
        this.owner = progressDialogHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ProgressDialogHelper helper = this.owner;
        String name = helper.input.getText().toString();
        // Clearing here happens before the empty check, so the field is emptied on every confirm.
        helper.input.setText("");
        if (!TextUtils.isEmpty(name)) {
            int itemId = ItemIdFactory.getInstance().nextId(name);
            FolderUtils.addToWorkspace(helper.launcher, itemId);
            LauncherModel.getInstance().getDatabase().insertFolder(itemId);
            helper.launcher.onNewFolderCreated();
            LauncherModel.getInstance().notifyChange();
        }
        // Runs for empty names as well, so the progress state always ends.
        helper.cancelProgress();
    }
}
