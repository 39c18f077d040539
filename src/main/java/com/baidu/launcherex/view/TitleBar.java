/*
 * A title bar that inflates one of two layouts depending on its type, then offers setters for the
 * title, the back icon and the confirm button. setType must be called before initViews, and
 * initViews before any other method, because the child views are looked up only there. Both
 * layouts must contain the title and back-icon ids. The confirm button and the two side images are
 * looked up only for TYPE_SETTINGS, so the methods that use them need that type.
 */
package com.baidu.launcherex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds2;
import unnamed.ResourceIds2;

public class TitleBar extends LinearLayout {

    public static int TYPE_NORMAL = 0;

    public static int TYPE_SETTINGS = 1;

    private int type = TYPE_NORMAL;

    private TextView titleText;

    private ImageView leftImageView;

    private ImageView rightImageView;

    /**
     * Stays null unless initViews ran with TYPE_SETTINGS, and every confirm-button method relies
     * on it.
     */
    private Button confirmButton;

    private ImageView iconBackButton;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                "layout_inflater");
        if (type == TYPE_SETTINGS) {

            inflater.inflate(LayoutIds2.settings_title_bar, this, true);
            confirmButton = (Button) findViewById(ResourceIds2.settings_titleBar_confirm_button);
            leftImageView = (ImageView) findViewById(ResourceIds2.settings_titleBar_leftImageView);
            rightImageView = (ImageView) findViewById(ResourceIds2.settings_titleBar_rightImageView);
        } else {
            inflater.inflate(LayoutIds2.theme_detail_title_bar, this, true);
        }
        titleText = (TextView) findViewById(ResourceIds2.settings_titleBar_title);
        iconBackButton = (ImageView) findViewById(ResourceIds2.settings_titleBar_iconBack_button);
    }

    public void setTitle(String title) {
        if (title != null) {
            // Titles over 12 characters are cut to their first 11 plus three dots, so a
            // 15-character title becomes 14 characters. Titles of 12 or fewer are kept, and null
            // is passed through to setText.
            if (title.length() > 12) {
                StringBuilder builder = new StringBuilder();
                title = builder.append(title.substring(0, 11)).append("...")
                        .toString();
            }
        }
        this.titleText.setText(title);
    }

    public String getTitle() {
        return (String) this.titleText.getText();
    }

    public final void showConfirmButtons() {
        this.confirmButton.setVisibility(View.VISIBLE);
        this.rightImageView.setVisibility(View.VISIBLE);
    }

    public final void showBackButtons() {
        this.iconBackButton.setVisibility(View.VISIBLE);
        // The left image exists only in the settings layout, so it is shown only for that type.
        // The back icon is shown for both types.
        if (type == TYPE_SETTINGS) {
            this.leftImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setIconButtonOnClicker(OnClickListener listener) {
        this.iconBackButton.setOnClickListener(listener);
    }

    /**
     * Makes the button visible by itself, so showConfirmButtons is needed only to show the right
     * image.
     */
    public final void setConfirmButton(String text, OnClickListener confirmClick) {
        this.confirmButton.setVisibility(View.VISIBLE);
        this.confirmButton.setText(text);
        this.confirmButton.setOnClickListener(confirmClick);
    }

    public void setConfirmButtonEnale(boolean enale) {
        this.confirmButton.setEnabled(enale);
    }

    public boolean getConfirmButtonEnale() {
        return this.confirmButton.isEnabled();
    }

    public ImageView getIconButton() {
        return this.iconBackButton;
    }

    public Button getConfimButton() {
        return this.confirmButton;
    }

}
