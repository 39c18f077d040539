/*
 * Touch listener that sets the TitleBar's detail image pressed on every touch event and returns
 * false, so the event is not consumed and the touched view still gets it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.common.ui.main.TitleBar;

public final class TitleBarTouchListenerC
    implements android.view.View.OnTouchListener
{

    final TitleBar titleBar;

    public TitleBarTouchListenerC(TitleBar titlebar)
    {
        titleBar = titlebar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        TitleBar.getDetailImage(titleBar).setPressed(true);
        return false;
    }
}
