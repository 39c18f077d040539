/*
 * In-launcher clock widget that binds no click actions. On each refresh it sets four digit images
 * from ClockWidgetProvider.getTimeDigitIds and fills the date, Chinese date, weekday and
 * time-format texts from a DateHelper built for the current moment.
 */
package com.baidu.launcherex.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Date;

import unnamed.BaseWidget;
import unnamed.DateHelper;
import unnamed.ResourceIds2;
import unnamed.WallpaperExApp;

public class ClockWidgetLocal extends BaseWidget {
    public ClockWidgetLocal(Context context) {
        super(context);
    }

    public ClockWidgetLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void registerClickActions() {
    }

    @Override
    protected final void refreshContent() {
        Date now = new Date();
        DateHelper d = new DateHelper(now);
        // The digit ids come from a separate Calendar read inside getTimeDigitIds, not from now.
        int[] ids = ClockWidgetProvider.getTimeDigitIds();
        setImageResource(ResourceIds2.widget_clock_hour_first, ids[0]);
        setImageResource(ResourceIds2.widget_clock_hour_second, ids[1]);
        setImageResource(ResourceIds2.widget_clock_minute_first, ids[2]);
        setImageResource(ResourceIds2.widget_clock_minute_second, ids[3]);
        setTextValue(ResourceIds2.widget_clock_date, d.getDate());
        setTextValue(ResourceIds2.widget_clock_date_chinese, d.getChineseDate());
        setTextValue(ResourceIds2.widget_clock_week, d.getWeek());
        setTextValue(ResourceIds2.widget_clock_format, d.getTimeFormat(WallpaperExApp.getInstance3().getLauncher()));
    }
}
