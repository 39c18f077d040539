/*
 * Draws one list row of thumbnails. onDraw copies the row's cached bitmap from the loader and
 * paints placeholders over slots not drawn yet, or paints only placeholders when the row has no
 * cached bitmap. Drawing also drives loading: when the adapter's lastRow is drawn, setRange passes
 * a range ending past it to the loader. onMeasure fixes the size to the screen width by the grid
 * item height plus 3, the size of the row bitmaps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;

import com.baidu.wallpaper.WallpaperApp;

public final class ThumbnailRowView extends ImageView {
    final RowBitmapLoader owner;
    private int row;

    public ThumbnailRowView(RowBitmapLoader owner, Context context) {
        super(context);
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // draw the bitmap associated with this row, if any
        RowBitmap rowView = (RowBitmap) owner.rows.get(row);
        if (rowView != null) {

            // Item count for this row, computed as in the loader; a short last row uses only part
            // of the bitmap.
            final int end = Math.min(rowView.owner.adapter.rowRange, rowView.owner.itemList.size() - rowView.owner.adapter.rowRange * rowView.rowIndex);
            // first draw the bitmap
            if (end == rowView.owner.adapter.rowRange) {
                canvas.drawBitmap(rowView.bitmap, 0.0f, 0.0f, null);
            } else {
                // erase part of the background
                canvas.drawRect(0.0f, 0.0f, 0 + rowView.owner.rowWidth, 0 + rowView.owner.columns, rowView.owner.paint);
                // and now copy over
                final int bitmapWidth = (WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()) + 2) * end + 1;
                // A short row is filled black first, then only its slots are copied: 2 items of
                // width 100 copy (100 + 2) * 2 + 1 = 205 pixels.
                Rect src = new Rect(0, 0, bitmapWidth, rowView.owner.columns);
                Rect dst = new Rect(src);
                dst.offset(0, 0);
                canvas.drawBitmap(rowView.bitmap, src, dst, null);
            }
            // now draw the placeholders
            int placeholderMask = (1 << end) - 1;
            // Every slot not yet drawn gets a placeholder, loading or not: end 3 with
            // requestedMask 0b101 leaves 0b010, the middle slot.
            placeholderMask &= ~rowView.requestedMask;
            if (placeholderMask != 0) {
                int left = 1;
                for (int i = 0; i < end; i++) {
                    int v = (1 << i) & placeholderMask;
                    if (v != 0) {
                        canvas.drawBitmap(rowView.owner.placeholder, left, 1.0f, null);
                    }
                    // The slot stride is the grid item width plus 2, matching where BitmapLoadTask
                    // draws.
                    left += WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()) + 2;
                }
            }
        } else {
            drawPlaceholder(canvas, row);
        }
        // extend the loaded range once the last row is drawn
        if (row == owner.adapter.lastRow) {
            // The range end passed on is exclusive, so lastRow + 1 brings lastRow into the
            // loader's visible range.
            owner.adapter.setRange(owner.adapter.firstRow, owner.adapter.lastRow + 1, owner.adapter.rowCountHint);
        }
    }

    // Draws a placeholder for an empty row
    private void drawPlaceholder(Canvas canvas, int i) {
        // Fills the row black with the loader's paint, then draws a placeholder for each slot that
        // has an item, starting at x 1 and stepping by the item width plus 2.
        canvas.drawRect(0.0f, 0.0f, 0 + owner.rowWidth, 0 + owner.columns, owner.paint);
        int left = 1;
        int end = Math.min(owner.adapter.rowRange, owner.itemList.size() - owner.adapter.rowRange * i);
        for (int j = 0; j < end; j++) {
            canvas.drawBitmap(owner.placeholder, left, 1.0f, null);
            left += WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()) + 2;
        }
    }

    // Sets the row # within the adapter
    public final void setRow(int row) {
        this.row = row;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size ignores the parent's measure specs.
        setMeasuredDimension(WallpaperUtils.getScreenWidth(WallpaperApp.getInstance().getBaseContext()),
                WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext()) + 3);
    }
}
