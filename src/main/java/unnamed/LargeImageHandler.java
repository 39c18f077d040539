/*
 * Created by loadLargeBitmap on the calling thread. Hands the message's bitmap, which may be null,
 * to ImageViewCallback.onLoaded with the view and list position stored at request time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class LargeImageHandler extends Handler {

	public final void handleMessage(Message message) {
		callback.onLoaded((Bitmap)message.obj, imageView, position);
	}

	LargeImageHandler(ImageLoader3 loader, ImageViewCallback callback, String imagePath, ImageView imageView, int position) {
		super();
		owner = loader;
		this.callback = callback;
		this.imagePath = imagePath;
		this.imageView = imageView;
		this.position = position;
	}

	final ImageLoader3 owner;
    private final ImageView imageView;
    private final int position;

    private final String imagePath;
    private final ImageViewCallback callback;
}
