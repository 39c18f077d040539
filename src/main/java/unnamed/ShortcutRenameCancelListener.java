/*
 * Cancel handler created by ShortcutRenameParams; it dismisses the rename dialog held there
 * without applying the edited name.
 */
package unnamed;

import android.content.DialogInterface;

final class ShortcutRenameCancelListener
  implements DialogInterface.OnClickListener
{
  final ShortcutRenameParams params;

  ShortcutRenameCancelListener(ShortcutRenameParams renameParams)
  {
    params = renameParams;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    params.dialog.dismiss();
  }
}
