/*
 * Pool task for loadSourceBitmap. The constructor fixes the type at 3, so run always takes the
 * type-3 branch: it builds and logs a fit URL and downloads it with ImageLoader3.downloadBitmap.
 * On success it caches the bitmap under "3,fileName" and sends it as message 0 to
 * PositionedItemHandler; a null download sends nothing, so the callback is not called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaper.WallpaperApp;

import java.lang.ref.SoftReference;

final class SourceImageTask implements Runnable {

	public final void run() {
		String url = null;
		if (type == 1) {
			int width = 400;
			int height = (int)((float)(item.getHeight() * width) / (float)item.getWidth());
			new AspectFitSize(width, height, WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()), WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext()));
			url = WallpaperImageLoader.buildSmallImageUrl(item.getObjUrl());
		} else {
			if (type == 2) {
				new AspectFitSize(item.getWidth(), item.getHeight(), WallpaperUtils.getDisplayWidth(WallpaperApp.getInstance().getBaseContext()), WallpaperUtils.getGridItemRatioHeight(WallpaperApp.getInstance().getBaseContext()));
				url = WallpaperImageLoader.buildMediumImageUrl(item.getObjUrl());
				} else {
					if (type == 3) {
						int MAX_FIXED = 2;
						// The shorter screen side is doubled, then the pair is ordered so width0
						// is the smaller; a 1080x1920 screen gives width0 1920 and height0 2160,
						// and a square screen is left unchanged.
						int height0 = WallpaperUtils.getScreenHeight(WallpaperApp.getInstance().getBaseContext());
						int width0 = WallpaperUtils.getScreenWidth(WallpaperApp.getInstance().getBaseContext());
						int temp;
						if (height0 > width0){
							width0 *= MAX_FIXED;
							}
						else if (width0 > height0)
							height0 *= MAX_FIXED;
						if (width0 >= height0){
							temp = width0;
							width0 = height0;
							height0 = temp;
							}
						new AspectFitSize(item.getWidth(), item.getHeight(), height0, width0);
						url = WallpaperImageLoader.buildFitImageUrl(item);
						DebugLog.logInfo("Source URL", url);
						}
				}
		}
		// An existing file is decoded without a fetch, so a file that is present but unreadable
		// gives null here too.
		Bitmap bitmap = ImageLoader3.downloadBitmap(type, context, url, fileName);
		if (bitmap != null) {
			owner.bitmapCache.put((new StringBuilder(String.valueOf(type))).append(",").append(fileName).toString(), new SoftReference(bitmap));
			Message msg = handler.obtainMessage(0, bitmap);
			handler.sendMessage(msg);
		}
	}

	SourceImageTask(ImageLoader3 loader, ImageData data, Context context, String fileName, Handler handler) {
		owner = loader;
		// The fixed type selects the source save folder in downloadBitmap and matches the key
		// loadSourceBitmap reads.
		type = 3;
		item = data;
		this.context = context;
		this.fileName = fileName;
		this.handler = handler;
	}

	final ImageLoader3 owner;
	private final Context context;
	private final ImageData item;
	private final String fileName;
	private final Handler handler;
	private final int type;
}
