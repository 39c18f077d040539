/*
 * Pool task for requestImage. It builds a fit URL and downloads it through
 * WallpaperImageLoader.downloadImageWithProgress, which also receives the handler. It then sends
 * message 1 with the bitmap, or message 2 when the result is null, to ResultHandler. Unlike the
 * other tasks, it never writes to bitmapCache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaper.WallpaperApp;

final class ProcessImageTask implements Runnable {

	public final void run() {
		int MAX_FIXED = 2;
		// The shorter screen side is doubled, then the two values are swapped so width is the
		// smaller; a 1080x1920 screen gives width 1920 and height 2160.
		int height = WallpaperUtils.getScreenHeight(WallpaperApp.getInstance().getBaseContext());
		int width = WallpaperUtils.getScreenWidth(WallpaperApp.getInstance().getBaseContext());
		int temp;
		if (height > width) {
			width *= MAX_FIXED;
		} else {
			if (width > height)
				height *= MAX_FIXED;
		}
		if (width >= height) {
			temp = width;
			width = height;
			height = temp;
		}
		new AspectFitSize(data.getWidth(), data.getHeight(), height, width);
		String url = WallpaperImageLoader.buildFitImageUrl(data);
		Bitmap bitmap = WallpaperImageLoader.downloadImageWithProgress(context, url, fileName, handler);
		
		if (null == bitmap) {
			Message msg1 = handler.obtainMessage(2, bitmap);
			handler.sendMessage(msg1);
		} else {
			Message msg = handler.obtainMessage(1, bitmap);
			handler.sendMessage(msg);
		}
	}

	ProcessImageTask(ImageLoader3 loader, ImageData data, Context context, String fileName, Handler handler) {
		owner = loader;
		this.data = data;
		this.context = context;
		this.fileName = fileName;
		this.handler = handler;
	}

	final ImageLoader3 owner;
	private final Context context;
	private final ImageData data;
	private final String fileName;
	private final Handler handler;
}
