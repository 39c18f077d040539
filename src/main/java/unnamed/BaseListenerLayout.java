/*
 * Gives subclass layouts one replaceable listener and a context set by both constructors.
 * dispatchEvent wraps the event in a ViewEvent whose source is this layout, and does nothing while
 * no listener is set.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout that holds an optional listener.
 */
public abstract class BaseListenerLayout extends LinearLayout {

    protected ViewEventListener listener;

    public BaseListenerLayout(Context context) {
        super(context);
        this.context = context;
    }

    public BaseListenerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setListener(ViewEventListener listener) {
        this.listener = listener;
    }

    protected final void dispatchEvent(Object event) {
        if (listener != null) {
            listener.onEvent(new ViewEvent(this, event));
        }
    }

    protected Context context;
}
