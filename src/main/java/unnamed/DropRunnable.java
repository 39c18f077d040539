package unnamed;

import android.widget.AdapterView;

import com.android.launcher.DragGrid;

/**
 * Runs once the shift animations of a drop are over: a move whose last step had not ended yet
 * takes effect, the desktop follows, and the grid's drag ends.
 */
public final class DropRunnable implements Runnable {
    private final DragGrid grid;
    private final DragAdapter adapter;

    public DropRunnable(DragGrid grid, DragAdapter adapter) {
        this.grid = grid;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        int start = DragGrid.getStartPosition(grid);
        int target = DragGrid.getTargetPosition(grid);
        if (start != target) {
            adapter.exchange(start, target);
            DragGrid.setStartPosition(grid, target);
            adapter.onDropComplete();
        }
        adapter.setHidePosition(-1);
        DragGrid.setDragPosition(grid, AdapterView.INVALID_POSITION);
        DragGrid.setLocked(grid, false);
        grid.setLongFlag(false);
        adapter.notifyDataSetChanged();
    }
}
