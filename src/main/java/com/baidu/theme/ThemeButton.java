/*
 * A LinearLayout button whose label text, left icon and background are set together from an
 * integer state, and whose label can instead show a download percentage. Only the AttributeSet
 * constructor, as used when the button is built from XML, inflates the inner layout and finds the
 * label. setButtonState and setButtonProcess both write to that label, so the button must be built
 * through that constructor before either is called.
 */
package com.baidu.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DrawableIds;
import unnamed.LayoutIds2;
import unnamed.ResourceIds2;
import unnamed.StringResourceIds;

public class ThemeButton extends LinearLayout {
    private TextView label;

    /**
     * Holds the last value passed to setButtonState, even one that matched no branch.
     */
    private int buttonState;

    private Context themeContext;

    public ThemeButton(Context context) {
        super(context);
        themeContext = context;
    }

    public ThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        themeContext = context;
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds2.themebutton, this, true);
        label = (TextView)findViewById(ResourceIds2.theme_btns);
        setBackgroundResource(DrawableIds.online_btn_use_selector);
    }

    public int getButtonState() {
        return this.buttonState;
    }

    /**
     * Each recognised state from 0 to 6 sets text, background and left icon together; any other
     * value is stored but leaves the view as it was.
     */
    public void setButtonState(int status) {
        this.buttonState = status;
        if (status == 0) {
            label.setText(StringResourceIds.online_download);
            setBackgroundResource(DrawableIds.online_btn_download_selector);
            label.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(DrawableIds.online_download), null,
                    null, null);
        } else if (status == 2) {
            label.setText(StringResourceIds.online_in_use);
            setBackgroundResource(DrawableIds.online_btn_in_use_selector);
            label.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(DrawableIds.online_in_use), null,
                    null, null);
        } else if (status == 1) {
            label.setText(StringResourceIds.online_use);
            setBackgroundResource(DrawableIds.online_btn_use_selector);
            label.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(DrawableIds.online_use), null,
                    null, null);
        } else if (status == 3) {
            // Only state 3 changes the text size, and no branch sets it back, so the size of 16
            // stays for later states too.
            label.setTextSize(16);
            label.setText(StringResourceIds.online_use);
            setBackgroundResource(DrawableIds.detail_btn_set_sel);
            label.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(DrawableIds.online_use), null,
                    null, null);
        } else if (status == 4) {
            label.setText(StringResourceIds.online_cancel);
            setBackgroundResource(DrawableIds.detail_btn_set_sel);
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // This runs after the cancel text is set and replaces it, so state 4 shows "0% "
            // followed by the cancel string until progress updates arrive.
            setButtonProcess(0);
        } else if (status == 5) {
            label.setText(StringResourceIds.online_install);
            setBackgroundResource(DrawableIds.online_btn_installed_selector);
            label.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(DrawableIds.online_icon_installed),
                    null, null, null);
        } else if (status == 6) {
            label.setText(StringResourceIds.online_refresh);
            setBackgroundResource(DrawableIds.online_btn_download_selector);
            label.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(DrawableIds.online_download), null,
                    null, null);
        }
    }

    public void setButtonProcess(int current) {
        // For current 45 the label reads "45% " followed by the cancel string; the number is not
        // clamped to the range 0 to 100.
        label.setText(String.valueOf(current) + "% " + themeContext.getString(StringResourceIds.online_cancel));
    }
}
