/*
 * Scales a bitmap's size to an image area by matching either the area's width or its height,
 * keeping the bitmap's aspect ratio, and computes offsets that center the result. The result
 * fields are set only by the four-argument constructor; the no-argument form leaves them at zero.
 */
package unnamed;

public final class AspectFitSize {
    public int scaledHeight;
    public int scaledWidth;
    public int offsetX;
    public int offsetY;

    public AspectFitSize() {
    }

    public AspectFitSize(float imageWidth, float imageHeight, float bitmapWidth, float bitmapHeight) {
        if (imageWidth > bitmapWidth) {
            if (imageHeight > bitmapHeight) {
                // When the area is relatively wider than the bitmap, heights are matched; e.g.
                // area 200x100 and bitmap 50x50 give 100x100 with offsetX 50.
                if (imageWidth / imageHeight - bitmapWidth / bitmapHeight > 0.0F) {
                    scaledHeight = (int) imageHeight;
                    scaledWidth = (int) (bitmapWidth * imageHeight / bitmapHeight);
                } else {
                    scaledWidth = (int) imageWidth;
                    scaledHeight = (int) (bitmapHeight * imageWidth / bitmapWidth);
                }
            } else {
                // The area is wider but not taller than the bitmap, so heights are matched
                // whatever the ratios are.
                scaledWidth = (int) (bitmapWidth * imageHeight / bitmapHeight);
                scaledHeight = (int) imageHeight;
            }
        } else if (imageHeight > bitmapHeight || !(imageWidth / imageHeight - bitmapWidth / bitmapHeight > 0.0F)) {
            scaledWidth = (int) imageWidth;
            scaledHeight = (int) (bitmapHeight * imageWidth / bitmapWidth);
        } else {
            scaledWidth = (int) (bitmapWidth * imageHeight / bitmapHeight);
            scaledHeight = (int) imageHeight;
        }

        // Half the leftover space on each axis; this goes negative when the scaled side exceeds
        // the area, e.g. area width 200 and scaled width 300 give offsetX -50.
        offsetX = (int) ((imageWidth - scaledWidth) / 2.0F);
        offsetY = (int) ((imageHeight - scaledHeight) / 2.0F);
    }
}
