/*
 * Callback through which CropView reports its crop rectangle, both during resizing and when a
 * gesture ends.
 */
package unnamed;

import android.graphics.RectF;

public interface CropChangeListener {
    void onCropChanged(RectF crop_region);
}
