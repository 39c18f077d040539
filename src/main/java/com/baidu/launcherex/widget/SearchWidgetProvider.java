/*
 * Receiver for the search widget's two click actions. The open action shows a focused search popup
 * over the launcher's drag layer and wires editor, key and click listeners that receive this
 * receiver, the popup or the EditText. The button action starts a web search with empty text.
 */
package com.baidu.launcherex.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import unnamed.CommonUtils;
import unnamed.FocusRequestTask;
import unnamed.LayoutIds2;
import unnamed.MenuPopupWindow;
import unnamed.ResourceIds2;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchKeyListener;
import unnamed.WallpaperExApp;

public class SearchWidgetProvider extends BroadcastReceiver {
    /**
     * Blocks a second popup while one is showing; only resetSearchShowing clears it.
     */
    private boolean searchShowing = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals("com.baidu.widget.search_click")) {
            if (!searchShowing) {
                searchShowing = true;
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(LayoutIds2.widget_search, null, false);
                final MenuPopupWindow popupwindow = new MenuPopupWindow(view);
                final EditText widgetSearchEdit = (EditText)view.findViewById(ResourceIds2.widget_search_editText);
                widgetSearchEdit.requestFocus();
                widgetSearchEdit.setOnEditorActionListener(new SearchEditorActionListener(this, widgetSearchEdit, context));
                widgetSearchEdit.setOnKeyListener(new SearchKeyListener(this, popupwindow));
                ImageView searchBtn = (ImageView) view.findViewById(ResourceIds2.widget_search_button);
                searchBtn.setOnClickListener(new SearchClickListener(this, widgetSearchEdit, context));
                // The popup must be focusable for the EditText to receive key input and the soft
                // keyboard.
                popupwindow.setFocusable(true);
                popupwindow.setOutsideTouchable(false);
                popupwindow.installDismissListeners();
                // ARGB value: black at alpha 0xCC, giving a mostly opaque dark backdrop.
                ColorDrawable transparent = new ColorDrawable(0xCC000000);
                popupwindow.setBackgroundDrawable(transparent);
                // The popup is anchored to the launcher's drag layer and shown at the bottom with
                // no offset.
                View workSpace = WallpaperExApp.getInstance3()
                        .getLauncher().findViewById(ResourceIds2.drag_layer);
                popupwindow.showAtLocation(workSpace, Gravity.BOTTOM, 0, 0);
                // Focus is requested again 200 ms later on the main thread, after the popup has
                // been shown; the earlier requestFocus ran before it was attached.
                CommonUtils.postToMainThreadDelayed(new FocusRequestTask(this, widgetSearchEdit), 200L);
            }

        } else if (action.equals("com.baidu.widget.search_btn_click")) {
            SearchWidgetLocal.openSearch(context, "");
        }
    }

    /**
     * Clears the flag so that the next open click shows the popup again.
     */
    public static void resetSearchShowing(SearchWidgetProvider w) {
        w.searchShowing = false;
    }
}
