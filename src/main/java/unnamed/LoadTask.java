/*
 * Background step of ThemeImageLoader.load: it tries the disk cache file, then a download, and
 * caches the bitmap in memory. It reports through the handler only when a bitmap was obtained, so
 * the callback never fires on failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class LoadTask implements Runnable {
	final ThemeImageLoader loader;

	private final Context context;
	private final String key;
	private final String url;
	private final  Handler handler;

	LoadTask(ThemeImageLoader loader, Context context, String key, String url, Handler handler) {
		this.loader = loader;
		this.context = context;
		this.key = key;
		this.url = url;
		this.handler = handler;
	}

	public final void run() {
		Bitmap bitmap = null;
		File file = StorageUtil.getCacheFile(context, key);
		if (file.exists()) {

			try {
				// Short files are removed so downloadBitmap, which deletes and bails on an
				// existing file, can fetch afresh.
				if (ThemeImageLoader.fileLength(file.getPath()) < 52L) {
					file.delete();
				} else {
					bitmap = BitmapFactory.decodeFile(file.getPath());
				} 
			} catch (Exception localException) {
				localException.printStackTrace();
				bitmap = null;
			}

			if (bitmap != null)
				this.loader.cacheBitmap(key, bitmap);
		}

		// A file that existed but did not decode reaches downloadBitmap still present. That call
		// deletes it and returns null, so only a later load downloads again.
		if (bitmap == null) {
			Bitmap localBitmap2 = ThemeImageLoader.downloadBitmap(context, key, url);
			if (localBitmap2 != null) {
				loader.cacheBitmap(key, localBitmap2);
				Message msg = handler.obtainMessage(0, localBitmap2);
				handler.sendMessage(msg);
			}
		} else {
			Message msg = handler.obtainMessage(0, bitmap);
			handler.sendMessage(msg);
		}
	}
}
