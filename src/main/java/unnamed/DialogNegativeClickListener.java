/*
 * Click adapter for the negative button; it forwards to the builder's current negative listener
 * with the dialog and BUTTON_NEGATIVE (-2).
 */
package unnamed;

import android.view.View;

final class DialogNegativeClickListener
  implements View.OnClickListener
{
  final DialogBuilder builder;

  DialogNegativeClickListener(DialogBuilder dialogBuilder)
  {
    builder = dialogBuilder;
  }

  @Override
  public final void onClick(View view) {
    builder.negativeListener.onClick(builder.dialog, -2);
  }
}
