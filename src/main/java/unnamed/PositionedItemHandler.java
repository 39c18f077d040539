/*
 * Created by loadSourceBitmap on the calling thread. Delivers SourceImageTask's bitmap to
 * PositionedCallback.onLoaded with the record, view and position captured at request time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class PositionedItemHandler extends Handler {

	public final void handleMessage(Message message) {
		callback.onLoaded((Bitmap)message.obj, item, imageView, position);
	}

	PositionedItemHandler(ImageLoader3 loader, PositionedCallback callback, ImageData item, ImageView imageView, int position) {
		super();
		owner = loader;
		this.callback = callback;
		this.item = item;
		this.imageView = imageView;
		this.position = position;
	}

	final ImageLoader3 owner;
	private final PositionedCallback callback;
	private final ImageData item;
	private final int position;
	private final ImageView imageView;
}
