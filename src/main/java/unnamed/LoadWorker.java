/*
 * Worker loop for ImageLoader2. It waits on the queue while it is empty, takes the oldest request,
 * loads the bitmap outside the lock, and hands the bitmap to the callback on this thread.
 */
package unnamed;

import android.graphics.Bitmap;

final class LoadWorker implements Runnable {
	final ImageLoader2 loader;

	LoadWorker(ImageLoader2 loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		while (true) {
			LoadRequest2 lr;

			synchronized (this.loader.queue) {
				if (this.loader.stopped) {
					break;
				}

				// 无限等待
				if (this.loader.queue.isEmpty()) {
					try {
						this.loader.queue.wait();
					} catch (InterruptedException e) {
					}
					// After a wake-up or an interrupt, it loops back to check stopped and
					// emptiness again.
					continue;
				}

				lr = (LoadRequest2) this.loader.queue.remove(0);
			}

			Bitmap bitmap = WallpaperImageLoader.loadOrFetchBitmap(lr.source);

			if (lr.callback != null) {
				lr.callback.onBitmapLoaded(bitmap);
			}
		}
	}
}
