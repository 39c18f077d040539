package com.android.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one a page, the current one filled.
 */
public class DesktopIndicator extends View {
    private int items;
    private int currentItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DesktopIndicator(Context context) {
        super(context);
    }

    public DesktopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setItems(int items) {
        this.items = items;
        if (currentItem >= items) {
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

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items <= 0) {
            return;
        }
        float radius = getHeight() / 4f;
        float gap = radius * 4;
        float left = (getWidth() - gap * (items - 1)) / 2f;
        for (int i = 0; i < items; i++) {
            paint.setColor(i == currentItem ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(left + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
