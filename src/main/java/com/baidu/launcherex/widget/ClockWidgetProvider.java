/*
 * Home-screen clock widget provider, plus the digit-image logic shared with ClockWidgetLocal.
 * onUpdate builds one RemoteViews per instance with four digit images, a numeric date, a Chinese
 * date and a weekday. Every non-framework broadcast becomes a full update of all instances,
 * followed by invalidation of the launcher's local clock widgets. getTimeDigitIds picks 12- or
 * 24-hour hours from the launcher's setting and maps each digit to a drawable through
 * getDigitResource.
 */
package com.baidu.launcherex.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.baidu.launcherex.app.BaiduLauncher;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.BaseWidget;
import unnamed.DateHelper;
import unnamed.DrawableIds;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;
import unnamed.WallpaperExApp;

public class ClockWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews view = new RemoteViews(context.getPackageName(), LayoutIds2.widget_clock);
            Date now = new Date();
            DateHelper d = new DateHelper(now);
            int[] ids = getTimeDigitIds();
            // setImageIfValid skips a zero id, so a digit that getDigitResource could not map
            // keeps its previous image.
            setImageIfValid(view, ResourceIds2.widget_clock_hour_first, ids[0]);
            setImageIfValid(view, ResourceIds2.widget_clock_hour_second, ids[1]);
            setImageIfValid(view, ResourceIds2.widget_clock_minute_first, ids[2]);
            setImageIfValid(view, ResourceIds2.widget_clock_minute_second, ids[3]);
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, hence the +1. Fields are not zero-padded, so the
            // fifth day of the third month reads year/3/5.
            setTextIfValid(view, ResourceIds2.widget_clock_date, new StringBuilder().append(calendar.get(Calendar.YEAR)).append("/").append(calendar.get(Calendar.MONTH) + 1).append("/").append(calendar.get(Calendar.DAY_OF_MONTH)).toString());
            setTextIfValid(view, ResourceIds2.widget_clock_date_chinese, d.getChineseDate());
            setTextIfValid(view, ResourceIds2.widget_clock_week, d.getWeek());
            // INVALID_APPWIDGET_ID updates every instance of the provider through its component
            // name.
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                appWidgetManager.updateAppWidget(new ComponentName(context, ClockWidgetProvider.class), view);
            } else {
                appWidgetManager.updateAppWidget(appWidgetId, view);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) ||
                AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action) ||
                AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action) ||
                AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
            super.onReceive(context, intent);
        } else {
            ComponentName cn = new ComponentName(context, ClockWidgetProvider.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            Intent newIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = appWidgetManager.getAppWidgetIds(cn);
            newIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            // The recursion stops after one level because the new intent's update action takes the
            // branch above.
            onReceive(context, newIntent);
            // Any non-framework action, whatever its name, also invalidates the launcher's local
            // clocks.
            notifyClockLocals();
        }
    }

    /**
     * Returns quietly when the launcher or its widget container is not available.
     */
    private static void notifyClockLocals() {
        WallpaperExApp app = WallpaperExApp.getInstance3();
        BaiduLauncher launcher = app.getLauncher();
        if (launcher == null || launcher.widgetContainer == null) {
            return;
        }
        List wdgs = launcher.widgetContainer.findWidgets(ClockWidgetLocal.class);
        if (wdgs == null) {
            return;
        }
        for (BaseWidget w : (List<BaseWidget>) wdgs) {
            w.postInvalidate();
        }
    }

    /**
     * Zero or negative ids are skipped, which is how a 0 from getDigitResource is ignored.
     */
    private static void setImageIfValid(RemoteViews view, int id, int val) {
        if (view != null && id > 0 && val > 0) {
            view.setImageViewResource(id, val);
        }
    }

    /**
     * Only the view id is checked; the text is passed on as given.
     */
    private static void setTextIfValid(RemoteViews view, int id, String val) {
        if (view != null && id > 0) {
            view.setTextViewText(id, val);
        }
    }

    /**
     * Returns drawable ids for hour tens, hour units, minute tens and minute units, and a
     * single-digit value gets a leading zero image. For example, 9:05 gives zero, nine, zero,
     * five, and 14:37 in 12-hour mode gives zero, two, three, seven.
     */
    public static int[] getTimeDigitIds() {
        int[] ids = new int[4];
        String timeFormat_12h_hour;
        String timeFormat_12h_minue;
        WallpaperExApp app = WallpaperExApp.getInstance3();
        BaiduLauncher launcher = app.getLauncher();
        Calendar calendar = Calendar.getInstance();
        // With no launcher to ask, 24-hour format is assumed.
        if (launcher == null || DateFormat.is24HourFormat(launcher)) {
            timeFormat_12h_hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
        } else {
            // Calendar.HOUR is 0 at noon and at midnight, which a 12-hour clock shows as 12.
            if (calendar.get(Calendar.HOUR) == 0) {
                timeFormat_12h_hour = "12";
            } else {
                timeFormat_12h_hour = calendar.get(Calendar.HOUR) + "";
            }
        }

        timeFormat_12h_minue = calendar.get(Calendar.MINUTE) + "";
        if (timeFormat_12h_hour.length() == 1) {
            ids[0] = DrawableIds.widget_clock_zero;
            ids[1] = getDigitResource(Integer.parseInt(timeFormat_12h_hour));
        } else {
            ids[0] = getDigitResource(Integer.parseInt(timeFormat_12h_hour.subSequence(0, 1).toString()));
            ids[1] = getDigitResource(Integer.parseInt(timeFormat_12h_hour.subSequence(1, 2).toString()));
        }
        if (timeFormat_12h_minue.length() == 1) {
            ids[2] = DrawableIds.widget_clock_zero;
            ids[3] = getDigitResource(Integer.parseInt(timeFormat_12h_minue));
        } else {
            ids[2] = getDigitResource(Integer.parseInt(timeFormat_12h_minue.subSequence(0, 1).toString()));
            ids[3] = getDigitResource(Integer.parseInt(timeFormat_12h_minue.subSequence(1, 2).toString()));
        }
        return ids;
    }

    /**
     * Maps 0 through 9 to their digit drawables; any other value returns 0.
     */
    private static int getDigitResource(int digit) {
        int rt = 0;
        switch (digit) {
            case 0:
                rt = DrawableIds.widget_clock_zero;
                break;
            case 1:
                rt = DrawableIds.widget_clock_one;
                break;
            case 2:
                rt = DrawableIds.widget_clock_two;
                break;
            case 3:
                rt = DrawableIds.widget_clock_three;
                break;
            case 4:
                rt = DrawableIds.widget_clock_four;
                break;
            case 5:
                rt = DrawableIds.widget_clock_five;
                break;
            case 6:
                rt = DrawableIds.widget_clock_six;
                break;
            case 7:
                rt = DrawableIds.widget_clock_seven;
                break;
            case 8:
                rt = DrawableIds.widget_clock_eight;
                break;
            case 9:
                rt = DrawableIds.widget_clock_nine;
                break;
            default:
                break;
        }
        return rt;
    }
}
