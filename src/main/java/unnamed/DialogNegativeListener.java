/*
 * Turns a plain view click into the builder's negative dialog click, code -2 being
 * DialogInterface.BUTTON_NEGATIVE.
 */
package unnamed;

import android.view.View;

public final class DialogNegativeListener
  implements View.OnClickListener
{
  final DialogBuilder2 holder;
  
  public DialogNegativeListener(DialogBuilder2 d) {
    holder = d;
  }
  
  public final void onClick(View view) {
    holder.negativeListener.onClick(holder.dialog, -2);
  }
}
