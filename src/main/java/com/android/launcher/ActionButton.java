package com.android.launcher;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.ActionButtonGestureListener;
import unnamed.GridSettings;
import unnamed.ItemInfo;
import unnamed.Launcher;
import unnamed.ShortcutInfo;

/**
 * A dock button. It shows the icon of the item it holds and starts it on a click; a swipe
 * (leftward, or upward with orientation 1) opens the app drawer.
 */
public class ActionButton extends ImageView {
    public boolean swiped;
    private ItemInfo currentInfo;
    private int orientation;
    private Launcher launcher;
    private final GestureDetector gestureDetector;

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ActionButtonGestureListener(this));
    }

    public final void setLauncher(Launcher launcher) {
        this.launcher = launcher;
        setOnClickListener(launcher);
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public static int getOrientation(ActionButton button) {
        return button.orientation;
    }

    public static void onSwipe(ActionButton button) {
        if (button.launcher != null) {
            button.launcher.showAllApps();
        }
    }

    public final ItemInfo getCurrentInfo() {
        return currentInfo;
    }

    /**
     * A shortcut shows its icon; null empties the button.
     */
    public final void setCurrentInfo(ItemInfo info) {
        currentInfo = info;
        setTag(info);
        if (info instanceof ShortcutInfo) {
            setImageDrawable(((ShortcutInfo) info).icon);
            setColorFilter(GridSettings.getTintColor(getContext()), PorterDuff.Mode.MULTIPLY);
            setContentDescription(((ShortcutInfo) info).title);
        } else {
            setImageDrawable(null);
            setContentDescription(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // A swipe consumes the touch, so no click follows it.
        if (swiped) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setPressed(false);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
