/*
 * Downloads the small version of one thumbnail into the image cache. It skips the download when
 * the cache file already exists or Wi-Fi is off.
 */
package unnamed;

import com.baidu.wallpaper.WallpaperApp;

import java.io.File;
import java.util.ArrayList;

final class ThumbnailDownloadTask implements Runnable {

	private final ArrayList<ImageData> list;
	private final int index;

	ThumbnailDownloadTask(ArrayList<ImageData> list, int index) {
		this.list = list;
		this.index = index;
	}

	@Override
	public final void run() {
		File cacheFile = WallpaperFiles.getImageCacheFile(list.get(index).contsign);
		if (cacheFile.exists() == false && WallpaperUtils.isWifiConnected()) {
			// The height is scaled to a width of 400: a 1080x1920 image gives (1920*400)/1080 =
			// 711 after truncation.
			new AspectFitSize(400.0F,
					(int) ((float) (list.get(index).getHeight() * 400) / list.get(index).getWidth()),
					WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance()
							.getBaseContext()),
					WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance()
							.getBaseContext()));
			WallpaperImageLoader.downloadToFile(WallpaperImageLoader.buildSmallImageUrl(list.get(index).getObjUrl()),
					cacheFile);
		}
	}
}
