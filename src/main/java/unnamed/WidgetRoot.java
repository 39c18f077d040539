package unnamed;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.List;

import mobi.intuitit.android.widget.BoundRemoteViews;

/**
 * The desktop's side of scrollable app widgets (the mobi.intuitit protocol). Each app widget the
 * launcher hosts is told that the desktop can do more (ACTION_READY). A widget that then asks for
 * a list gets a list view in place of one of its views, with a row for each row of its content
 * provider's cursor, bound through the row layout's BoundRemoteViews; the list follows the
 * provider's changes. A widget may also start a tween or a frame animation on one of its views. A
 * request that fails is answered with its error broadcast.
 */
public final class WidgetRoot extends BroadcastReceiver {
    static final String ACTION_READY = "mobi.intuitit.android.hpp.ACTION_READY";
    static final String ACTION_SCROLL_WIDGET_START = "mobi.intuitit.android.hpp.ACTION_SCROLL_WIDGET_START";
    static final String ACTION_SCROLL_WIDGET_CLOSE = "mobi.intuitit.android.hpp.ACTION_SCROLL_WIDGET_CLOSE";
    static final String ACTION_START_TWEEN_ANIMATION = "mobi.intuitit.android.hpp.ACTION_START_TWEEN_ANIMATION";
    static final String ACTION_START_FRAME_ANIMATION = "mobi.intuitit.android.hpp.ACTION_START_FRAME_ANIMATION";
    static final String ERROR_SCROLL_CURSOR = "mobi.intuitit.android.hpp.ERROR_SCROLL_CURSOR";
    static final String ERROR_TWEEN_ANIMATION = "mobi.intuitit.android.hpp.ERROR_TWEEN_ANIMATION";
    static final String EXTRA_API_VERSION = "mobi.intuitit.android.hpp.EXTRA_API_VERSION";
    static final String EXTRA_ERROR_MESSAGE = "mobi.intuitit.android.hpp.EXTRA_ERROR_MESSAGE";
    static final String EXTRA_VIEW_ID = "mobi.intuitit.android.hpp.EXTRA_VIEW_ID";
    static final String EXTRA_ANIMATION_ID = "mobi.intuitit.android.hpp.EXTRA_ANIMATION_ID";
    static final String EXTRA_DATA_URI = "mobi.intuitit.android.hpp.EXTRA_DATA_URI";
    static final String EXTRA_PROJECTION = "mobi.intuitit.android.hpp.EXTRA_PROJECTION";
    static final String EXTRA_SELECTION = "mobi.intuitit.android.hpp.EXTRA_SELECTION";
    static final String EXTRA_SELECTION_ARGUMENTS = "mobi.intuitit.android.hpp.EXTRA_SELECTION_ARGUMENTS";
    static final String EXTRA_SORT_ORDER = "mobi.intuitit.android.hpp.EXTRA_SORT_ORDER";
    static final String EXTRA_ITEM_LAYOUT_ID = "mobi.intuitit.android.hpp.EXTRA_ITEM_LAYOUT_ID";
    static final String EXTRA_ITEM_LAYOUT_REMOTEVIEWS = "mobi.intuitit.android.hpp.EXTRA_ITEM_LAYOUT_REMOTEVIEWS";

    private final Launcher launcher;
    /** The lists by app widget id. */
    private final HashMap lists = new HashMap();

    WidgetRoot(Launcher launcher) {
        this.launcher = launcher;
    }

    final void register() {
        IntentFilter filter = new IntentFilter(ACTION_SCROLL_WIDGET_START);
        filter.addAction(ACTION_SCROLL_WIDGET_CLOSE);
        filter.addAction(ACTION_START_TWEEN_ANIMATION);
        filter.addAction(ACTION_START_FRAME_ANIMATION);
        // The requests come from the widgets' apps.
        if (Build.VERSION.SDK_INT >= 26) {
            launcher.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            launcher.registerReceiver(this, filter);
        }
    }

    final void unregister() {
        launcher.unregisterReceiver(this);
        Object[] ids = lists.keySet().toArray();
        for (int i = 0; i < ids.length; i++) {
            close(((Integer) ids[i]).intValue());
        }
    }

