/*
 * In-launcher quick-settings widget with five toggles. Each tap area is bound to its own broadcast
 * action for Wi-Fi, mobile data, GPS, brightness and sound. Each refresh sets the five icons from
 * the ids SwitchWidgetProvider returns for the widget's context.
 */
package com.baidu.launcherex.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseWidget;
import unnamed.ResourceIds2;

public class SwitchWidgetLocal extends BaseWidget {

    public SwitchWidgetLocal(Context context) {
        super(context);
    }

    public SwitchWidgetLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void registerClickActions() {
        bindClickAction(ResourceIds2.widget_switch_wifi, "com.baidu.widget.switch_wifi");
        bindClickAction(ResourceIds2.widget_switch_data, "com.baidu.widget.switch_data");
        bindClickAction(ResourceIds2.widget_switch_gps, "com.baidu.widget.switch_gps");
        bindClickAction(ResourceIds2.widget_switch_brightness, "com.baidu.widget.switch_brightness");
        bindClickAction(ResourceIds2.widget_switch_sound, "com.baidu.widget.switch_sound");
    }

    @Override
    protected final void refreshContent() {
        // The same context is passed to all five icon lookups; the switching itself happens
        // wherever the five bound broadcasts are handled.
        Context ctx = getContext();
        setImageResource(ResourceIds2.widget_switch_icon_wifi, SwitchWidgetProvider.getWifiIcon(ctx));
        setImageResource(ResourceIds2.widget_switch_icon_data, SwitchWidgetProvider.getDataIcon(ctx));
        setImageResource(ResourceIds2.widget_switch_icon_sound, SwitchWidgetProvider.getSoundIcon(ctx));
        setImageResource(ResourceIds2.widget_switch_icon_gps, SwitchWidgetProvider.getGpsIcon(ctx));
        setImageResource(ResourceIds2.widget_switch_icon_brightness, SwitchWidgetProvider.getBrightnessIcon(ctx));
    }
}
