/*
 * Click adapter for the neutral button; it forwards to the builder's neutral listener with the
 * dialog and BUTTON_NEUTRAL (-3).
 */
package unnamed;

import android.view.View;

final class DialogNeutralClickListener
  implements View.OnClickListener
{
  final DialogBuilder builder;

  DialogNeutralClickListener(DialogBuilder dialogBuilder)
  {
    builder = dialogBuilder;
  }

  @Override
  public final void onClick(View view) {
    builder.neutralListener.onClick(builder.dialog, -3);
  }
}
