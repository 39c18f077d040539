/*
 * Draws one theme dot for each of items pages, centred as a row, with the dot at currentItem drawn
 * as current. The owner sets the count with setItems and the position with setCurrentItem, and
 * either call redraws the view.
 */
package com.android.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.LauncherTheme;

/**
 * A row of dots, one a page, the current one marked.
 */
public class DesktopIndicator extends View {
    private int items;
    private int currentItem;

    public DesktopIndicator(Context context) {
        super(context);
    }

    public DesktopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setItems(int items) {
        this.items = items;
        if (currentItem >= items) {
            // A shrinking count pulls the current dot to the last one: 5 with 3 items becomes 2,
            // and 0 items give 0.
            currentItem = Math.max(0, items - 1);
        }
        invalidate();
    }

    public final int getItems() {
        return items;
    }

    public final void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    public final void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items <= 0) {
            return;
        }
        // The dots are the theme's.
        LauncherTheme theme = LauncherTheme.getInstance(getContext());
        // Dots are half the height across and four radii apart, centred as a group: height 20,
        // width 200 and 3 items give radius 5, gap 20 and centres at 80, 100 and 120.
        int radius = getHeight() / 4;
        int gap = radius * 4;
        int left = (getWidth() - gap * (items - 1)) / 2;
        for (int i = 0; i < items; i++) {
            Drawable dot = theme.getPagerDotDrawable(i == currentItem, i);
            int x = left + i * gap;
            dot.setBounds(x - radius, getHeight() / 2 - radius, x + radius, getHeight() / 2 + radius);
            dot.draw(canvas);
        }
    }
}
