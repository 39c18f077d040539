/*
 * Touch listener that installDismissListeners puts on the plain view in place of the dismissing
 * one; returning false leaves touches unhandled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class PassTouchListener
  implements View.OnTouchListener
{
  final MenuPopupWindow popup;

  PassTouchListener(MenuPopupWindow popupWindow)
  {
    popup = popupWindow;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return false;
  }
}
