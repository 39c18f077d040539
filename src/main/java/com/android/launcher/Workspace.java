package com.android.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcherex.app.BaiduLauncher;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemInfo;
import unnamed.Launcher;
import unnamed.SavedStateCreator;
import unnamed.ShortcutInfo;
import unnamed.FlingDetector;
import unnamed.FlingListener;

/**
 * The desktop: CellLayout screens side by side, one shown at a time. A horizontal fling moves to
 * the next or previous screen.
 */
public class Workspace extends ViewGroup implements FlingListener {
    private int currentScreen;
    private int defaultScreen = 2;
    private Launcher launcher;
    private DesktopIndicator indicator;
    private final FlingDetector flingDetector = new FlingDetector();
    private View overlay;

    public Workspace(Context context) {
        this(context, null);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingDetector.listener = this;
    }

    public final void setLauncher(Launcher launcher) {
        this.launcher = launcher;
    }

    public static Launcher getLauncher(Workspace workspace) {
        return workspace.launcher;
    }

    public final void setIndicator(DesktopIndicator indicator) {
        this.indicator = indicator;
        indicator.setItems(getChildCount());
        indicator.setCurrentItem(currentScreen);
    }

    public final void setDefaultScreen(int screen) {
        defaultScreen = screen;
    }

    public final int getDefaultScreen() {
        return defaultScreen;
    }

    public final int getCurrentScreen() {
        return currentScreen;
    }

    public final void setCurrentScreen(int screen) {
        currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
        scrollTo(currentScreen * getWidth(), 0);
        if (indicator != null) {
            indicator.setCurrentItem(currentScreen);
        }
        if (launcher instanceof BaiduLauncher && launcher.dataLoaded) {
            // The widgets of the screen now in view are the ones kept current.
            ((BaiduLauncher) launcher).refreshWidgetBroadcasts(currentScreen);
        }
        invalidate();
    }

    public final void scrollLeft() {
        if (currentScreen > 0) {
            setCurrentScreen(currentScreen - 1);
        }
    }

    public final void scrollRight() {
        if (currentScreen < getChildCount() - 1) {
            setCurrentScreen(currentScreen + 1);
        }
    }

    public final CellLayout getScreen(int screen) {
        return (CellLayout) getChildAt(screen);
    }

    /**
     * Inserts an empty screen at index, shaped like the first screen.
     */
    public final void addScreen(int index) {
        CellLayout screen = new CellLayout(getContext());
        if (getChildCount() > 0) {
            CellLayout first = getScreen(0);
            screen.setGridSize(first.getCountX(), first.getCountY());
        }
        addView(screen, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (indicator != null) {
            indicator.setItems(getChildCount());
        }
    }

    /**
     * Removes the screen at index; the current screen stays on a screen that exists.
     */
    public final void removeScreen(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        removeViewAt(index);
        if (defaultScreen >= getChildCount()) {
            defaultScreen = Math.max(0, getChildCount() - 1);
        }
        if (indicator != null) {
            indicator.setItems(getChildCount());
        }
        setCurrentScreen(currentScreen);
    }

    /**
     * Adds a view on a screen, at a cell and span.
     */
    public final void addInScreen(View child, int screen, int x, int y, int spanX, int spanY) {
        if (screen < 0 || screen >= getChildCount()) {
            return;
        }
        getScreen(screen).addView(child, new CellLayout.LayoutParams(x, y, spanX, spanY));
    }

    /**
     * The first view on any screen whose tag is the item, or null.
     */
    public final View getViewForItem(ItemInfo item) {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout layout = getScreen(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                View child = layout.getChildAt(j);
                if (child.getTag() == item) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * The views of the class on all screens, such as the launcher's own widgets of one kind.
     */
    public final List findWidgets(Class widgetClass) {
        ArrayList widgets = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout layout = getScreen(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                if (widgetClass.isInstance(layout.getChildAt(j))) {
                    widgets.add(layout.getChildAt(j));
                }
            }
        }
        return widgets;
    }

    /**
     * Views of the desktop shortcuts that start an activity of the package.
     */
    public final ArrayList findViewsOfPackage(String packageName) {
        ArrayList views = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout layout = getScreen(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                View child = layout.getChildAt(j);
                if (child.getTag() instanceof ShortcutInfo) {
                    ComponentName cn = ((ShortcutInfo) child.getTag()).intent.getComponent();
                    if (cn != null && packageName.equals(cn.getPackageName())) {
                        views.add(child);
                    }
                }
            }
        }
        return views;
    }

    /**
     * A downloaded advert's package got installed: its desktop items are reloaded from the model,
     * so the app shows in their place.
     */
    public final void onPackageInstalled(String packageName) {
        if (launcher != null) {
            Launcher.refreshPackage(launcher, packageName);
        }
    }

    public final void onAllAppsClosed() {
        setVisibility(View.VISIBLE);
        requestFocus();
    }

    /**
     * Dims the desktop while a dialog of the launcher is open.
     */
    public final void showOverlay() {
        if (overlay == null) {
            overlay = new View(getContext());
            overlay.setBackgroundColor(0x80000000);
        }
        if (overlay.getParent() == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * While a dialog of the launcher is open the screen keeps its orientation, so the dialog is
     * not built again.
     */
    public final void notifyDialogShown() {
        int orientation = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        launcher.setRequestedOrientation(orientation);
    }

    public final void unlockScreenOrientation() {
        launcher.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public final void hideOverlay() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /**
     * A leftward fling moves to the next screen, a rightward one to the previous.
     */
    @Override
    public final void onFling(int direction) {
        if (direction == 2) {
            scrollRight();
        } else if (direction == 1) {
            scrollLeft();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        flingDetector.trackMotion(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        flingDetector.trackMotion(ev);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        scrollTo(currentScreen * width, 0);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentScreen = currentScreen;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        if (saved.currentScreen != -1) {
            setCurrentScreen(saved.currentScreen);
        }
    }

    public static class SavedState extends BaseSavedState {
        int currentScreen = -1;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, byte unused) {
            super(in);
            currentScreen = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentScreen);
        }

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    }
}
