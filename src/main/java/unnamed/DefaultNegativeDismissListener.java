/*
 * Fallback negative-button handler used by DialogBuilder when no listener is given; a click
 * dismisses the builder's last created dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DefaultNegativeDismissListener
  implements DialogInterface.OnClickListener
{
  final DialogBuilder builder;

  DefaultNegativeDismissListener(DialogBuilder dialogBuilder)
  {
    builder = dialogBuilder;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    builder.dialog.dismiss();
  }
}
