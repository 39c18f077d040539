/*
 * In-launcher search bar widget. Clicks on the open area and on the button are bound to broadcast
 * actions that SearchWidgetProvider handles, and openSearch starts a browser view for a web search
 * query.
 */
package com.baidu.launcherex.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import unnamed.BaseWidget;
import unnamed.ResourceIds2;

public class SearchWidgetLocal extends BaseWidget {
    private int widgetId = 0;
    public SearchWidgetLocal(Context context) {
        super(context);
    }

    public SearchWidgetLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void registerClickActions() {
        bindClickAction(ResourceIds2.widget_search_button, "com.baidu.widget.search_btn_click");
        // Keeps as widgetId whatever bindClickAction returns for the open area.
        setWidgetId(bindClickAction(ResourceIds2.widget_search_open, "com.baidu.widget.search_click"));
        setLongClickEvent(ResourceIds2.widget_search_open);
    }

    @Override
    protected final void refreshContent() {
    }

    public void setWidgetId(int id) {
        widgetId = id;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public static void openSearch(Context context, String searchText) {
        Uri networkUrl = Uri.parse("http://www.baidu.com/s?" + "wd=" + searchText);
        Intent network = new Intent(Intent.ACTION_VIEW, networkUrl);
        // Required because context may not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        network.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(network);
    }
}
