package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;

import com.android.launcher.DragGrid;

/**
 * A long press on a screen's entry in the screen manager picks it up: a picture of it follows the
 * finger and its place stays empty until the drop.
 */
public final class DragLongClickListener implements AdapterView.OnItemLongClickListener {
    private final DragGrid grid;

    public DragLongClickListener(DragGrid grid) {
        this.grid = grid;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        DragAdapter adapter = (DragAdapter) grid.getAdapter();
        if (!adapter.lastItemMovable && position == adapter.getCount() - 1) {
            return false;
        }
        DragGrid.setStartPosition(grid, position);
        DragGrid.setDragPosition(grid, position);
        DragGrid.setTargetPosition(grid, position);
        DragGrid.setDragView(grid, view);
        DragGrid.setTouchOffsetX(grid, DragGrid.getLastTouchX(grid) - view.getLeft());
        DragGrid.setTouchOffsetY(grid, DragGrid.getLastTouchY(grid) - view.getTop());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        DragGrid.startDrag(grid, bitmap);
        adapter.setHidePosition(position);
        DragGrid.resetAdapterDrag(grid);
        adapter.notifyDataSetChanged();
        grid.setLongFlag(true);
        return true;
    }
}
