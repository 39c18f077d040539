/*
 * Handler that passes a loaded bitmap and its cache key to the BitmapCallback3. Created without a
 * looper argument, it runs the callback on the thread that called ThemeImageLoader.load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class LoadResultHandler extends Handler {
	final ThemeImageLoader loader;

	private final BitmapCallback3 callback;
	private final ImageView view;
	private final  String key;

	LoadResultHandler(ThemeImageLoader loader,
			BitmapCallback3 bitmapCallback3, ImageView imageView, String key) {
		this.loader = loader;
		callback = bitmapCallback3;
		view = imageView;
		this.key = key;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj is always the Bitmap set by LoadTask or load.
		this.callback.onBitmapLoaded((Bitmap) msg.obj, key);
	}
}
