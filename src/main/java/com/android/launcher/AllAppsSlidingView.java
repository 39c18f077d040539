/*
 * Shows an adapter's applications one page at a time, a page being numColumns by numRows cells,
 * and rebuilds the current page's children from the adapter at every layout. firstPosition, the
 * adapter position of the page's first cell, ties the parts together: snapToPage sets it, onLayout
 * builds from it, and pointToPosition and getViewAtPosition map touches and positions through it.
 * Touches go first to a gesture detector whose fling turns the page; otherwise a down arms a
 * delayed long-press check and an up schedules the click. Page clamping uses totalPages, set from
 * outside through setTotalPages, and the indicator and marker follow currentPage.
 */
package com.android.launcher;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import unnamed.AllAppsDataObserver;
import unnamed.AllAppsPageListener;
import unnamed.AppsAdapter;
import unnamed.DismissClickListener;
import unnamed.DragController;
import unnamed.DragSource;
import unnamed.GridWidget;
import unnamed.ItemLongPressRunnable;
import unnamed.GridSettings;
import unnamed.Launcher;
import unnamed.PendingPressReset;
import unnamed.PendingRunnable;
import unnamed.PressCheckRunnable;
import unnamed.ShortcutInfo;
import unnamed.StringResourceIds;
import unnamed.UninstallClickListener;

/**
 * The app drawer: the applications in pages of columns by rows, one page shown at a time. A
 * horizontal fling turns the page; a tap starts the application, a long press offers to uninstall
 * it. The page indicator and the page marker show the pages.
 */
public class AllAppsSlidingView extends AdapterView<ListAdapter> implements GridWidget, DragSource {
    /**
     * Cleared by onLayout once the page has been rebuilt.
     */
    public boolean dataChanged;
    /**
     * Item count as this view knows it; pointToPosition, onLayout, getPageCount and checkFocus
     * bound positions by it rather than asking the adapter.
     */
    public int itemCount;
    public int oldItemCount;
    /**
     * Adapter position shown in the top-left cell of the current page; snapToPage sets it to
     * currentPage times the cells per page, e.g. page 2 with 4 by 4 cells gives 32.
     */
    public int firstPosition;

    private ListAdapter adapter;
    private AllAppsDataObserver dataObserver;
    private Launcher launcher;
    private DesktopIndicator pageIndicator;
    private DesktopIndicator pageMarker;
    private int numColumns = 4;
    private int numRows = 4;
    private int totalPages;
    private int currentPage;
    private int targetPage;
    /**
     * -1 when the last down landed on no item, else the adapter position under it.
     */
    private int motionPosition = -1;
    /**
     * 1 from a down until its up, cancel or a fling, 0 otherwise; the up clicks only in mode 1.
     */
    private int touchMode;
    private int transitionValue;
    private final AllAppsPageListener pageListener = new AllAppsPageListener(this);
    private final GestureDetector gestureDetector;
    /**
     * Created on the first down and reused; up, cancel and fling remove it from the queue so it
     * does not fire once the touch has ended there.
     */
    private Runnable pendingCheckForLongPress;
    private DragController dragger;
    private int pageMargin;
    private int animationSpeed;
    private boolean textFilterEnabled;

    public AllAppsSlidingView(Context context) {
        this(context, null);
    }

