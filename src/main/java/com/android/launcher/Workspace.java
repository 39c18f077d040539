/*
 * Lays out CellLayout screens side by side, each the full width of the workspace, and scrolls so
 * that only the screen at currentScreen is in view. The FlingDetector watches every touch and
 * calls onFling, which moves one screen; setCurrentScreen is the single place that clamps the
 * index, scrolls, updates the indicator and refreshes the launcher's widget broadcasts. As a drop
 * target, bind turns the drag point into dropCell, and canDrop and drop then read that shared
 * cell, so bind must run first for each drop. Only the current screen index survives a save and
 * restore, through SavedState.
 */
package com.android.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcherex.app.BaiduLauncher;

import java.util.ArrayList;
import java.util.List;

import unnamed.CellPosition;
import unnamed.DragSource;
import unnamed.DropTarget;
import unnamed.FavoritesTable;
import unnamed.ItemInfo;
import unnamed.Launcher;
import unnamed.LauncherModel;
import unnamed.UserFolderInfo;
import unnamed.SavedStateCreator;
import unnamed.ShortcutInfo;
import unnamed.FlingDetector;
import unnamed.FlingListener;

/**
 * The desktop: CellLayout screens side by side, one shown at a time. A horizontal fling moves to
 * the next or previous screen.
 */
public class Workspace extends ViewGroup implements FlingListener, DropTarget, DragSource {
    /**
     * Index of the shown screen; setCurrentScreen keeps it within 0 to childCount-1, and at 0 when
     * there are no screens.
     */
    private int currentScreen;
    /**
     * Not range-checked by setDefaultScreen; only removeScreen shifts and clamps it.
     */
    private int defaultScreen = 2;
    private Launcher launcher;
    private DesktopIndicator indicator;
    private final FlingDetector flingDetector = new FlingDetector();
    /**
     * Created on the first showOverlay and then reused, so its attached or detached state tells
     * whether the desktop is dimmed.
     */
    private View overlay;
    /** The point of the last touch down, and the cell of a drop being bound. */
    private final int[] touchPoint = new int[2];
    /**
     * Written by bind and read by viewAtDropCell, canDrop and drop, so all three act on the cell
     * of the latest bind.
     */
    private final int[] dropCell = new int[2];

    public Workspace(Context context) {
        this(context, null);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, flings would be tracked but onFling would never be called.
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
        // The indicator takes the screen count at this moment; addScreen and removeScreen keep it
        // current afterwards.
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
        // Clamped, so out-of-range input is tolerated: with 5 screens, 7 becomes 4 and -1 becomes
        // 0. Before the first layout getWidth() is 0, so onLayout scrolls again once the width is
        // known.
        currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
        scrollTo(currentScreen * getWidth(), 0);
        if (indicator != null) {
            indicator.setCurrentItem(currentScreen);
        }
        // Only a BaiduLauncher whose data has loaded gets this refresh; otherwise changing screen
        // does nothing more.
        if (launcher instanceof BaiduLauncher && launcher.dataLoaded) {
            // The widgets of the screen now in view are the ones kept current.
            ((BaiduLauncher) launcher).refreshWidgetBroadcasts(currentScreen);
        }
        invalidate();
    }

