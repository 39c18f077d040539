/*
 * Singleton that preloads wallpaper lists and their thumbnails on one worker thread, so jobs run
 * one at a time in submission order. The recommended list goes first, then one latest list per id,
 * and each list's thumbnail downloads queue behind whatever is already waiting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WallpaperPreloader {

	private static WallpaperPreloader instance = null;
	// 同一时间只执行一个线程
	private static ExecutorService executor = null;
	boolean[] loaded;

	public static synchronized WallpaperPreloader getInstance() {
		if (instance == null) {
			instance = new WallpaperPreloader();
		}
		return instance;
	}

	private WallpaperPreloader() {
		// The executor is static but created here, so submitThumbnails needs getInstance to have
		// been called first.
		executor = Executors
				.newFixedThreadPool(1);
	}

	public final void startLoading(int[] start) {
		loaded = new boolean[start.length];
		for (int i = 0; i < loaded.length; i++) {
			loaded[i] = false;
		}
		executor.execute(new RecommendLoadTask(this));
		for (int i = 0; i < start.length; i++) {
			executor.execute(new LatestLoadTask(this, start, i));
		}
	}

	static void submitThumbnails(final SearchResult result) {
		if (result != null) {
			ArrayList<ImageData> list = result.getItems();
			for (int i = 0; i < list.size(); i++) {
				executor.execute(new ThumbnailDownloadTask(list, i));
			}
		}
	}
}
