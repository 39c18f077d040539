package unnamed;

import android.view.View;

/**
 * Passes a long press on a widget's part on to the widget.
 */
final class WidgetLongClickListener implements View.OnLongClickListener {
    private final View widget;

    WidgetLongClickListener(View widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onLongClick(View view) {
        return widget.performLongClick();
    }
}
