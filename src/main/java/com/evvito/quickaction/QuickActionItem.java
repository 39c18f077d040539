/*
 * Makes a LinearLayout checkable so its drawables can show a checked state, and lets callers set
 * the icon and label of its child views.
 */
package com.evvito.quickaction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ResourceIds2;

public class QuickActionItem extends LinearLayout implements Checkable {
    
    private boolean checked;
    private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };

    public QuickActionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that state_checked can be merged in when the item is
        // checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only when the value really changes.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }
    
    public void setImageDrawable(Drawable drawable) {
        // Expects the inflated layout to contain children with these ids.
        final ImageView imageView = findViewById(ResourceIds2.quickaction_icon);
        imageView.setImageDrawable(drawable);
    }
    
    public void setText(String rstText) {
        final TextView textView = findViewById(ResourceIds2.quickaction_text);
        textView.setText(rstText);
    }
}
