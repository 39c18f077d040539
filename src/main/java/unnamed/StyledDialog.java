/*
 * Plain Dialog subclass; DialogBuilder creates it with the rename dialog theme and fills in its
 * content.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class StyledDialog extends Dialog
{
  public StyledDialog(Context context)
  {
    super(context);
  }

  public StyledDialog(Context context, int theme)
  {
    super(context, theme);
  }
}
