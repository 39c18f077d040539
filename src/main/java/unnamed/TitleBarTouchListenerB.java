/*
 * Touch listener that sets the TitleBar's large-picture home image pressed on every touch event
 * and returns false, so the event is not consumed and the touched view still gets it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.common.ui.main.TitleBar;

public final class TitleBarTouchListenerB
    implements android.view.View.OnTouchListener
{

    final TitleBar titleBar;

    public TitleBarTouchListenerB(TitleBar titlebar)
    {
        titleBar = titlebar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        TitleBar.getLargePicHomeImage(titleBar).setPressed(true);
        return false;
    }
}
