/*
 * Fallback positive-button handler used by DialogBuilder when no listener is given; a click
 * dismisses the builder's last created dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DefaultPositiveDismissListener
  implements DialogInterface.OnClickListener
{
  final DialogBuilder builder;

  DefaultPositiveDismissListener(DialogBuilder dialogBuilder)
  {
    builder = dialogBuilder;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    builder.dialog.dismiss();
  }
}
