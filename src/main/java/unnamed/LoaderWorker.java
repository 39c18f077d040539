/*
 * Background loop for ImageLoader that takes requests from the shared queue under the queue's
 * lock. For each request it makes sure the image file is cached, then decodes that file for the
 * request's callback outside the lock. It waits while the queue is empty and returns once stopped
 * is set.
 */
package unnamed;

import android.graphics.BitmapFactory;

final class LoaderWorker implements Runnable {
    
    final ImageLoader loader;
    
    LoaderWorker(ImageLoader loader) {
        this.loader = loader;
    }
    
    @Override
    public final void run() {
        while (true) {
            LoadRequest item = null;
            
            synchronized (loader.queue) {
                if (loader.stopped)
                    return;
                
                if (loader.queue.isEmpty()) {
                    try {
                        loader.queue.wait();
                    } catch (InterruptedException exception) {
                        
                    }
                    // After a wake-up or an interrupt, the loop checks stopped and the queue
                    // again.
                    continue;
                } else {
                    item = (LoadRequest) loader.queue.remove(0);
                }
            }
            
            ImageData image = item.image;
            BitmapCallback2 callback = item.callback;
            WallpaperImageLoader.ensureCachedBitmap(image, item.flag);
            // The cached file is decoded for the callback; null when it could not be fetched.
            if (callback != null)
                callback.onBitmapLoaded(BitmapFactory.decodeFile(WallpaperFiles.getImageCacheFile(image.contsign).getPath()));
        }
    }
}
