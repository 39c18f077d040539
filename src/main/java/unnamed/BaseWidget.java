package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A widget of this app drawn on the desktop by the launcher itself. Its buttons send the same
 * broadcasts as the home-screen widget's; it refreshes its content each time it is drawn, so a
 * postInvalidate from its provider brings it up to date.
 */
public abstract class BaseWidget extends LinearLayout {
    public BaseWidget(Context context) {
        super(context);
    }

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void registerClickActions();

    protected abstract void refreshContent();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        registerClickActions();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        refreshContent();
        super.dispatchDraw(canvas);
    }

    /**
     * A click on the view sends the action; returns the view's id.
     */
    protected final int bindClickAction(int viewId, String action) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(new WidgetActionClickListener(action));
        }
        return viewId;
    }

    /**
     * A long press on the view is a long press on the widget, which the desktop handles.
     */
    protected final void setLongClickEvent(int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnLongClickListener(new WidgetLongClickListener(this));
        }
    }

    /** Sets the text only when it changed, so drawing does not ask for another layout. */
    protected final void setTextValue(int viewId, String value) {
        TextView view = (TextView) findViewById(viewId);
        if (view != null && !String.valueOf(value).equals(String.valueOf(view.getText()))) {
            view.setText(value);
        }
    }

    /** Sets the image only when it changed; resource 0 leaves it as it is. */
    protected final void setImageResource(int viewId, int resId) {
        ImageView view = (ImageView) findViewById(viewId);
        if (view != null && resId != 0 && !Integer.valueOf(resId).equals(view.getTag())) {
            view.setImageResource(resId);
            view.setTag(Integer.valueOf(resId));
        }
    }
}
