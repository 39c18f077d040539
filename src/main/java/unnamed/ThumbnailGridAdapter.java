/*
 * List adapter in which each list row is one ThumbnailRowView showing up to columns items, drawn
 * from a shared RowBitmapLoader. getCount is the item count divided by columns, rounded up, and
 * getView only tells a view which row it shows. setWindow just stores the window; the loader's
 * visible range changes through setRange, which the row views call as they draw. refresh and reset
 * release the cached rows or restart the loader's range.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Objects;

// Adapter that shows the items as rows of thumbnails, `columns` items per row.
// The row bitmaps are managed by a RowBitmapLoader.
public final class ThumbnailGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;
    private final Handler handler = new Handler();
    private RowBitmapLoader loader;
    private ImageLoader2 helper;
    private int total;
    private int selected = -1;
    int firstRow = 0;
    int lastRow = 0;
    int rowCountHint = 0;
    /**
     * Items per row; static, so one value for every adapter, and passed to the loader as rowRange.
     */
    public static int columns = 3;
    int rowRange;

    public ThumbnailGridAdapter(Context context, ArrayList items, Runnable listener) {
        this.context = context;
        this.items = items;
        this.helper = new ImageLoader2();
        this.loader = new RowBitmapLoader(this, this.handler, listener, items, this.helper, columns);
        // The loader was just created, so the check passes and recycle finds an empty row cache.
        if (loader != null) {
            loader.recycle();
        }
    }

    /**
     * The third argument becomes total, and firstRow is clamped to [0, total - 1]: 8 with total 5
     * becomes 4. lastRow goes on to the loader unclamped.
     */
    public final void setRange(int firstRow, int lastRow, int i) {
        total = i;
        firstRow = Math.min(firstRow, total - 1);
        firstRow = Math.max(firstRow, 0);
        this.loader.updateRange(firstRow, lastRow);
    }

    // Releases the loader's row bitmaps
    public final void refresh() {
        if (loader != null) {
            loader.recycle();
        }
    }

    /** {@inheritDoc} */
    @Override
    public final int getCount() {
        // Ceiling division: 7 items at 3 per row give 3 list rows; a null list gives 0.
        return (items != null) ? (items.size() + columns - 1) / columns : 0;
    }

    /** {@inheritDoc} */
    @Override
    public final Object getItem(int position) {
        return null; // unimplemented
    }

    /** {@inheritDoc} */
    @Override
    public final long getItemId(int position) {
        return 0; // unimplemented
    }

    /** {@inheritDoc} */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Every new row view shares this adapter's loader; requireNonNull throws if there is
            // none.
            ThumbnailRowView imageView = new ThumbnailRowView(Objects.requireNonNull(loader), context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView = imageView;
        }
        // now set the row # in the view
        if (convertView instanceof ThumbnailRowView) {
            ((ThumbnailRowView) convertView).setRow(position);
        }
        return convertView;
    }

    // Set the visible window of rows
    public final void setWindow(int firstRow, int spacing, int rowCountHint) {
        this.firstRow = firstRow;
        // The second argument is the last visible position: lastRow is one less, but never below
        // 0, so 10 gives 9 and 0 gives 0.
        this.lastRow = Math.max(spacing - 1, 0);
        this.rowCountHint = rowCountHint;
    }

    /**
     * Zeroing the count and moving to the empty range [0, 0) drains the loader's queued requests;
     * if the range is already [0, 0), updateRange does nothing.
     */
    public final void reset() {
        if (loader != null) {
            loader.pendingCount = 0;
            loader.updateRange(0, 0);
        }
    }
}
