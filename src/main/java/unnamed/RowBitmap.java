package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

// Bitmap holding one row of thumbnails.
final class RowBitmap {
    final RowBitmapLoader owner;
    Bitmap bitmap;
    final Canvas canvas;
    int rowIndex;
    int requestedMask; // bitmaps already drawn into the row
    int loadedMask; // requests still in flight

    public RowBitmap(RowBitmapLoader owner) {
        this.owner = owner;
        // RGB_565 has no alpha, 2 bytes per pixel: 720 × 200 px is 288,000 bytes.
        bitmap = Bitmap.createBitmap(owner.rowWidth, owner.columns, Bitmap.Config.RGB_565);
        canvas = new Canvas(this.bitmap);
        rowIndex = -1;
    }
}
