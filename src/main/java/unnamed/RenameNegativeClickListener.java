/*
 * Forwards a negative click to the rename parameters' negative listener, with their dialog and
 * BUTTON_NEGATIVE (-2).
 */
package unnamed;

import android.view.View;

public final class RenameNegativeClickListener
  implements View.OnClickListener
{
  final ShortcutRenameParams params;

  public RenameNegativeClickListener(ShortcutRenameParams renameParams)
  {
    params = renameParams;
  }

  @Override
  public final void onClick(View view) {
    params.negativeListener.onClick(params.dialog, -2);
  }
}
