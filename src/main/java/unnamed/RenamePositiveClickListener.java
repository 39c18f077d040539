/*
 * Forwards a positive click to the rename parameters' positive listener, with their dialog and
 * BUTTON_POSITIVE (-1).
 */
package unnamed;

import android.view.View;

public final class RenamePositiveClickListener
  implements View.OnClickListener
{
  final ShortcutRenameParams params;

  public RenamePositiveClickListener(ShortcutRenameParams renameParams)
  {
    params = renameParams;
  }

  @Override
  public final void onClick(View view) {
    params.positiveListener.onClick(params.dialog, -1);
  }
}
