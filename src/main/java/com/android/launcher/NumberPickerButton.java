/*
 * An image button that steps an attached NumberPickerWidget. A touch or trackball release or
 * cancel, or a DPAD-center or Enter key-up, calls increment or decrement, depending on which of
 * two ids the button's view id matches. Each handler still passes the event on to ImageButton, so
 * normal press handling keeps working.
 */
package com.android.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

import unnamed.NumberPickerWidget;
import unnamed.ResourceIds2;

public class NumberPickerButton extends ImageButton {
    
	private NumberPickerWidget numberPicker;
	
    public NumberPickerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NumberPickerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerButton(Context context) {
        super(context);
    }

    /**
     * Set the number picker
     * 
     * @param picker
     *            number picker
     */
    public void setNumberPicker(NumberPickerWidget picker) {
    	// Must be set before any step event, because stepValue calls numberPicker without a null
    	// check.
    	numberPicker = picker;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        handleTouch(event);
        return super.onTrackballEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER) {
            stepValue();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Handle the touch event
     * 
     * @param event
     *            event to handle
     */
    private void handleTouch(MotionEvent event) {
        // Stepping on ACTION_CANCEL as well as ACTION_UP means that a gesture cancelled by a
        // parent still changes the value once.
        if (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            stepValue();
        }
    }
    
    /**
     * Do stepping number picker value
     */
    private void stepValue() {
        // Any other id does nothing, so the button steps only when its layout gives it one of
        // these two ids.
        if (ResourceIds2.increment == this.getId()) {
        	numberPicker.increment();
        } else if (ResourceIds2.decrement == this.getId()) {
        	numberPicker.decrement();
        }
    }
}
