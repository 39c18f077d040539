/*
 * Click adapter for the positive button; it forwards to the builder's current positive listener
 * with the dialog and BUTTON_POSITIVE (-1).
 */
package unnamed;

import android.view.View;

final class DialogPositiveClickListener
  implements View.OnClickListener
{
  final DialogBuilder builder;

  DialogPositiveClickListener(DialogBuilder dialogBuilder)
  {
    builder = dialogBuilder;
  }

  @Override
  public final void onClick(View view) {
    builder.positiveListener.onClick(builder.dialog, -1);
  }
}
