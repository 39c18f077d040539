/*
 * A tab strip whose buttons are inflated by setTabType, three for the main screen or two for the
 * theme screen. setFocusedButton sets their selected state by index. setTabType must run before
 * setFocusedButton, because tabButtons is null until then. Each call to setTabType inflates
 * another copy of the layout into this view.
 */
package com.baidu.launcherex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import unnamed.BaseListenerLayout;
import unnamed.FirstTabClickListener;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;
import unnamed.SecondTabClickListener;
import unnamed.ThirdTabClickListener;

public class TabBar extends BaseListenerLayout {

    public static int TYPE_THEME = 0;
    public static int TYPE_MAIN = 1;

    private final int animationDuration = 400;
    private int tabType = 0;
    private int focusedButtonIndex = 0;

    public LinearLayout[] tabButtons;

    boolean animationEnabled;

    public TabBar(Context context) {
        super(context);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For TYPE_MAIN, each of the three buttons gets its own click listener built on this bar. For
     * TYPE_THEME, the local button is index 0 and the online button is index 1, and no listeners
     * are attached here. Any other type leaves tabButtons unset.
     */
    public final void setTabType(int type) {
        this.tabType = type;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                "layout_inflater");
        if (this.tabType == TYPE_MAIN) {
            inflater.inflate(LayoutIds2.tabbar, this, true);
            this.tabButtons = new LinearLayout[3];
            this.tabButtons[0] = ((LinearLayout) findViewById(ResourceIds2.home));
            this.tabButtons[0].setOnClickListener(new FirstTabClickListener(this));
            this.tabButtons[1] = ((LinearLayout) findViewById(ResourceIds2.discover));
            this.tabButtons[1].setOnClickListener(new SecondTabClickListener(this));
            this.tabButtons[2] = ((LinearLayout) findViewById(ResourceIds2.manage));
            this.tabButtons[2].setOnClickListener(new ThirdTabClickListener(this));
        } else if (this.tabType == TYPE_THEME) {
            inflater.inflate(LayoutIds2.tabbar_theme, this, true);
            this.tabButtons = new LinearLayout[2];
            this.tabButtons[1] = ((LinearLayout) findViewById(ResourceIds2.online));
            this.tabButtons[0] = ((LinearLayout) findViewById(ResourceIds2.local));
        }
    }

    /**
     * An index of 4 or more returns with nothing changed. Otherwise the index is stored and only
     * the button with that index is marked selected, so an index past the end of tabButtons leaves
     * no button selected.
     */
    public void setFocusedButton(int index) {
        if (index >= 4)
            return;

        if (animationEnabled) {
            int previousIndex = focusedButtonIndex;
            // Each tab counts as a third of the screen width; for example, 1080 px gives 360.
            // Moving from tab 0 to tab 2 then sets up a translation from 0 to 720 px over 400 ms
            // that keeps its end position.
            int tabWidth = context.getResources().getDisplayMetrics().widthPixels / 3;

            TranslateAnimation animation = new TranslateAnimation(tabWidth * previousIndex,
                    tabWidth * index, 0, 0);
            animation.setDuration(animationDuration);
            animation.setFillAfter(true);
        }
        focusedButtonIndex = index;
        for (int i = 0; i < tabButtons.length; i++)
            tabButtons[i].setSelected(i == index);
    }

    public int getFocusedButtonIndex() {
        return focusedButtonIndex;
    }

}
