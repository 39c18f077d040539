package unnamed;

import android.view.animation.Animation;

import com.android.launcher.DragGrid;

/**
 * Ends a shift of the screen manager's entries: at the end of the last step the dragged entry
 * takes its new place in the adapter, and the grid takes moves again.
 */
public final class DragAnimationListener implements Animation.AnimationListener {
    private final DragGrid grid;
    private final DragAdapter adapter;

    public DragAnimationListener(DragGrid grid, DragAdapter adapter) {
        this.grid = grid;
        this.adapter = adapter;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        DragGrid.setLocked(grid, true);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (animation.toString().equals(DragGrid.getAnimationInfo(grid))) {
            int target = DragGrid.getTargetPosition(grid);
            adapter.exchange(DragGrid.getStartPosition(grid), target);
            DragGrid.setStartPosition(grid, target);
            DragGrid.setDragPosition(grid, target);
        }
        DragGrid.setLocked(grid, false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
