package unnamed;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * Drags an item from its source (the desktop, the drawer, a folder) to a drop target under the
 * finger. The launcher hands it the touch events while a drag runs; near the desktop's left or
 * right edge the desktop turns to the next screen. The bars hide while it runs.
 */
public final class DragController {
    private final Launcher launcher;
    private final ArrayList targets = new ArrayList();
    private VisibilityListener visibilityListener;
    private DragSource source;
    private Object dragInfo;
    private View dragView;
    private Object pending;
    private boolean dragging;
    private boolean moved;
    private boolean atEdge;
    private float startX;
    private float startY;
    private final int slop;

    public DragController(Launcher launcher) {
        this.launcher = launcher;
        slop = ViewConfiguration.get(launcher).getScaledTouchSlop();
    }

    public final void addDropTarget(DropTarget target) {
        targets.add(target);
    }

    public final void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public final boolean isDragging() {
        return dragging;
    }

    /**
     * Starts dragging the item of the view from the point of the last touch. The popup or dialog
     * that the long press opened is closed once the finger moves.
     */
    public final void startDrag(View view, DragSource source, Object dragInfo, Object pending, float x, float y) {
        this.source = source;
        this.dragInfo = dragInfo;
        this.dragView = view;
        this.pending = pending;
        startX = x;
        startY = y;
        moved = false;
        atEdge = false;
        dragging = true;
        launcher.setDragging(true);
    }

    /** Takes the launcher's touch events while dragging; the last one drops the item. */
    public final boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!moved && (Math.abs(x - startX) > slop || Math.abs(y - startY) > slop)) {
                    moved = true;
                    dismissPending();
                    if (source != launcher.workspace) {
                        launcher.closeAllApps();
                    }
                    if (dragView != null && source == launcher.workspace) {
                        dragView.setVisibility(View.INVISIBLE);
                    }
                    if (visibilityListener != null) {
                        visibilityListener.hide();
                    }
                    launcher.findViewById(ResourceIds2.delete_zone).setVisibility(View.VISIBLE);
                }
                if (moved) {
                    scrollAtEdge(x);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    drop(x, y);
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return true;
    }

    private void dismissPending() {
        if (pending instanceof PopupWindow) {
            ((PopupWindow) pending).dismiss();
        } else if (pending instanceof Dialog) {
            ((Dialog) pending).dismiss();
        }
        pending = null;
    }

    /** Entering the desktop's left or right edge turns the screen once. */
    private void scrollAtEdge(int x) {
        int[] loc = new int[2];
        launcher.workspace.getLocationInWindow(loc);
        int edge = launcher.workspace.getWidth() / 10;
        boolean left = x < loc[0] + edge;
        boolean right = x > loc[0] + launcher.workspace.getWidth() - edge;
        if ((left || right) && !atEdge) {
            if (left) {
                launcher.workspace.scrollLeft();
            } else {
                launcher.workspace.scrollRight();
            }
        }
        atEdge = left || right;
    }

    /** The last added target under the point that takes the item gets it. */
    private boolean drop(int x, int y) {
        int[] loc = new int[2];
        for (int i = targets.size() - 1; i >= 0; i--) {
            DropTarget target = (DropTarget) targets.get(i);
            View view = (View) target;
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            view.getLocationInWindow(loc);
            if (x < loc[0] || y < loc[1] || x >= loc[0] + view.getWidth() || y >= loc[1] + view.getHeight()) {
                continue;
            }
            target.bind(source, 0, x - loc[0], y - loc[1], 0, dragInfo);
            boolean accepted = target.canDrop(dragInfo);
            if (accepted) {
                target.drop(dragInfo);
            }
            target.clear();
            if (accepted) {
                return true;
            }
        }
        return false;
    }

    private void endDrag() {
        boolean wasMoved = moved;
        dragging = false;
        moved = false;
        launcher.setDragging(false);
        if (dragView != null && dragView.getParent() != null) {
            dragView.setVisibility(View.VISIBLE);
        }
        dragView = null;
        dragInfo = null;
        source = null;
        pending = null;
        if (wasMoved) {
            launcher.findViewById(ResourceIds2.delete_zone).setVisibility(View.GONE);
            if (visibilityListener != null) {
                visibilityListener.show();
            }
        }
    }
}
