/*
 * Touch listener that sets the TitleBar's large-picture back image pressed on every touch event
 * and returns false, so the event is not consumed and the touched view still gets it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.common.ui.main.TitleBar;

public final class TitleBarTouchListenerA
    implements android.view.View.OnTouchListener
{

    final TitleBar titleBar;

    public TitleBarTouchListenerA(TitleBar titlebar)
    {
        titleBar = titlebar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        TitleBar.getLargePicBackImage(titleBar).setPressed(true);
        return false;
    }
}
