/*
 * Dismisses the DialogBuilder2's dialog on any click; the button index is ignored, exactly like
 * the cancel handler.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  final DialogBuilder2 holder;
  
  public DialogDismissListener(DialogBuilder2 d) {
    holder = d;
  }
  
  public final void onClick(DialogInterface dialogInterface, int which) {
    holder.dialog.dismiss();
  }
}
