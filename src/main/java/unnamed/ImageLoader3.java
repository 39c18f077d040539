/*
 * Loads bitmaps for image records from per-type storage folders, keeps decoded ones in a small
 * soft-reference map, and downloads missing files on a two-thread pool. loadLargeBitmap,
 * loadItemBitmap and loadSourceBitmap try the map first, then a file over 52 bytes on disk, and
 * otherwise submit a task. The item, large and source tasks call downloadBitmap, store the bitmap
 * under the same "type,fileName" key, and message a Handler built in the calling method, which
 * passes it to the caller's callback. Types 1 to 3 pick a folder from string resources; type 4
 * uses WallpaperImageLoader.findSavedFile.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.widget.ImageView;

import com.baidu.wallpaper.WallpaperApp;
import com.baidu.wallpaperex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader3 {
	static ImageLoader3 instance = null;
	
	/**
	 * Creates the instance on first use; the constructor is private, so all callers share one
	 * bitmapCache.
	 */
	public static ImageLoader3 getInstance() {
		if (instance == null)
			instance = new ImageLoader3();
		return instance;
	}

	static boolean busy = false;
	
	/**
	 * Keys are "type,fileName", for example "2,abc". Values are SoftReferences to Bitmaps, so
	 * get() may return null after a GC. Pool tasks also write into this map from their own
	 * threads, so it is a concurrent map.
	 */
	ConcurrentHashMap bitmapCache = new ConcurrentHashMap();
	static final Integer zero = Integer.valueOf(0);
	public static boolean disabled = false;
	/**
	 * downloadBitmap runs on pool threads and posts ToastRunnable through this handler.
	 */
	public static Handler uiHandler = new EmptyHandler();
	
	/**
	 * At most two loads run at once; further tasks wait in the pool's queue in submission order.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(2);
	
	private ImageLoader3() {
		
	}
	/**
	 * Synchronous: returns the bitmap or null and never downloads. A type outside 1 to 4 leaves
	 * savefolder null, so the path starts with the text "null".
	 */
	public final Bitmap loadLocalBitmap(Context context, String fileName, int type) {
		String savefolder = null;
		Bitmap bitmap = null;
		if (type == 1)
			savefolder = context.getString(R.string.download_thum_save_path);
		else if (type == 2)
			savefolder = context.getString(R.string.download_large_save_path);
		else if (type == 3)
			savefolder = context.getString(R.string.download_source_save_path);
		
		String key = String.valueOf(type) + "," + fileName;
		File file;
		// Eviction is all-or-nothing: a call that finds five or more entries empties the map, so a
		// hit needs the key to have been stored since the last clear.
		if (bitmapCache.size() > 4) {
			bitmapCache.clear();
		}
		// A cleared soft reference is not removed here; the code falls through to a disk load, and
		// put then replaces the entry.
		if (bitmapCache.containsKey(key)){
			SoftReference ref = (SoftReference)bitmapCache.get(key);
			bitmap = (Bitmap)ref.get();
			if (bitmap != null) {
				return bitmap;
			}
		}
		DebugLog.logInfo("Download", "begin load picture" + fileName);
		// Type 4 finds its file through findSavedFile instead of a save folder.
		if (type == 4)
			file = WallpaperImageLoader.findSavedFile(fileName);
		else
			file = WallpaperFiles.getStorageFile(context, savefolder + fileName);
		
		// Files of 52 bytes or less count as missing, and the method returns null.
		if (file.exists() && FileSizeUtils.getFileLength(file.getPath()) > 52) {
			
			try{
				// Type 4 decodes at display width and grid ratio height through
				// decodeSampledBitmap; the other types decode the whole file.
				if(type == 4)
					bitmap = WallpaperImageLoader.decodeSampledBitmap(file, WallpaperUtils.getDisplayWidth(WallpaperApp.getInstance().getBaseContext()), 
							WallpaperUtils.getGridItemRatioHeight(WallpaperApp.getInstance().getBaseContext()));
				else
					bitmap = WallpaperImageLoader.decodeBitmapFile(file.getPath());
			}catch(Exception e) {
				e.printStackTrace();
			}
			
			// Only successful decodes are cached; a decode exception is printed and null is
			// returned.
			if (bitmap != null) {
				SoftReference ref = new SoftReference(bitmap);
				bitmapCache.put(key, ref);
			}
		}
		return bitmap;
	}
	
	/**
	 * Returns a bitmap at once when the map or disk has one and also calls callback.onLoaded
	 * synchronously; otherwise it returns null and reports later.
	 */
	public final Bitmap loadLargeBitmap(Context context, String pictureUrl, String fileName, ImageView imgview, ImageViewCallback callback, int position) {
		Bitmap bitmap = null;
		// While disabled is set, nothing is loaded and the callback is not called.
		if (disabled) {
			DebugLog.logInfo("LargePicAdapter--getView", "sssssssssssssssssssssssssss");
			
		} else {
			String savefolder = context.getString(R.string.download_large_save_path);
			File file = WallpaperFiles.getStorageFile(context, savefolder+fileName);
			// The no-argument Handler binds to the calling thread's Looper, so the later onLoaded
			// runs on this thread; the caller therefore needs a Looper.
			LargeImageHandler handler = new LargeImageHandler(this, callback, fileName, imgview, position);
			if (bitmapCache.size() > 4) 
				bitmapCache.clear();
			
			String key = String.valueOf(2) + "," + fileName;
			if (bitmapCache.containsKey(key)) {
				SoftReference ref = (SoftReference)bitmapCache.get(key);
				bitmap = (Bitmap)ref.get();
				if (bitmap != null) {
					callback.onLoaded(bitmap, imgview, position);
					return bitmap;
				}
				// Removes the key whose bitmap was collected before trying the disk.
				bitmapCache.remove(key);
			}
			
			if(file.exists() && FileSizeUtils.getFileLength(file.getPath()) > 52) {
				try {
					bitmap = WallpaperImageLoader.decodeBitmapFile(file.getPath());
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if (bitmap != null) {
					bitmapCache.put(key, new SoftReference(bitmap));
					callback.onLoaded(bitmap, imgview, position);
					return bitmap;
				}
			}
			
			// A file that exists but is too small or failed to decode is reported as null without
			// a download; only a missing file starts LargeImageTask.
			if(file.exists())
				callback.onLoaded(null,imgview,position);
			else
				executor.submit(new LargeImageTask(this, context, pictureUrl, fileName, handler));
		}
		return bitmap;
	}
	
	/**
	 * Types 1 to 3, reporting through onItemLoaded. A key whose reference was cleared is loaded
	 * again from disk or downloaded.
	 */
	public final Bitmap loadItemBitmap(int type, Context context, ImageData data, ImageView imgview, ImageViewCallback callback) {

		String savefolder = null;
		String fileName = null;

		// A type other than 1 to 3 leaves both fileName and savefolder null.
		if (type == 1) {
			savefolder = context.getString(R.string.download_thum_save_path);
			fileName = data.contsign;
		} else if (type == 2) {
			savefolder = context.getString(R.string.download_large_save_path);
			fileName = data.contsign;
		} else if (type == 3) {
			savefolder = context.getString(R.string.download_source_save_path);
			fileName = data.contsign;
		}
		
		File file = WallpaperFiles.getStorageFile(context, savefolder+fileName);
		// As in loadLargeBitmap, this handler binds to the calling thread's Looper, and
		// ItemImageTask's result arrives on that thread.
		ItemImageHandler handler = new ItemImageHandler(this, callback, data, imgview);

		if (bitmapCache.size() > 4) {
			bitmapCache.clear();
		}
		
		String key = String.valueOf(type)+","+fileName;
		Bitmap bitmap = null;
		if (bitmapCache.containsKey(key)) {
			SoftReference ref = (SoftReference)bitmapCache.get(key);
			bitmap = (Bitmap)ref.get();
			// On a hit, onItemLoaded is called at once; bitmap stays non-null, so the disk load
			// below is skipped and the hit is returned.
			if (bitmap != null) {
				callback.onItemLoaded(bitmap, data, imgview);
			}
		}
		if (bitmap == null) {
			if(file.exists() && FileSizeUtils.getFileLength(file.getPath()) > 52) {
				try {
					// These options mark the decoded pixels as purgeable by the system.
					BitmapFactory.Options option = new BitmapFactory.Options();
					option.inPurgeable = true;
					option.inInputShareable = true;
					bitmap = WallpaperImageLoader.decodeFileWithOptions(file.getPath(), option);
				} catch (Exception e) {
					e.printStackTrace();
					bitmap = null;
				}
				
				if (bitmap != null) {
					
					bitmapCache.put(key, new SoftReference(bitmap));
					callback.onItemLoaded(bitmap, data, imgview);
					return bitmap;
				}
				
			} 
			
			// Reached when the file is missing, too small or fails to decode; no callback happens
			// until the task sends a bitmap.
			executor.submit(new ItemImageTask(this, type, data, context, fileName, handler));
		}
		return bitmap;
	}
	
	/**
	 * Same flow as loadItemBitmap, fixed to type 3, and it reports the list position through
	 * PositionedCallback.
	 */
	public final Bitmap loadSourceBitmap(Context context, ImageData data, ImageView imgview, int position, PositionedCallback callback) {
		String savefolder = null;
		String fileName = null;
		
		savefolder = context.getString(R.string.download_source_save_path);
		fileName = data.contsign;
		
		File file = WallpaperFiles.getStorageFile(context, savefolder+fileName);
		PositionedItemHandler handler = new PositionedItemHandler(this, callback, data, imgview, position);

		if (bitmapCache.size() > 4) {
			bitmapCache.clear();
		}
		
		String key = String.valueOf(3)+","+fileName;
		Bitmap bitmap = null;
		if (bitmapCache.containsKey(key)) {
			SoftReference ref = (SoftReference)bitmapCache.get(key);
			bitmap = (Bitmap)ref.get();
			if (bitmap != null) {
				callback.onLoaded(bitmap, data, imgview, position);
			}
		}
		if (bitmap == null) {
			if(file.exists() && FileSizeUtils.getFileLength(file.getPath()) > 52) {
				
				// Unlike the other loaders, this method does not catch a decode exception, so it
				// reaches the caller.
				bitmap = WallpaperImageLoader.decodeBitmapFile(file.getPath());
				if (bitmap != null) {
					bitmapCache.put(key, new SoftReference(bitmap));
					callback.onLoaded(bitmap, data, imgview, position);
					return bitmap;
				}
				
			} 
			executor.submit(new SourceImageTask(this, data, context, fileName, handler));
		}
		return bitmap;
	}
	
	/**
	 * Always downloads through ProcessImageTask, with no cache or disk check; results come back as
	 * ResultHandler messages.
	 */
	public final void requestImage(Context context, ImageData image, ImageResultListener callback) {
		String fileName = image.contsign;
		
		ResultHandler handler = new ResultHandler(this, callback, image);
		
		executor.submit(new ProcessImageTask(this, image, context, fileName, handler));
	}
	
	/**
	 * Runs on pool threads. An existing file is decoded with no network request; otherwise the URL
	 * is fetched into fileName plus ".tmp" and renamed into place. Any exception leaves the result
	 * null.
	 */
	public static Bitmap downloadBitmap(int type, Context context, String url, String fileName) {
		String savefolder = null;
		Bitmap bitmap = null;
		if (type == 1)
			savefolder = context.getString(R.string.download_thum_save_path);
		else if (type == 2)
			savefolder = context.getString(R.string.download_large_save_path);
		else if (type == 3)
			savefolder = context.getString(R.string.download_source_save_path);
		
		File file = WallpaperFiles.getStorageFile(context, savefolder + fileName);
		File tmpfile = WallpaperFiles.getStorageFile(context, savefolder + fileName + ".tmp");
		if(file.exists()){
			bitmap = WallpaperImageLoader.decodeBitmapFile(file.getPath());
			return bitmap;
		}
		try {
			if (tmpfile.exists()) {
				tmpfile.delete();
			}
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			connection.setDoInput(true);
			connection.setRequestMethod("GET");
			// Uses a 5 s connect timeout and a 20 s read timeout, and sets both again on each
			// retry connection.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(20000);
			connection.setRequestProperty("Referer", ".wallpaper.example");
			
			// retries while the server answers with an error or an almost empty body
			int i = 3;
			// Allows up to four attempts (i = 3, 2, 1, 0). A non-200 code, or a 200 with a length
			// of 52 bytes or less, or unknown (-1), decrements i and is retried on a fresh
			// connection.
			while (i >= 0) {
				
				connection.connect();
				int code = connection.getResponseCode();
				
				if (code == 200 && connection.getContentLength() > 52) {
					break;
				}
				connection.disconnect();
				connection = (HttpURLConnection)new URL(url).openConnection();
				connection.setDoInput(true);
				connection.setRequestMethod("GET");
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(20000);
				connection.setRequestProperty("Referer", ".wallpaper.example");
				i--;
			}

			// i is 0 or more only when the loop broke on a good response; after four failed
			// attempts i is -1 and null is returned.
			if (i >= 0) {
				InputStream is = null;
				OutputStream os = null;
				try {
					is = connection.getInputStream();
					// The copy goes to the temp file because the loaders test file.exists(), so
					// the real name appears only once the copy completes.
					os = new FileOutputStream(tmpfile);
					byte[] buf = new byte[1024];
					do {
						int len = is.read(buf);
						
						if(len < 0)
							break;
						os.write(buf, 0, len);
					} while (true);
					os.flush();
				} finally {
					WallpaperImageLoader.closeQuietly(os);
					WallpaperImageLoader.closeQuietly(is);
					connection.disconnect();
				}
				// The rename publishes the finished download under the name the loaders read.
				tmpfile.renameTo(file);
				bitmap = WallpaperImageLoader.decodeBitmapFile(file.getPath());
			}
		} catch (IOException ie) {
			ie.printStackTrace();
			// A toast is posted only when the message equals the downfailed_errstr resource or
			// hasFreeSpace reports no space; both files are then deleted, so no partial file is
			// reused.
			if((null != ie.getMessage() && ie.getMessage().equals(context.getString(R.string.downfailed_errstr))) || (!WallpaperFiles.hasFreeSpace())) {
				uiHandler.post(new ToastRunnable(context));
			}
			tmpfile.delete();
			file.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}
	
	/**
	 * Checks existence only, unlike the loaders, so a file of 52 bytes or less still counts as
	 * cached.
	 */
	public static boolean isCached(Context context, String fileName, int type) {
		String savefolder = null;
		
		if (type == 1)
			savefolder = context.getString(R.string.download_thum_save_path);
		else if (type == 2)
			savefolder = context.getString(R.string.download_large_save_path);
		else if (type == 3)
			savefolder = context.getString(R.string.download_source_save_path);
		
		File file = WallpaperFiles.getStorageFile(context, savefolder + fileName);
		return file.exists();
	}
	
	/**
	 * Decodes a grid-sized bitmap and caches it under "7,fileName", apart from the type keys. It
	 * also writes an image-cache copy when that file is missing or 52 bytes or less.
	 */
	public final Bitmap loadThumbnail(Context context, String fileName, int type) {
		String savefolder = null;
		Bitmap bitmap = null;
		
		if (type == 1)
			savefolder = context.getString(R.string.download_thum_save_path);
		else if (type == 2)
			savefolder = context.getString(R.string.download_large_save_path);
		else if (type == 3)
			savefolder = context.getString(R.string.download_source_save_path);
		
		String key = "7"+","+fileName;
		
		File file;
		if (bitmapCache.size() > 4) {
			bitmapCache.clear();
		}
		if (bitmapCache.containsKey(key)){
			SoftReference ref = (SoftReference)bitmapCache.get(key);
			bitmap = (Bitmap)ref.get();
			if (bitmap != null) {
				return bitmap;
			}
		}
		if(type == 4)
			file = WallpaperImageLoader.findSavedFile(fileName);
		else
			file = WallpaperFiles.getStorageFile(context, savefolder + fileName);
		if (file.exists() && FileSizeUtils.getFileLength(file.getPath()) > 52) {
			int height = WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext());
			int width = WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext());
			// decodeScaled subsamples the image to roughly grid size, then scaleBitmap sizes it to
			// width by height.
			bitmap = decodeScaled(file,width,height);
			if(bitmap != null)
				bitmap = WallpaperImageLoader.scaleBitmap(bitmap, width, height);
			
			File file1 = WallpaperFiles.getImageCacheFile(fileName);
			if(!file1.exists() || FileSizeUtils.getFileLength(file1.getPath()) <= 52) {
				Bitmap cachebit = ThumbnailUtils.extractThumbnail(bitmap, width, height);
				WallpaperFiles.saveBitmap(cachebit, file1);
			}
			if (bitmap != null) {
				SoftReference ref = new SoftReference(bitmap);
				bitmapCache.put(key, ref);
			}
		}
		return bitmap;
	}
	/**
	 * Decodes the bounds first, then the pixels with a computed inSampleSize. Non-positive sizes
	 * leave options null, so the full image is decoded; an OutOfMemoryError yields null.
	 */
	private static Bitmap decodeScaled(File file, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;
		if ((file != null) && file.exists()) {
			BitmapFactory.Options options = null;
			if ((reqWidth > 0) && (reqHeight > 0)) {
				int reqSize = Math.min(reqWidth, reqHeight);
				int reqArea = reqWidth * reqHeight;
				options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				WallpaperImageLoader.decodeFileWithOptions(file.getPath(), options);
				options.inSampleSize = calculateSampleSize(options, reqSize, reqArea);
				options.inJustDecodeBounds = false;
				options.inInputShareable = true;
				options.inPurgeable = true;
			} 
			try {
				bitmap = WallpaperImageLoader.decodeFileWithOptions(file.getPath(), options);
			} catch(OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}
	
	/**
	 * Uses the outWidth and outHeight filled by the bounds-only decode. Example: a 2000x1500 image
	 * for a 300x200 grid gives reqArea 60000 and initialSize ceil(sqrt(50)) = 8. lowerBound is
	 * min(10, 7) = 7, so 8 is kept and returned.
	 */
	private static int calculateSampleSize(BitmapFactory.Options options, int reqSize, int reqArea) {
		int initialSize;
		double width = options.outWidth;
		double height = options.outHeight;
		double initialArea = width * height;
		if (reqArea == -1) {
			initialSize = 1;
		} else {
			initialSize = (int) Math.ceil(Math.sqrt(initialArea / reqArea));
		}

		// lowerBound is how many times reqSize fits along each side, taking the smaller count;
		// when it is at least initialSize, it replaces initialSize.
		int lowerBound = reqSize == -1 ? 128 : (int) Math.min(Math.floor(width / reqSize), Math.floor(height / reqSize));

		if (lowerBound >= initialSize) {
			if ((reqArea == -1) && (reqSize == -1)) {
				initialSize = 1;
			} else if (reqSize != -1) {
				initialSize = lowerBound;
			}
		}
		
		// Up to 8, the smallest power of two at least initialSize is returned, so 3 becomes 4 and
		// 5 becomes 8.
		if (initialSize <= 8) {
			int size = 1;

			while (size < initialSize) {
				size <<= 1;
			}
			return size;
		}

		// Above 8 the size rounds up to a multiple of 8. A 4000x3000 image for 300x200 gives
		// initialSize 15 and lowerBound 15, so the result is 8 * ((15 + 7) / 8) = 16.
		return 8 * ((initialSize + 7) / 8);
	}
}
