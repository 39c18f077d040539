/*
 * Pool task that builds a download URL for one image record by type and fetches it with
 * ImageLoader3.downloadBitmap. Only on success does it store the bitmap in the owner's bitmapCache
 * and send it as message 0 to ItemImageHandler. The type comes from loadItemBitmap; a type outside
 * 1 to 3 leaves the URL null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaper.WallpaperApp;

import java.lang.ref.SoftReference;

final class ItemImageTask implements Runnable {

	public final void run() {
		String url = null;
		if (type == 1) {
			int width = 400;
			// Scales the record to a width of 400 and keeps its aspect, so 1920x1080 gives height
			// 1080 * 400 / 1920 = 225.
			int height = (int)((float)(data.getHeight() * width) / (float)data.getWidth());
			new AspectFitSize(width, height, WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()), WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext()));
			url = WallpaperImageLoader.buildSmallImageUrl(data.getObjUrl());
		} else {
			if (type == 2) {
				int width = data.getWidth();
				int height = data.getHeight();
				new AspectFitSize(width, height, WallpaperUtils.getDisplayWidth(WallpaperApp.getInstance().getBaseContext()), WallpaperUtils.getGridItemRatioHeight(WallpaperApp.getInstance().getBaseContext()));
				url = WallpaperImageLoader.buildMediumImageUrl(data.getObjUrl());
				} else {
					if (type == 3) {
						int MAX_FIXED = 2;
						// The shorter screen side is doubled, then the pair is ordered so width0
						// is the smaller; a 1080x1920 screen gives width0 1920 and height0 2160.
						int height0 = WallpaperUtils.getScreenHeight(WallpaperApp.getInstance().getBaseContext());
						int width0 = WallpaperUtils.getScreenWidth(WallpaperApp.getInstance().getBaseContext());
						int temp;
						if (height0 > width0)
						{
							width0 *= MAX_FIXED;
						} else {
						if (width0 > height0)
							height0 *= MAX_FIXED;
						}
						if (width0 >= height0){
							temp = width0;
							width0 = height0;
							height0 = temp;
						}
						new AspectFitSize(data.getWidth(), data.getHeight(), height0, width0);
						url = WallpaperImageLoader.buildFitImageUrl(data);
						}
				}
		}
		// downloadBitmap decodes an existing file without fetching, so a file that is present but
		// unreadable also yields null here.
		Bitmap bitmap = ImageLoader3.downloadBitmap(type, context, url, fileName);
		// A null result sends no message, so the callback never hears of a failed load.
		if (bitmap != null) {
			// The key matches the loader's "type,fileName" form, so the next load of this item
			// finds it in the map.
			owner.bitmapCache.put((new StringBuilder(String.valueOf(type))).append(",").append(fileName).toString(), new SoftReference(bitmap));
			Message msg = handler.obtainMessage(0, bitmap);
			handler.sendMessage(msg);
		}
	}

	ItemImageTask(ImageLoader3 loader, int type, ImageData data, Context context, String fileName, Handler handler) {
		owner = loader;
		this.type = type;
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
	private final int type;
	
}
