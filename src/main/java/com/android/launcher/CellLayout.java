/*
 * Divides its area into countX by countY equal cells and places each child by the cell and spans
 * in its CellLayout.LayoutParams. onMeasure sizes each child to exactly its spanned cells and
 * onLayout puts it at its top-left cell. getOccupied rebuilds an occupancy grid from the children
 * on each call, and isCellAvailable and findCellForSpan answer placement questions from it, while
 * pointToCell maps a point to a cell.
 */
package com.android.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One desktop screen: a grid of cells. Each child covers the cells of its LayoutParams.
 */
public class CellLayout extends ViewGroup {
    private int countX = 4;
    private int countY = 4;
    private boolean guidePage = false;

    public CellLayout(Context context) {
        super(context);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children keep their cellX and cellY under the new size; nothing is moved.
     */
    public final void setGridSize(int columns, int rows) {
        countX = columns;
        countY = rows;
        requestLayout();
    }

    public final int getCountX() {
        return countX;
    }

    public final int getCountY() {
        return countY;
    }

    /**
     * A guide page shows the first-start guide instead of items; it is removed once the desktop is
     * filled.
     */
    public final boolean isGuidePage() {
        return guidePage;
    }

    public final boolean isEmpty() {
        return getChildCount() == 0;
    }

    /**
     * Occupied cells indexed [x][y]. A child without cell params occupies nothing.
     */
    public final boolean[][] getOccupied() {
        boolean[][] occupied = new boolean[countX][countY];
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams p = getChildAt(i).getLayoutParams();
            if (!(p instanceof LayoutParams)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) p;
            // Spans past the grid are cut at its edge and negative cells skipped, so a child
            // partly outside still marks its cells inside: cellX 3 with span 2 in 4 columns marks
            // only column 3.
            for (int x = lp.cellX; x < lp.cellX + lp.cellHSpan && x < countX; x++) {
                for (int y = lp.cellY; y < lp.cellY + lp.cellVSpan && y < countY; y++) {
                    if (x >= 0 && y >= 0) {
                        occupied[x][y] = true;
                    }
                }
            }
        }
        return occupied;
    }

    public final boolean isCellAvailable(int cellX, int cellY, int spanX, int spanY) {
        // An area reaching past any edge is refused: in 4 columns, cellX 3 with spanX 2 fails
        // since 3 + 2 > 4.
        if (cellX < 0 || cellY < 0 || cellX + spanX > countX || cellY + spanY > countY) {
            return false;
        }
        boolean[][] occupied = getOccupied();
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                if (occupied[x][y]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Finds the first free area of the span, row by row, and writes its top-left cell to cell.
     */
    public final boolean findCellForSpan(int[] cell, int spanX, int spanY) {
        // Rows are tried top to bottom, each left to right, so the highest and then leftmost fit
        // wins: a 2 by 1 span in a grid whose only occupied cell is (0, 0) gets (1, 0). Each try
        // rebuilds the occupancy grid.
        for (int y = 0; y + spanY <= countY; y++) {
            for (int x = 0; x + spanX <= countX; x++) {
                if (isCellAvailable(x, y, spanX, spanY)) {
                    cell[0] = x;
                    cell[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The cell under a point of this layout, clamped to the grid.
     */
    public final void pointToCell(int x, int y, int[] cell) {
        // Example: width 480 over 4 columns gives cells of 120, and x 500 gives 500 / 120 = 4,
        // clamped to 3. The floor of 1 keeps the division defined before the layout has a size.
        int cellWidth = Math.max(1, getWidth() / countX);
        int cellHeight = Math.max(1, getHeight() / countY);
        cell[0] = Math.min(countX - 1, Math.max(0, x / cellWidth));
        cell[1] = Math.min(countY - 1, Math.max(0, y / cellHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division leaves the remainder unused at the right and bottom: width 482 over 4
        // columns gives cells of 120.
        int cellWidth = width / countX;
        int cellHeight = height / countY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cast holds because checkLayoutParams accepts only this class's LayoutParams, so
            // other params are replaced when a child is added.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth * lp.cellHSpan, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight * lp.cellVSpan, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / countX;
        int cellHeight = (b - t) / countY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // The measured size from onMeasure is used, so the child's span decides its extent.
            int left = lp.cellX * cellWidth;
            int top = lp.cellY * cellHeight;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params become a one-cell child at (0, 0), dropping what they held; XML
        // attributes and defaults give the same.
        return new LayoutParams(0, 0, 1, 1);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(0, 0, 1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, 1, 1);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }
    }
}
