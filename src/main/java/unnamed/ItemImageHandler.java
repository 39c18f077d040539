/*
 * Created by loadItemBitmap on the calling thread. Passes the Bitmap in message.obj to
 * onItemLoaded, together with the record and view captured at request time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ItemImageHandler extends Handler {
	
	public final void handleMessage(Message message) {
		callback.onItemLoaded((Bitmap)message.obj, item, imageView);
	}

	ItemImageHandler(ImageLoader3 loader, ImageViewCallback callback, ImageData item, ImageView imageView) {
		super();
		owner = loader;
		this.callback = callback;
		this.item = item;
		this.imageView = imageView;
	}

	final ImageLoader3 owner;
	private final ImageView imageView;
	private final ImageData item;
	private final ImageViewCallback callback;
}