    /** Tells a widget the desktop just placed that it may ask for a list or an animation. */
    final void ready(AppWidgetHostView view) {
        if (view.getAppWidgetInfo() != null) {
            launcher.sendBroadcast(new WidgetHost(view, launcher).newIntent(ACTION_READY).putExtra(EXTRA_API_VERSION, 2));
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        String action = intent.getAction();
        if (ACTION_SCROLL_WIDGET_CLOSE.equals(action)) {
            close(appWidgetId);
            return;
        }
        WidgetHost host = findWidget(appWidgetId);
        if (host == null) {
            return;
        }
        try {
            if (ACTION_SCROLL_WIDGET_START.equals(action)) {
                startList(host, appWidgetId, intent);
            } else if (ACTION_START_TWEEN_ANIMATION.equals(action)) {
                startTween(host, intent);
            } else if (ACTION_START_FRAME_ANIMATION.equals(action)) {
                startFrames(host, intent);
            }
        } catch (WidgetException e) {
            launcher.sendBroadcast(host.newIntent(e.errorType).putExtra(EXTRA_ERROR_MESSAGE, e.getMessage()));
        }
    }

    /** The widget on the desktop with the id, with its package's context; null when there is none. */
    private WidgetHost findWidget(int appWidgetId) {
        List views = launcher.workspace.findWidgets(AppWidgetHostView.class);
        for (int i = 0; i < views.size(); i++) {
            AppWidgetHostView view = (AppWidgetHostView) views.get(i);
            if (view.getAppWidgetId() == appWidgetId && view.getAppWidgetInfo() != null) {
                try {
                    return new WidgetHost(view, launcher.createPackageContext(
                            view.getAppWidgetInfo().provider.getPackageName(), Context.CONTEXT_IGNORE_SECURITY));
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Puts a list in place of the widget's view named by EXTRA_VIEW_ID (or binds that view when it
     * is a list already), its rows from the widget's query.
     */
    private void startList(WidgetHost host, int appWidgetId, Intent intent) throws WidgetException {
        View dummy = host.findView(intent.getIntExtra(EXTRA_VIEW_ID, 0));
        Object rowViews = intent.getParcelableExtra(EXTRA_ITEM_LAYOUT_REMOTEVIEWS);
        String uri = intent.getStringExtra(EXTRA_DATA_URI);
        if (dummy == null || uri == null || !(rowViews instanceof BoundRemoteViews)) {
            throw new WidgetException(this, ERROR_SCROLL_CURSOR, "no list view, data uri or row views");
        }
        RefreshTarget target = new RefreshTarget(host, Uri.parse(uri), intent.getStringArrayExtra(EXTRA_PROJECTION),
                intent.getStringExtra(EXTRA_SELECTION), intent.getStringArrayExtra(EXTRA_SELECTION_ARGUMENTS),
                intent.getStringExtra(EXTRA_SORT_ORDER), intent.getIntExtra(EXTRA_ITEM_LAYOUT_ID, 0),
                (BoundRemoteViews) rowViews);
        Cursor cursor;
        try {
            cursor = target.query();
        } catch (RuntimeException e) {
            throw new WidgetException(this, ERROR_SCROLL_CURSOR, String.valueOf(e));
        }
        if (cursor == null) {
            throw new WidgetException(this, ERROR_SCROLL_CURSOR, "no cursor for " + uri);
        }
        ListViewState old = (ListViewState) lists.get(Integer.valueOf(appWidgetId));
        close(appWidgetId);
        ListViewState state = new ListViewState(this);
        state.label = host.view.getAppWidgetInfo().label;
        state.actionTarget = target;
        if (dummy instanceof AbsListView) {
            state.listView = (AbsListView) dummy;
        } else {
            ListView list = new ListView(launcher);
            list.setId(dummy.getId());
            ViewGroup parent = (ViewGroup) dummy.getParent();
            int index = parent.indexOfChild(dummy);
            parent.removeViewAt(index);
            parent.addView(list, index, dummy.getLayoutParams());
            state.listView = list;
        }
        target.bind(cursor);
        state.listView.setAdapter(target);
        // A list asked for again keeps its place.
        if (old != null && old.listView == state.listView) {
            state.position = old.position;
            state.listView.setSelection(state.position);
        }
        state.handler = new Handler();
        ListHost observer = new ListHost(state.handler);
        observer.refreshable = new RefreshBinding(observer, target);
        state.observer = observer;
        launcher.getContentResolver().registerContentObserver(Uri.parse(uri), true, observer);
        lists.put(Integer.valueOf(appWidgetId), state);
    }

    /** Stops following the data of the widget's list. */
    private void close(int appWidgetId) {
        ListViewState state = (ListViewState) lists.remove(Integer.valueOf(appWidgetId));
        if (state != null) {
            state.position = state.listView.getFirstVisiblePosition();
            launcher.getContentResolver().unregisterContentObserver(state.observer);
        }
    }

    /** Runs the widget's animation (a resource of its package) on its view. */
    private void startTween(WidgetHost host, Intent intent) throws WidgetException {
        View view = host.findView(intent.getIntExtra(EXTRA_VIEW_ID, 0));
        Animation animation;
        try {
            animation = AnimationUtils.loadAnimation(host.widgetContext, intent.getIntExtra(EXTRA_ANIMATION_ID, 0));
        } catch (RuntimeException e) {
            throw new WidgetException(this, ERROR_TWEEN_ANIMATION, String.valueOf(e));
        }
        if (view == null) {
            throw new WidgetException(this, ERROR_TWEEN_ANIMATION, "no view to animate");
        }
        animation.setAnimationListener(new TweenEventBroadcaster(host, host.newIntent(null)
                .putExtra(EXTRA_VIEW_ID, view.getId())));
        view.startAnimation(animation);
    }

    /** Starts the frame animation that the widget's image view shows. */
    private void startFrames(WidgetHost host, Intent intent) throws WidgetException {
        View view = host.findView(intent.getIntExtra(EXTRA_VIEW_ID, 0));
        Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (!(drawable instanceof AnimationDrawable)) {
            throw new FrameAnimationException(this, "the view shows no frame animation");
        }
        ((AnimationDrawable) drawable).start();
    }
}