    public final void scrollLeft() {
        // This check keeps the first screen from calling setCurrentScreen again with the same
        // index; the clamp in setCurrentScreen would stop it going below 0 in any case.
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
        // With no screens to copy, the new screen keeps CellLayout's default grid.
        if (getChildCount() > 0) {
            CellLayout first = getScreen(0);
            screen.setGridSize(first.getCountX(), first.getCountY());
        }
        // currentScreen keeps its index, so after an insert at or before it, the screen now at
        // that index is the one shown.
        addView(screen, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (indicator != null) {
            indicator.setItems(getChildCount());
        }
    }

    /**
     * Removes the screen at index; the current screen stays on a screen that exists.
     */
    public final void removeScreen(int index) {
        // Bad indexes are ignored rather than thrown.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        removeViewAt(index);
        // Keeps the default pointing at the same screen: with the default at 2, removing 0 makes
        // it 1. Removing the default screen itself leaves the index unchanged, so the next screen
        // becomes the default.
        if (index < defaultScreen) {
            defaultScreen--;
        }
        // Covers removal of the last screen; when no screens remain the default is 0.
        if (defaultScreen >= getChildCount()) {
            defaultScreen = Math.max(0, getChildCount() - 1);
        }
        if (indicator != null) {
            indicator.setItems(getChildCount());
        }
        // Clamps the current index again: with 3 screens and the current one at 2, removing screen
        // 2 shows screen 1.
        setCurrentScreen(currentScreen);
    }

    /**
     * Adds a view on a screen, at a cell and span.
     */
    public final void addInScreen(View child, int screen, int x, int y, int spanX, int spanY) {
        // Views for a screen that doesn't exist are dropped without notice.
        if (screen < 0 || screen >= getChildCount()) {
            return;
        }
        getScreen(screen).addView(child, new CellLayout.LayoutParams(x, y, spanX, spanY));
    }

    /**
     * The first view on any screen whose tag is the item, or null.
     */
    public final View getViewForItem(ItemInfo item) {
        // Tags are compared by identity, not equals, and only the direct children of each screen
        // are searched, so items inside folders are never found.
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
        // Results are in screen order, then in child order within each screen.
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
                // Only shortcut tags are checked, and intents without an explicit component never
                // match. A null packageName throws once a shortcut with a component is reached.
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
        // Does nothing until setLauncher has been called.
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
            // A half-transparent black in ARGB, laid over the whole parent to dim the desktop.
            overlay.setBackgroundColor(0x80000000);
        }
        // The check makes repeated calls harmless, and nothing is shown when the parent isn't a
        // ViewGroup.
        if (overlay.getParent() == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * While a dialog of the launcher is open the screen keeps its orientation, so the dialog is
     * not built again.
     */
    public final void notifyDialogShown() {
        // Locks the current orientation; any value other than landscape, including undefined,
        // locks to portrait.
        int orientation = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        launcher.setRequestedOrientation(orientation);
    }

    public final void unlockScreenOrientation() {
        // Returns the choice to the system; it undoes notifyDialogShown.
        launcher.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public final void hideOverlay() {
        // The overlay is detached but kept, so the next showOverlay attaches the same view again.
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /**
     * A leftward fling moves to the next screen, a rightward one to the previous.
     */
    @Override
    public final void onFling(int direction) {
        // Direction 2 moves to the next screen and 1 to the previous; any other value is ignored.
        if (direction == 2) {
            scrollRight();
        } else if (direction == 1) {
            scrollLeft();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets children keep their touches while the detector still sees flings
        // that start on them.
        flingDetector.trackMotion(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Called for touches that no child consumed.
        flingDetector.trackMotion(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint[0] = (int) ev.getX();
            touchPoint[1] = (int) ev.getY();
        }
        // A long press on an empty cell reaches the launcher's long-click listener.
        super.onTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming here, so the detector sees the whole
        // fling.
        return true;
    }

    /** The position of the current screen's cell under the last touch down. */
    public final CellPosition getTouchedCell() {
        int[] cell = new int[2];
        // Uses the current screen and the last recorded down point, not the point of a drag.
        getScreen(currentScreen).pointToCell(touchPoint[0], touchPoint[1], cell);
        CellPosition pos = new CellPosition();
        pos.screen = currentScreen;
        pos.cellX = cell[0];
        pos.cellY = cell[1];
        return pos;
    }

    // ---- dropping a dragged item on a cell of the current screen or on a folder icon there

    @Override
    public final void bind(DragSource source, int dragImage, int x, int y, int xOffset, Object dragInfo) {
        // Only the drop point matters here; the source, image, offset and drag info are not read.
        getScreen(currentScreen).pointToCell(x, y, dropCell);
    }

    /** The view of the current screen that covers the drop cell, other than the dragged item's. */
    private View viewAtDropCell(Object dragInfo, int spanX, int spanY) {
        CellLayout layout = getScreen(currentScreen);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // A half-open rectangle overlap test. Example: a drop at (1,1) with span 2x1 overlaps
            // a child at (2,1) with span 1x1, because 1 < 3, 2 < 3, 1 < 2 and 1 < 2. The dragged
            // item's own view is skipped, so an item can be dropped onto cells it already covers.
            // The first overlapping child in child order wins.
            if (child.getTag() != dragInfo && dropCell[0] < lp.cellX + lp.cellHSpan && lp.cellX < dropCell[0] + spanX
                    && dropCell[1] < lp.cellY + lp.cellVSpan && lp.cellY < dropCell[1] + spanY) {
                return child;
            }
        }
        return null;
    }

    @Override
    public final boolean canDrop(Object dragInfo) {
        if (!(dragInfo instanceof ItemInfo)) {
            return false;
        }
        ItemInfo item = (ItemInfo) dragInfo;
        CellLayout layout = getScreen(currentScreen);
        // Example: on a 4-column screen, dropping a 2-wide item at column 3 gives 3 + 2 = 5 > 4,
        // so it is refused.
        if (dropCell[0] + item.spanX > layout.getCountX() || dropCell[1] + item.spanY > layout.getCountY()) {
            return false;
        }
        View target = viewAtDropCell(dragInfo, item.spanX, item.spanY);
        // An occupied cell is accepted only when a FolderIcon covers it and accepts the item.
        return target == null || (target instanceof FolderIcon && ((FolderIcon) target).acceptDrop(dragInfo));
    }

    @Override
    public final void drop(Object dragInfo) {
        // Assumes canDrop has returned true for the same dropCell; the cast and the FolderIcon
        // cast below are not checked again.
        ItemInfo item = (ItemInfo) dragInfo;
        View target = viewAtDropCell(dragInfo, item.spanX, item.spanY);
        CellPosition pos = new CellPosition();
        pos.screen = currentScreen;
        pos.cellX = dropCell[0];
        pos.cellY = dropCell[1];
        View moving = null;
        // A container of -1 marks an item dragged from the drawer.
        if (item.container == -1) {
            // From the drawer: the drawer keeps its entry, the desktop gets a new shortcut.
            Intent intent = new Intent(((ShortcutInfo) item).intent);
            if (target == null) {
                // For an empty cell, the launcher does the whole add itself, so nothing below
                // runs.
                launcher.addApplicationAtCell(launcher, intent, pos, true);
                return;
            }
            // A folder drop needs a desktop item with a database row, so one is made from the
            // intent and saved before the folder gets it.
            item = LauncherModel.makeShortcut(launcher, intent);
            LauncherModel.addItemToDatabase(launcher, item, FavoritesTable.CONTAINER_DESKTOP, pos.screen, pos.cellX, pos.cellY);
        } else if (item.container == FavoritesTable.CONTAINER_DESKTOP) {
            // The view is detached now and, for an empty cell, reattached at the new cell below
            // instead of being recreated.
            moving = getViewForItem(item);
            if (moving != null) {
                ((ViewGroup) moving.getParent()).removeView(moving);
            }
            if (target != null) {
                // The item leaves the model's desktop list because the folder icon takes it.
                Launcher.model.removeDesktopItem(item);
            }
        } else {
            // Otherwise the item came from a folder. If that folder isn't found, nothing is
            // removed from any folder.
            UserFolderInfo folder = (UserFolderInfo) Launcher.model.findFolderById(launcher, item.container);
            if (folder != null) {
                LauncherModel.removeFromFolder(folder, item);
            }
        }
        // Only canDrop's FolderIcon case can give an occupied target here.
        if (target != null) {
            ((FolderIcon) target).onDrop(this, pos.cellX, pos.cellY, 0, 0, item);
            return;
        }
        // moving is null for an item from a folder and for a desktop item whose view was not
        // found; both are added to the desktop list.
        if (moving == null) {
            Launcher.model.addDesktopItem(item);
        }
        // The database row always moves to the drop cell, whether or not a view exists for it.
        LauncherModel.moveItemInDatabase(launcher, item, FavoritesTable.CONTAINER_DESKTOP, pos.screen, pos.cellX, pos.cellY);
        View view = moving != null ? moving : launcher.createItemView(item);
        // createItemView may return null, and then the item is stored but not shown.
        if (view != null) {
            addInScreen(view, pos.screen, pos.cellX, pos.cellY, item.spanX, item.spanY);
        }
    }

    @Override
    public final void clear() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each screen is forced to the workspace's exact size, whatever the spec modes.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            // Screen i spans i*width to (i+1)*width. With a width of 480, screen 2 covers 960 to
            // 1440.
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // Scrolling again after each layout keeps the current screen in view when the width
        // changes.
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
        // -1 is the field's default, meaning no screen was saved; a saved index is clamped against
        // the screens that now exist.
        if (saved.currentScreen != -1) {
            setCurrentScreen(saved.currentScreen);
        }
    }

    public static class SavedState extends BaseSavedState {
        int currentScreen = -1;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * The byte parameter is not read. The int is read after the superclass state, the same
         * order that writeToParcel writes them.
         */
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
