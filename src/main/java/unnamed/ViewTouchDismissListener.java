/*
 * Dismisses the popup on any touch of the wrapped view, then returns false so the view still gets
 * the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class ViewTouchDismissListener
  implements View.OnTouchListener
{
  final MenuPopupWindow popup;

  ViewTouchDismissListener(MenuPopupWindow popupWindow)
  {
    popup = popupWindow;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    popup.dismiss();
    return false;
  }
}
