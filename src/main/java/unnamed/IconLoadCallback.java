/*
 * Applies a finished image load: a non-null bitmap sets the image and the label text together,
 * while a null bitmap leaves both views unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

final class IconLoadCallback implements ImageCallback {
    final Launcher launcher;

    IconLoadCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onImageReady(Bitmap bitmap, ImageView imageView, TextView textView, String text) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            textView.setText(text);
        }
    }
}
