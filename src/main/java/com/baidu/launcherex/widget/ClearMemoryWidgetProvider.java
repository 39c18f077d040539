/*
 * App-widget provider for the clear-memory home-screen widget, and the link to the launcher's own
 * ClearMemoryWidgetLocal views. Standard widget broadcasts go to AppWidgetProvider, which calls
 * onUpdate or onEnabled to rebuild each instance's RemoteViews with a click broadcast. Any other
 * action first forces such a rebuild. It then either invalidates the local widgets or, for a
 * click, records an analytics event, starts a KillProcessesThread and starts the clearing
 * animation on every local widget.
 */
package com.baidu.launcherex.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.baidu.launcherex.app.BaiduLauncher;

import java.util.List;

import unnamed.Analytics;
import unnamed.BaseWidget;
import unnamed.KillProcessesThread;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;
import unnamed.WallpaperExApp;

public class ClearMemoryWidgetProvider extends AppWidgetProvider {
    public static Toast toast;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ClearMemoryWidgetProvider.class));
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) ||
                AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action) ||
                AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action) ||
                AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
            // AppWidgetProvider dispatches these framework actions to onUpdate, onDeleted,
            // onEnabled or onDisabled.
            super.onReceive(context, intent);
        } else {
            ComponentName cn = new ComponentName(context, ClearMemoryWidgetProvider.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            Intent newIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = appWidgetManager.getAppWidgetIds(cn);
            newIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            // The recursion ends after one level because the new intent carries
            // ACTION_APPWIDGET_UPDATE, which takes the branch above and refreshes all instances.
            onReceive(context, newIntent);
            if (action.equals("com.baidu.widget.clear_memory_update")) {
                notifyLocalsInvalidate();
            } else if (action.equals("com.baidu.widget.clear_memory_click")) {
                Analytics.trackEvent(context, "29", "TRACE_CLICK_CLEAR_MEMORY");
                // The kill thread and the local animation start together; startClearingLocals is
                // called without waiting for the thread.
                new KillProcessesThread(this, context).start();
                startClearingLocals();
            }
        }
    }

    private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews view = new RemoteViews(context.getPackageName(), LayoutIds2.widget_clear_memory);
        Intent clearIntent = new Intent("com.baidu.widget.clear_memory_click");
        // Request code 1 with FLAG_UPDATE_CURRENT makes every instance share one PendingIntent, so
        // a click on any of them sends the same broadcast.
        PendingIntent clearPintent = PendingIntent.getBroadcast(context, 1, clearIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(ResourceIds2.widget_clear_memory, clearPintent);
        // INVALID_APPWIDGET_ID updates all instances of the provider through its component name.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            appWidgetManager.updateAppWidget(new ComponentName(context, ClearMemoryWidgetProvider.class), view);
        } else {
            appWidgetManager.updateAppWidget(appWidgetId, view);
        }
    }

    /**
     * Returns quietly when the launcher or its widget container is not available; postInvalidate
     * may be called from any thread.
     */
    private static void notifyLocalsInvalidate() {
        WallpaperExApp app = WallpaperExApp.getInstance3();
        BaiduLauncher launcher = app.getLauncher();
        if (launcher == null || launcher.widgetContainer == null) {
            return;
        }
        List wdgs = launcher.widgetContainer.findWidgets(ClearMemoryWidgetLocal.class);
        if (wdgs == null) {
            return;
        }
        for (BaseWidget w : (List<BaseWidget>) wdgs) {
            w.postInvalidate();
        }
    }

    private static void startClearingLocals() {
        WallpaperExApp app = WallpaperExApp.getInstance3();
        BaiduLauncher launcher = app.getLauncher();
        if (launcher == null || launcher.widgetContainer == null) {
            return;
        }
        // startClearing is protected but reachable here because both classes share a package; each
        // local widget ignores the call if it is already running.
        List wdgs = launcher.widgetContainer.findWidgets(ClearMemoryWidgetLocal.class);
        if (wdgs == null || wdgs.size() <= 0) {
            return;
        }
        for (BaseWidget w : (List<BaseWidget>) wdgs) {
            ((ClearMemoryWidgetLocal) w).startClearing();
        }
    }
}
