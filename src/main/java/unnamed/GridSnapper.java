/*
 * Crop listener that snaps a rectangle in place onto a grid of cellWidth by cellHeight cells,
 * rounding its origin and size to whole cells with at least one cell per axis.
 */
package unnamed;

import android.graphics.RectF;

final class GridSnapper implements CropChangeListener {
    final Launcher launcher;
    private final int cellWidth;
    private final int cellHeight;

    GridSnapper(Launcher launcherX, int cellX, int cellY) {
        launcher = launcherX;
        cellWidth = cellX;
        cellHeight = cellY;
    }

    @Override
    public final void onCropChanged(RectF rect) {
        if (rect != null) {
            // With cellWidth 80, a left of 130 gives 1.625, which rounds to 2, so left becomes
            // 160.
            float left = Math.round(rect.left / cellWidth) * cellWidth;
            float top = Math.round(rect.top / cellHeight) * cellHeight;
            // A width of 30 gives 0.375, which rounds to 0, so max raises it to one cell of 80.
            // The caller sees the change through the same RectF.
            rect.set(
                    left,
                    top,
                    Math.max(Math.round(rect.width() / cellWidth), 1) * cellWidth + left,
                    Math.max(Math.round(rect.height() / cellHeight), 1) * cellHeight + top);
        }
    }
}
