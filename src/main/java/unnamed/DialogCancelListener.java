/*
 * Dialog button handler that dismisses the dialog held by its DialogBuilder2, whatever button
 * index arrives.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener
  implements DialogInterface.OnClickListener
{
  final DialogBuilder2 holder;
  
  public DialogCancelListener(DialogBuilder2 d) {
    holder = d;
  }
  
  public final void onClick(DialogInterface dialogInterface, int which) {
    holder.dialog.dismiss();
  }
}
