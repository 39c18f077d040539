/*
 * Touch listener installed on a MenuPopupWindow's menu view; it returns false, so touches go on to
 * the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
  implements View.OnTouchListener
{
  final MenuPopupWindow popup;

  ConsumeTouchListener(MenuPopupWindow popupWindow)
  {
    popup = popupWindow;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return false;
  }
}
