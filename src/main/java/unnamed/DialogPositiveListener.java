/*
 * Turns a plain view click into the builder's positive dialog click, code -1 being
 * DialogInterface.BUTTON_POSITIVE.
 */
package unnamed;

import android.view.View;

public final class DialogPositiveListener
  implements View.OnClickListener
{
  final DialogBuilder2 holder;
  
  public DialogPositiveListener(DialogBuilder2 d) {
    holder = d;
  }
  
  public final void onClick(View view) {
    holder.positiveListener.onClick(holder.dialog, -1);
  }
}
