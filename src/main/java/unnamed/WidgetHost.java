package unnamed;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * An app widget on the desktop that asked the launcher for something: its view, and the context
 * of its package, whose resources its layouts and animations are.
 */
final class WidgetHost {
    final AppWidgetHostView view;
    final Context widgetContext;

    WidgetHost(AppWidgetHostView view, Context widgetContext) {
        this.view = view;
        this.widgetContext = widgetContext;
    }

    final ComponentName getProvider() {
        return view.getAppWidgetInfo().provider;
    }

    /** A view of the widget's layout by its id in the widget's package, or null. */
    final View findView(int viewId) {
        return viewId == 0 ? null : view.findViewById(viewId);
    }

    /** An intent to the widget's provider, naming the widget. */
    final Intent newIntent(String action) {
        return new Intent(action).setComponent(getProvider()).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                view.getAppWidgetId());
    }
}
