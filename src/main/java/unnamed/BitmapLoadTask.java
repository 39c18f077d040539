/*
 * Runs on the loader's handler thread to finish one thumbnail load. It paints the thumbnail into
 * its slot of the row bitmap, or the placeholder when loading failed. It then updates the row's
 * masks and the pending count, and asks the loader to start more loads.
 */
package unnamed;

import android.graphics.Bitmap;

import com.baidu.wallpaper.WallpaperApp;

final class BitmapLoadTask implements Runnable {
    final BitmapLoadCallback callback;
    private final Bitmap bitmap;
    private final ImageData item;
    private final int index;

    BitmapLoadTask(BitmapLoadCallback callback, ImageData item, final Bitmap bitmap, int index) {
        this.callback = callback;
        this.item = item;
        this.bitmap = bitmap;
        this.index = index;
    }

    @Override
    public final void run() {
        RowBitmap row = callback.owner;
        ImageData item = this.item;
        Bitmap bitmap = this.bitmap;
        int index = this.index;

        // A null row bitmap means the loader's recycle has already run, so the late result is
        // dropped before any mask or count changes.
        if (row.bitmap == null) {
            return;  // thumbnail is destroyed
        }
        if (bitmap == null || bitmap.isRecycled()) {  // fail to get thumbnail
            // The slot's x offset is (grid item width + 2) * index + 1; a width of 100 at index 2
            // gives 205.
            row.canvas.drawBitmap(row.owner.placeholder, (WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()) + 2) * index + 1, 1.0f, null);
        } else {
            row.canvas.drawBitmap(bitmap, (WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()) + 2) * index + 1, 1.0f, null);
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        // Moves the slot's bit from the in-flight mask to the drawn mask and frees one pending
        // load, so loadVisibleRows can queue another.
        final int bit = 1 << index;
        row.loadedMask &= ~bit;
        row.requestedMask |= bit;
        row.owner.pendingCount--;
        // visible area
        boolean refresh = row.rowIndex >= (row.owner.rangeStart) && row.rowIndex < (row.owner.rangeEnd);
        if (refresh) {
            row.owner.listener.run();
        }
        // load more bitmaps, if we can
        row.owner.loadVisibleRows();
    }
}