    public AllAppsSlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new DrawerGestures());
    }

    public final void setLauncher(Launcher launcher) {
        this.launcher = launcher;
    }

    public static Launcher getLauncher(AllAppsSlidingView view) {
        return view.launcher;
    }

    public final void setDrawerIndicator(DesktopIndicator indicator) {
        pageIndicator = indicator;
    }

    public final void setPageMarker(DesktopIndicator marker) {
        pageMarker = marker;
    }

    public static DesktopIndicator getPageIndicator(AllAppsSlidingView view) {
        return view.pageIndicator;
    }

    public static DesktopIndicator getPageMarker(AllAppsSlidingView view) {
        return view.pageMarker;
    }

    /** A long press that moves on drags the application to the desktop. */
    public final void setDragger(DragController dragger) {
        this.dragger = dragger;
    }

    /** The duration of the open and close transition, in milliseconds. */
    public final void setAnimationSpeed(int duration) {
        animationSpeed = duration;
    }

    /** The margin left and right of each page's cells. */
    public final void setPageHorizontalMargin(int margin) {
        pageMargin = margin;
        requestLayout();
    }

    public final void setTextFilterEnabled(boolean enabled) {
        textFilterEnabled = enabled;
    }

    /** Shows all applications again after a filter by typed text. */
    public final void clearTextFilter() {
        if (textFilterEnabled && adapter instanceof Filterable) {
            ((Filterable) adapter).getFilter().filter(null);
        }
    }

    /** Opened or closed at once, without the transition. */
    public final void setShown(boolean visible) {
        // Only true acts, doing what the end of the opening transition does; false leaves the view
        // as it is.
        if (visible) {
            onOpenFinished(this);
        }
    }

    public final void setHidden(boolean visible) {
        // Only false acts, hiding the view at once and freeing its space; true leaves it
        // unchanged.
        if (!visible) {
            setVisibility(View.GONE);
        }
    }

    /** The adapter's list changed (another group or sort): the pages are laid out again. */
    public final void refresh() {
        // Only a BaseAdapter can be told of the change here, which reaches the registered
        // observer; the view then returns to the first page.
        if (adapter instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) adapter).notifyDataSetChanged();
        }
        snapToPage(0);
    }

    public final void setNumColumns(int columns) {
        numColumns = columns;
    }

    public final void setNumRows(int rows) {
        numRows = rows;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    public static ListAdapter adapterOf(AllAppsSlidingView view) {
        return view.adapter;
    }

    public final void setAdapter(AppsAdapter apps) {
        setAdapter((ListAdapter) apps);
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // The old adapter's observer is detached first so it stops driving this view.
        if (adapter != null && dataObserver != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            dataObserver = new AllAppsDataObserver(this);
            adapter.registerDataSetObserver(dataObserver);
            // Run once right away so the view takes in the new adapter's data without waiting for
            // its first change.
            dataObserver.onChanged();
        }
    }

    @Override
    public View getSelectedView() {
        // The drawer keeps no selection, so there is no selected view.
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Selecting moves to the page holding the position: with 4 by 4 cells, position 20 gives
        // page 20 / 16 = 1.
        snapToPage(position / (numColumns * numRows));
    }

    public final int getPageCount() {
        int perPage = numColumns * numRows;
        // Rounds up, with at least one page: 17 items at 16 a page give (17 + 15) / 16 = 2, and 0
        // items give 1. snapToPage clamps against totalPages, not this value.
        return Math.max(1, (itemCount + perPage - 1) / perPage);
    }

    public static int getTotalPages(AllAppsSlidingView view) {
        return view.totalPages;
    }

    public static void setTotalPages(AllAppsSlidingView view, int pages) {
        view.totalPages = pages;
    }

    public static int getCurrentPage(AllAppsSlidingView view) {
        return view.currentPage;
    }

    public static void resetCurrentPage(AllAppsSlidingView view) {
        view.currentPage = 0;
    }

    public static void resetTargetPage(AllAppsSlidingView view) {
        view.targetPage = 0;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final void snapToPage(int page) {
        // Clamped to 0 through totalPages - 1; with totalPages 0 the upper bound is -1 and
        // Math.max lifts it to 0. Current and target page are set alike, so the move is immediate.
        targetPage = Math.max(0, Math.min(page, totalPages - 1));
        currentPage = targetPage;
        // The layout requested below builds the new page from this position.
        firstPosition = currentPage * numColumns * numRows;
        if (pageIndicator != null) {
            pageIndicator.setCurrentItem(currentPage);
        }
        if (pageMarker != null) {
            pageMarker.setCurrentItem(currentPage);
        }
        requestLayout();
        invalidate();
    }

    /** Focus goes to the drawer only while it is shown and has items. */
    public static void checkFocus(AllAppsSlidingView view) {
        view.setFocusable(view.itemCount > 0 && view.getVisibility() == View.VISIBLE);
    }

    public static void resetPageLayout(AllAppsSlidingView view) {
        view.removeAllViewsInLayout();
    }

    public static Parcelable saveState(AllAppsSlidingView view) {
        Bundle state = new Bundle();
        state.putInt("currentPage", view.currentPage);
        return state;
    }

    public static void restoreState(AllAppsSlidingView view, Parcelable state) {
        // Only the page is saved, under "currentPage"; the state must be the Bundle saveState
        // made, and the page is clamped to totalPages as it stands when restored.
        view.snapToPage(((Bundle) state).getInt("currentPage"));
    }

    public static void handleDataInvalidated(AllAppsSlidingView view) {
        // Dropping the children now keeps stale item views off screen until the requested layout
        // rebuilds the page.
        view.removeAllViewsInLayout();
        view.requestLayout();
    }

    public static int getMotionPosition(AllAppsSlidingView view) {
        return view.motionPosition;
    }

    /** How often the drawer was attached to a window; a press only acts in the same one. */
    public static int attachCountOf(AllAppsSlidingView view) {
        return view.getWindowAttachCount();
    }

    public static void setTouchMode(AllAppsSlidingView view, int mode) {
        view.touchMode = mode;
    }

    public static int getMaxTransitionValue(AllAppsSlidingView view) {
        // Matches the divisor in setTransitionValue, where 255 gives the colour's full alpha.
        return 255;
    }

    /** The drawer's background, in the chosen drawer colour, fades in with the value, 0 to 255. */
    public static void setTransitionValue(AllAppsSlidingView view, int value) {
        view.transitionValue = value;
        int color = GridSettings.getDrawerColor(view.getContext());
        // The colour's own alpha is scaled by value / 255 and its RGB kept: alpha 200 at value 128
        // gives 200 * 128 / 255 = 100.
        view.setBackgroundColor((Color.alpha(color) * value / 255) << 24 | color & 0xFFFFFF);
    }

    public static void onOpenFinished(AllAppsSlidingView view) {
        // Made visible before checkFocus, which needs VISIBLE to make the view focusable so that
        // requestFocus can succeed.
        view.setVisibility(View.VISIBLE);
        if (view.pageMarker != null) {
            // The count goes first because setItems may clamp the current item; the current page
            // is then set over it.
            view.pageMarker.setItems(view.totalPages);
            view.pageMarker.setCurrentItem(view.currentPage);
        }
        checkFocus(view);
        view.requestFocus();
    }

    public final void show() {
        setVisibility(View.VISIBLE);
        pageListener.onStep(1);
    }

    public final void hide() {
        pageListener.onStep(2);
        if (pageIndicator != null) {
            pageIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * The child showing an adapter position, or null when it is not on the current page.
     */
    public final View getViewAtPosition(int position) {
        int index = position - firstPosition;
        // Children hold only the current page, in position order from firstPosition, so the child
        // index is the offset: with firstPosition 16, position 18 is child 2.
        return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    public static boolean performItemLongPress(AllAppsSlidingView view, View child, int position, long id) {
        // Only a ShortcutInfo can be offered for uninstall; any other item leaves the press
        // unhandled.
        Object item = view.adapter.getItem(position);
        if (!(item instanceof ShortcutInfo)) {
            return false;
        }
        ShortcutInfo info = (ShortcutInfo) item;
        AlertDialog dialog = new AlertDialog.Builder(view.getContext())
                .setTitle(StringResourceIds.uninstall_alert_title)
                .setMessage(view.getContext().getString(StringResourceIds.uninstall_alert, info.title))
                .setPositiveButton(android.R.string.ok, new UninstallClickListener(view, info))
                .setNegativeButton(android.R.string.cancel, new DismissClickListener(view))
                .show();
        // The drag starts only when both a dragger and a launcher are set, and is handed the open
        // dialog.
        if (view.dragger != null && view.launcher != null) {
            view.launcher.startDrag(child, view, info, dialog);
        }
        return true;
    }

    /** Starts the application at the position. */
    public final void performClickAt(int position) {
        // A position off the current page has no child and is ignored.
        View child = getViewAtPosition(position);
        if (child != null && adapter != null) {
            // Item click listeners hear of it first; the launch then goes through the launcher
            // with a new Intent built from the shortcut's intent.
            performItemClick(child, position, adapter.getItemId(position));
            Object item = adapter.getItem(position);
            if (item instanceof ShortcutInfo && launcher != null) {
                launcher.startActivitySafely(new android.content.Intent(((ShortcutInfo) item).intent));
            }
        }
    }

    private int pointToPosition(float x, float y) {
        // Math.max keeps the divisors at 1 or more while the view has no size yet.
        int cellWidth = Math.max(1, (getWidth() - 2 * pageMargin) / numColumns);
        int cellHeight = Math.max(1, (getHeight() - getPaddingBottom()) / numRows);
        int column = ((int) x - pageMargin) / cellWidth;
        int row = (int) y / cellHeight;
        // x left of the margin is tested on its own because integer division rounds toward zero:
        // with margin 10 and x 5, (5 - 10) / 120 is 0, which would otherwise read as column 0.
        if (x < pageMargin || column >= numColumns || row >= numRows) {
            return -1;
        }
        // With 4 columns, cells of 120 by 100 and no margin, x 250 and y 150 on a page starting at
        // 16 give column 2, row 1 and position 16 + 4 + 2 = 22; a position at or past itemCount,
        // on a part-filled last page, counts as empty.
        int position = firstPosition + row * numColumns + column;
        return position < itemCount ? position : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A fling consumes its event in DrawerGestures, so the up that ends a fling skips the
        // click branch below.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                motionPosition = pointToPosition(ev.getX(), ev.getY());
                touchMode = 1;
                setPressed(true);
                if (pendingCheckForLongPress == null) {
                    pendingCheckForLongPress = new PressCheckRunnable(this, (byte) 0);
                }
                ((PressCheckRunnable) pendingCheckForLongPress).rememberWindowAttachCount();
                postDelayed(pendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(pendingCheckForLongPress);
                setPressed(false);
                // Only a touch still in mode 1 and on an item clicks; the child shows pressed
                // first and the click is posted with a PendingPressReset after the system's
                // pressed-state duration, so the press is seen.
                if (touchMode == 1 && motionPosition >= 0) {
                    View child = getViewAtPosition(motionPosition);
                    if (child != null) {
                        child.setPressed(true);
                        PendingRunnable click = new PendingRunnable(this, motionPosition);
                        postDelayed(new PendingPressReset(this, child, click), ViewConfiguration.getPressedStateDuration());
                    }
                }
                touchMode = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(pendingCheckForLongPress);
                setPressed(false);
                touchMode = 0;
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full size offered whatever the mode; children are measured in onLayout
        // instead.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Lays out the children of the current page only.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are dropped and recreated from the adapter, with no view to reuse, at every
        // layout, so only the current page's items exist.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        // Cells split the width inside both margins and the height above the bottom padding;
        // remainder pixels stay empty.
        int cellWidth = (r - l - 2 * pageMargin) / numColumns;
        int cellHeight = (b - t - getPaddingBottom()) / numRows;
        // The last page may be partly filled: 18 items at 16 a page with firstPosition 16 lay out
        // positions 16 and 17.
        int last = Math.min(itemCount, firstPosition + numColumns * numRows);
        for (int position = firstPosition; position < last; position++) {
            View child = adapter.getView(position, null, this);
            child.setBackgroundDrawable(highlights());
            addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            int index = position - firstPosition;
            // Cells fill row by row: with 4 columns, index 5 sits in column 1 of row 1.
            int left = pageMargin + (index % numColumns) * cellWidth;
            int top = (index / numColumns) * cellHeight;
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
        dataChanged = false;
    }

    /** A pressed or focused application shows on the chosen highlight colours. */
    private StateListDrawable highlights() {
        StateListDrawable states = new StateListDrawable();
        // A new drawable per child, with colours read from the settings at each layout, so a
        // changed colour shows after the next layout.
        states.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(GridSettings.getHighlightsColor(getContext())));
        states.addState(new int[] {android.R.attr.state_focused}, new ColorDrawable(GridSettings.getFocusHighlightsColor(getContext())));
        return states;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Turns the page on a horizontal fling. */
    private final class DrawerGestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only a mainly horizontal fling turns the page; a mostly vertical one is returned
            // unhandled.
            if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                return false;
            }
            // The press and long-press check are cleared here because this touch's up skips
            // onTouchEvent's own cleanup.
            removeCallbacks(pendingCheckForLongPress);
            setPressed(false);
            touchMode = 0;
            // A leftward fling (negative velocity) goes to the next page, a rightward one to the
            // previous; snapToPage clamps at either end.
            snapToPage(velocityX < 0 ? currentPage + 1 : currentPage - 1);
            return true;
        }
    }
}
