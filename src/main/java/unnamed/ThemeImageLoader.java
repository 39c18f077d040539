/*
 * Loads theme images by key through an in-memory map of up to 60 bitmaps, a cache file from
 * StorageUtil.getCacheFile, and an HTTP download that writes that file. load() always answers
 * through a LoadResultHandler message. loadBitmap() returns a memory or disk hit directly and
 * otherwise queues a BitmapDownloadTask that reports through an ImageLoadHandler. Background work
 * runs on a single-thread executor, so loads run one at a time in submit order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThemeImageLoader {
	/**
	 * The garbage collector may clear this reference; getInstance then builds a new loader with an
	 * empty cache and its own executor.
	 */
	static SoftReference instance = null;
	/**
	 * Used by downloadBitmap to post the download-failed notice from a worker thread.
	 */
	public static Handler handler = new NoopHandler();
	private ExecutorService executor = Executors.newFixedThreadPool(1);
	private ConcurrentHashMap bitmapCache = new ConcurrentHashMap();

	private ThemeImageLoader() {

	}

	public static ThemeImageLoader getInstance() {
		ThemeImageLoader loader = instance == null ? null
				: (ThemeImageLoader) instance.get();
		if (loader == null) {
			loader = new ThemeImageLoader();
			instance = new SoftReference(loader);
		}
		return loader;
	}

	public final void load(Context context, String cacheKey, String url,
			final ImageView view, BitmapCallback3 callback) {

		final BitmapCallback3 cb = callback;
		final ImageView v = view;
		Handler handler = new LoadResultHandler(this, cb, v, cacheKey);
		
		// A memory hit is still delivered by message, so the callback never runs inside this call.
		Bitmap bitmap = bitmapCache.containsKey(cacheKey) ? (Bitmap)bitmapCache.get(cacheKey)
                    : null;
		if(bitmap == null){
			executor.submit(new LoadTask(this, context, cacheKey,
					url, handler));
		}else{
			Message msg = handler.obtainMessage(0, bitmap);
			handler.sendMessage(msg);
		}
		return;

	}

	public final Bitmap loadBitmap(Context context, String cacheKey, String url, ImageView imageView,TextView textView,String detailUrl,ImageCallback callback){
		ImageLoadHandler imageLoadHandler = new ImageLoadHandler(this,callback,imageView,textView,detailUrl);
		// Unlike load, memory and disk hits are returned synchronously.
		Bitmap bitmap = bitmapCache.containsKey(cacheKey)?(Bitmap)this.bitmapCache.get(cacheKey):null;
		if(bitmap != null){
			return bitmap;
		}
		File file = StorageUtil.getCacheFile(context, cacheKey);
		if(file.exists()){
			try{
				// files this small are treated as broken downloads
				if(fileLength(file.getPath())<52){
					file.delete();
				}else {
					bitmap = BitmapFactory.decodeFile(file.getPath());
				}
			}catch (Exception e){
				e.printStackTrace();
				bitmap = null;
			}
			if(bitmap != null){
				cacheBitmap(cacheKey, bitmap);
				return bitmap;
			}
		}
		// Returns null now; the downloaded image arrives later through imageLoadHandler.
		executor.submit(new BitmapDownloadTask(this, context,cacheKey,url,imageLoadHandler));
		return null;
	}

	public static Bitmap downloadBitmap(Context context, String cacheKey,
			String url) {
		Bitmap bitmap = null;
		File file = StorageUtil.getCacheFile(context, cacheKey);
		// An existing cache file is deleted and null is returned without downloading, so the next
		// request starts clean.
		if (file.exists()) {
			file.delete();
		} else {
			FileOutputStream fos = null;
			InputStream in = null;
			HttpURLConnection conn = null;
			try {
				URL myurl = new URL(url);
				conn = (HttpURLConnection) myurl
						.openConnection();

				conn.setDoInput(true);
				conn.setConnectTimeout(5000);
				conn.setReadTimeout(20000);
				conn.connect();
				// Any other status returns null without creating the cache file.
				if (conn.getResponseCode() == 200) {
					in = conn.getInputStream();
					fos = new FileOutputStream(file);
					int downloadLen = 0;
					byte[] buffer = new byte[1024];
					do {
						int count = in.read(buffer);
						if (count < 0) {
							break;
						}
						fos.write(buffer, 0, count);
						downloadLen += count;
					} while (true);

					fos.flush();
					fos.close();

					// Downloads shorter than 52 bytes are deleted and yield null.
					if (downloadLen < 52) {
						if (file.exists()) {
							file.delete();
						}
						Bitmap localBitmap1 = null;
						return localBitmap1;
					} else {
						bitmap = BitmapFactory.decodeFile(file.getPath());
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				// The user notice is posted only when the error message matches the downfailed
				// string or storage has no free space. The partial file is always removed.
				if ((e.getMessage() != null && e
						.getMessage().equals(
								context
										.getString(StringResourceIds.downfailed_errstr)))
						|| !StorageUtil.hasFreeSpace()) {
					Handler handler = ThemeImageLoader.handler;
					Runnable task = new ShowDownloadFailedTask(context);
					handler.post(task);
				}
				if (file.exists()) {
					file.delete();
				}								
			} catch (Exception e) {
				e.printStackTrace();
				// Non-IO failures return null; the file may remain and is deleted by the next
				// call.
				return null;
			} finally {
				WallpaperImageLoader.closeQuietly(fos);
				WallpaperImageLoader.closeQuietly(in);
				if (conn != null) conn.disconnect();
			}
		}
		return bitmap;
	}

	public static long fileLength(String filenamePath) {
		long length = 0;
		try {
			File f = new File(filenamePath);
			// File.length gives 0 for a missing file, so missing, empty and unreadable files all
			// report 0.
			length = f.length();
		} catch (Exception localException) {

		}
		return length;
	}

	final void cacheBitmap(String key, Bitmap bitmap) {
		// At 60 entries one key is dropped first: whichever the ConcurrentHashMap key iterator
		// yields first, which follows hash order, not age. Re-putting an existing key at 60 also
		// evicts one.
		if (bitmapCache.size() >= 60) {
			bitmapCache.remove(bitmapCache.keySet().iterator().next());
		}
		bitmapCache.put(key, bitmap);
	}
}
