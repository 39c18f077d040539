/*
 * Pool task for loadLargeBitmap: downloads through ImageLoader3.downloadBitmap, stores the result
 * under "2,fileName" and sends it as message 0 to LargeImageHandler, even when the result is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class LargeImageTask implements Runnable {

	public final void run() {
		Bitmap bitmap = ImageLoader3.downloadBitmap(type, context, url, fileName);
		owner.bitmapCache.put((new StringBuilder(String.valueOf(type))).append(",").append(fileName).toString(), new SoftReference(bitmap));
		Message msg = handler.obtainMessage(0, bitmap);
		handler.sendMessage(msg);
	}

	LargeImageTask(ImageLoader3 loader, Context context, String url, String fileName, Handler handler) {
		owner = loader;
		// The type is fixed at 2, matching the large folder and the key that loadLargeBitmap looks
		// up.
		type = 2;
		this.context = context;
		this.url = url;
		this.fileName = fileName;
		this.handler = handler;
	}

	final ImageLoader3 owner;
	private final Context context;
	private final String url;
	private final String fileName;
	private final Handler handler;
	private final int type;
}
