/*
 * Restores the item's original label into the name field and moves the cursor to the end of the
 * text.
 */
package unnamed;

import android.view.View;

public final class ResetNameClickListener
  implements View.OnClickListener
{
  final ShortcutRenameParams params;

  public ResetNameClickListener(ShortcutRenameParams renameParams)
  {
    params = renameParams;
  }

  @Override
  public final void onClick(View view) {
    params.nameEdit.setText(params.label);
    params.nameEdit.setSelection(params.label.length());
  }
}
