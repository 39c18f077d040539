/*
 * Applies the edited name when the rename dialog is confirmed. For a shortcut, it packs the item
 * id, intent, new name and icon into an Intent for the launcher's updateShortcut. For another
 * labeled item, it sets the title, saves it and updates the on-screen folder icon, or restarts the
 * model loader if no view is found. The dialog is dismissed in every case.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.launcher.FolderIcon;
import com.baidu.launcherex.app.BaiduLauncher;

final class ShortcutRenameConfirmListener
  implements DialogInterface.OnClickListener
{
  final ShortcutRenameParams params;

  ShortcutRenameConfirmListener(ShortcutRenameParams renameParams)
  {
    params = renameParams;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    if ((params.itemInfo instanceof ShortcutInfo)) {
      Intent data = new Intent();
      data.putExtra("EXTRA_APPLICATIONINFO", params.itemId);
      data.putExtra("android.intent.extra.shortcut.INTENT", params.intent);
      data.putExtra("android.intent.extra.shortcut.NAME", params.nameEdit.getText().toString());
      data.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", params.iconResourceRef);
      // The bitmap extra is added only when an icon was loaded; the icon resource extra may be
      // null.
      if (params.icon != null) {
        data.putExtra("android.intent.extra.shortcut.ICON", params.icon);
      }
      ((Launcher)params.context).updateShortcut(data);
    } else if ((params.itemInfo instanceof LabeledItemInfo)) {
      String name = params.nameEdit.getText().toString();
      BaiduLauncher launcher = WallpaperExApp.getInstance3().getLauncher();
      ((LabeledItemInfo)params.itemInfo).setTitle(name);
      // The title is stored before the view is refreshed, so a loader restart below reads the new
      // name.
      LauncherModel.updateItemInDatabase(params.context, params.itemInfo);
      FolderIcon folderIcon = (FolderIcon)launcher.getWorkspace().getViewForItem(params.itemInfo);
      if (folderIcon != null) {
        folderIcon.setText(name);
        launcher.getWorkspace().requestLayout();
      } else {
        Launcher.model.startLoader(false, launcher, false, false);
      }
    }
    params.dialog.dismiss();
  }
}
