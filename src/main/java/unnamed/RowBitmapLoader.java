/*
 * Caches up to 30 row bitmaps keyed by row index. It queues thumbnail loads through the image
 * loader, visible rows first and then rows spiralling outwards, and pendingCount limits how many
 * are in flight. Each finished load reaches BitmapLoadTask, which draws it and calls
 * loadVisibleRows again, so loading continues one result at a time. updateRange retargets the work
 * when the visible rows change, and recycle cancels what it can and frees every cached row.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;

import com.baidu.wallpaper.WallpaperApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// Loads bitmaps for rows asynchronously. Once one arrives, it is drawn into
// its row on the UI thread.
final class RowBitmapLoader {
    final ThumbnailGridAdapter adapter;
    private final int itemCount;
    private final int rowCount;
    /**
     * Loads queued and not yet drawn or cancelled; loadVisibleRows starts nothing while it is 3 or
     * more.
     */
    int pendingCount;
    /**
     * Maps a row index (Integer) to its RowBitmap; loadRow adds entries only while there are fewer
     * than CACHE_SIZE.
     */
    final HashMap rows;
    private static final int CACHE_SIZE = 30;
    private static final int ACTIVE_BITMAP_COUNT = 3;
    private static final int MAX_LOAD_BATCH = 6;
    Paint paint;
    Bitmap placeholder;
    /**
     * Visible rows form the half-open range [rangeStart, rangeEnd).
     */
    int rangeStart;
    int rangeEnd;
    final int rowWidth;
    /**
     * Used as the row bitmap's height: the grid item height plus 3.
     */
    final int columns;
    ArrayList itemList;
    final Handler handler;
    final Runnable listener;
    final ArrayList items;
    /**
     * Runs the queued loads; each request id is an item index, row * rowRange + slot.
     */
    final ImageLoader2 tracker;

    RowBitmapLoader(ThumbnailGridAdapter adapter, Handler handler, Runnable listener, ArrayList items, ImageLoader2 helper, int rowRange) {
        this.adapter = adapter;
        rangeStart = 0;
        rangeEnd = 0;
        placeholder = WallpaperUtils.getGridBackground(WallpaperApp.getInstance().getBaseContext());
        this.handler = handler;
        this.listener = listener;
        this.items = items;
        this.tracker = helper;
        // rowRange, the items per row, is stored on the adapter, and every part of the loader
        // reads it from there.
        this.adapter.rowRange = rowRange;
        rowWidth = WallpaperUtils.getScreenWidth(WallpaperApp.getInstance().getBaseContext());
        this.itemList = items;
        columns = WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext()) + 3;
        this.itemCount = items.size();
        // Ceiling division, fixed from the list size at construction: 10 items at 3 per row give
        // (10 + 2) / 3 = 4 rows.
        this.rowCount = (itemCount + adapter.rowRange - 1) / adapter.rowRange;
        rows = new HashMap();
        pendingCount = 0;
        this.paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    // Update the range of currently visible rows
    public final void updateRange(int rangeStart, int rangeEnd) {
        if (rangeStart != this.rangeStart || rangeEnd != this.rangeEnd) {
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;

            // clear out any pending requests
            for (int i : this.tracker.drainRequestIds()) {
                // Each drained id is a dropped load: id 7 at 3 per row is row 2, slot 1, so bit 2
                // is cleared from that row's in-flight mask and the pending count drops by one.
                int row = i / adapter.rowRange;
                int pos = i - row * adapter.rowRange;
                RowBitmap rowView = (RowBitmap) rows.get(row);
                rowView.loadedMask &= ~(1 << pos);
                rowView.owner.pendingCount--;
            }

            loadVisibleRows();
        }
    }

    // Load bitmaps for visible rows
    final void loadVisibleRows() {
        // if too many requests outstanding, skip
        if (pendingCount >= ACTIVE_BITMAP_COUNT) return;
        // load bitmaps for visible rows
        for (int row = rangeStart; row < rangeEnd; row++) {
            // Visible rows go first, in order; the scan stops as soon as loadRow reports 6 or more
            // pending.
            if (loadRow(row)) {
                return;
            }
        }
        // now spiral outwards and prefetch more bitmaps
        final int maxPreload = (CACHE_SIZE - (rangeEnd - rangeStart)) / 2;
        // Prefetch fills the rest of the 30-row cache, split between both sides: 6 visible rows
        // give (30 - 6) / 2 = 12 rows each way. Each step tries the row below first, then the one
        // above. It stops when both are out of bounds or a load reaches the batch limit.
        for (int i = 1; i <= maxPreload; i++) {
            final int preloadEnd = rangeEnd - 1 + i;
            final int preloadStart = rangeStart - i;
            if ((preloadEnd >= rowCount && preloadStart < 0)
                    || (preloadEnd < rowCount && loadRow(preloadEnd))
                    || (preloadStart >= 0 && loadRow(preloadStart)))
                return;
        }
    }

    // return true when outstanding requests >= threshold
    private boolean loadRow(int row) {
        final int maxLoads = MAX_LOAD_BATCH;
        boolean enough = false;
        // Pending count before this row; the row's new loads are added to it at the end.
        int loadsRequested = pendingCount;
        // get existing row view
        RowBitmap holder = (RowBitmap) rows.get(row);
        // An uncached row gets a new RowBitmap while fewer than 30 exist; otherwise it takes the
        // bitmap of the cached row furthest outside the visible range.
        if (holder == null) {
            if (rows.size() < CACHE_SIZE) {
                // haven't yet used up all the rows, so create a new one.
                holder = new RowBitmap(this);
            } else {
                // pick the row that has no requests in flight and has the
                // greatest distance from the current range
                int max = -1;
                int maxkey = -1;
                for (Object obj : rows.keySet()) {
                    int key = (Integer) obj;
                    RowBitmap rv = (RowBitmap) rows.get(key);
                    // Only rows with nothing in flight can be evicted, since a pending load would
                    // still draw into that row's bitmap.
                    if (rv.loadedMask == 0) {
                        int dist;
                        // Distance outside the range [5, 10): row 12 is 12 - 10 + 1 = 3 away and
                        // row 2 is 5 - 2 = 3 away; rows inside are skipped.
                        if (key >= rangeEnd) {
                            dist = key - rangeEnd + 1;
                        } else if (key < rangeStart) {
                            dist = rangeStart - key;
                        } else {
                            continue;
                        }
                        if (dist > max) {
                            max = dist;
                            maxkey = key;
                        }
                    }
                }
                // evict this item
                holder = (RowBitmap) rows.remove(maxkey);
            }
            // hook it on to the new row
            holder.rowIndex = row;
            // A reused bitmap keeps the old row's pixels, but clearing requestedMask marks every
            // slot undrawn, so each is reloaded and shows a placeholder meanwhile.
            holder.requestedMask = 0;
            rows.put(row, holder);
        }

        // how many bitmaps do we need to load?
        RowBitmap rv = holder;
        // The last row can be short: 10 items at 3 per row give row 3 min(3, 10 - 9) = 1 item.
        int end = Math.min(rv.owner.adapter.rowRange, rv.owner.itemList.size() - rv.owner.adapter.rowRange * rv.rowIndex);
        int neededMask = (1 << end) - 1; // e.g., 1000 - 1 = 111
        // Slots already drawn or in flight are excluded.
        neededMask &= ~(rv.requestedMask | rv.loadedMask);
        int loadsQueued = 0;
        if (neededMask != 0) {
            final int ind = rv.rowIndex * rv.owner.adapter.rowRange;
            for (int i = 0; i < end; i++) {
                int mask = 1 << i; // starting with LSB
                if ((neededMask & mask) != 0) {
                    final int n = ind + i;
                    ImageData item = ((ImageData) rv.owner.items.get(n));
                    // A null item leaves its bit unset, so a later pass will try that slot again.
                    if (item != null) {
                        BitmapLoadCallback callback = new BitmapLoadCallback(rv, item, i);
                        rv.owner.tracker.enqueue(item, callback, n);
                        rv.loadedMask |= mask;
                        loadsQueued++;
                    }
                }
            }
        }
        // finish updating load tracking data
        pendingCount = loadsRequested + loadsQueued;
        // True once 6 or more loads are pending, which stops the caller's scan.
        enough = (loadsQueued + loadsRequested) >= maxLoads;
        return enough;
    }

    /**
     * Cleans up the bitmaps and frees them
     */
    public final void recycle() {
        // Releases every cached row: in-flight loads are cancelled where possible, each bitmap is
        // recycled and nulled, and the map is emptied.
        Iterator iterator = rows.values().iterator();
        while (iterator.hasNext()) {
            RowBitmap rv = (RowBitmap) iterator.next();
            // cancel any pending loads
            for (int i = 0; i < rv.owner.adapter.rowRange; i++) {
                int mask = 1 << i;
                if ((rv.loadedMask & mask) != 0) {
                    int n = rv.rowIndex * rv.owner.adapter.rowRange + i;
                    // Only a cancel the tracker confirms clears the bit and lowers the count. A
                    // load that could not be cancelled may still arrive, and BitmapLoadTask then
                    // returns early because the row bitmap is null.
                    if (rv.owner.tracker.cancel(((ImageData) rv.owner.items.get(n)))) {
                        rv.loadedMask &= ~mask;
                        rv.owner.pendingCount--;
                    }
                }
            }
            rv.bitmap.recycle();
            rv.bitmap = null;
        }
        rows.clear();
    }
}
