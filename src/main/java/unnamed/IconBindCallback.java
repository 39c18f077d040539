/*
 * Image-load callback that, once a bitmap arrives, puts it into the given image view and shows the
 * passed package name in the text view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

final class IconBindCallback implements ImageCallback {
    final Launcher launcher;

    IconBindCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onImageReady(Bitmap bitmap, ImageView imageView, TextView textView, String pkgName) {
        // A null bitmap leaves both views unchanged, including the text.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            textView.setText(pkgName);
        }
    }
}
