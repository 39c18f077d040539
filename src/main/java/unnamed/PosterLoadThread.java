/*
 * Loads one banner image on a background thread. It first tries a cached file on storage;
 * otherwise it downloads and decodes the image and writes it back to that cache as a JPEG. run
 * records the result on the shared BannerInfo and then calls the listener. So setListener must be
 * called before start whenever a gallery was given and the poster ends up cached.
 */
package unnamed;

import android.graphics.Bitmap;

import com.baidu.common.ui.view.YoukuGallery;
import com.baidu.wallpaper.WallpaperApp;
import com.baidu.wallpaperex.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class PosterLoadThread extends Thread
{
  private PosterCallback listener;
  private BannerInfo poster;
  private YoukuGallery youKuGallery;

  public PosterLoadThread(BannerInfo paramBannerInfo, YoukuGallery paramYoukuGallery)
  {
    this.poster = paramBannerInfo;
    this.youKuGallery = paramYoukuGallery;
    setName("LoadPosterThread");
  }

  /**
   * Returns the cached bitmap if a usable file exists, otherwise the downloaded one, or null when
   * the download fails. The cache name comes from FileNameUtils applied to imageUrl under the
   * home-data save path, so the read and the write use the same file.
   */
  private Bitmap loadBitmap(BannerInfo paramBannerInfo)
  {
    Bitmap localBitmap;
    try
    {
      String str2 = this.youKuGallery.getContext().getString(R.string.download_homedata_save_path);
      String str3 = FileNameUtils.toFileName(paramBannerInfo.imageUrl);
      File localFile3 = WallpaperFiles.getStorageFile(this.youKuGallery.getContext(), str2 + str3);
      // a cached file this small is treated as broken
      if (localFile3.length() < 10000L)
        localFile3.delete();
      // A missing file has length 0, so it also takes the delete branch above. exists then fails
      // and control falls through to the download.
      if (localFile3.exists())
      {
        localBitmap = WallpaperImageLoader.decodeBitmapFile(localFile3.getPath());
        // A file that exists but fails to decode is not deleted here. The download below replaces
        // it when storage is mounted, since FileOutputStream truncates it.
        if (localBitmap != null)
          return localBitmap;
      }
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
    }
    try
    {
      new AspectFitSize(paramBannerInfo.width, paramBannerInfo.height, WallpaperUtils.getDisplayWidth(WallpaperApp.getInstance().getBaseContext()), WallpaperUtils.getScaledWidth(WallpaperApp.getInstance().getBaseContext()));
      // The download address comes from buildScreenImageUrl rather than from imageUrl directly,
      // with 8000-byte buffers on both sides.
      BufferedInputStream localBufferedInputStream = new BufferedInputStream(new URL(WallpaperImageLoader.buildScreenImageUrl(paramBannerInfo.imageUrl)).openStream(), 8000);
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(localByteArrayOutputStream, 8000);
      try
      {
        copyStream(localBufferedInputStream, localBufferedOutputStream);
      }
      finally
      {
        localBufferedInputStream.close();
      }
      // Flushing moves the buffered tail into the byte array; without it, the last partial
      // 8000-byte block would be missing from the decode.
      localBufferedOutputStream.flush();
      localBitmap = WallpaperImageLoader.decodeBitmapBytes(localByteArrayOutputStream.toByteArray());
      String str1 = FileNameUtils.toFileName(paramBannerInfo.imageUrl);
      // The cache write is skipped when decoding failed or external storage is not mounted. Write
      // errors are only printed, so the decoded bitmap is returned either way.
      if ((localBitmap != null) && (WallpaperFiles.isExternalStorageMounted()))
      {
        try
        {
          String str4 = this.youKuGallery.getContext().getString(R.string.download_homedata_save_path);
          File localFile1 = WallpaperFiles.getStorageFile(this.youKuGallery.getContext(), str4 + str1);
          localFile1.createNewFile();
          FileOutputStream localFileOutputStream = new FileOutputStream(localFile1);
          // Saved as JPEG at quality 100 whatever the downloaded format was, so later cache reads
          // decode a re-encoded image.
          localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
          localFileOutputStream.flush();
          localFileOutputStream.close();
        }
        catch (FileNotFoundException localFileNotFoundException)
        {
          localFileNotFoundException.printStackTrace();
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
        }
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      // Only IOException becomes a null result here; other exceptions from the download leave
      // loadBitmap and end run.
      localBitmap = null;
    }
    return localBitmap;
  }

  /**
   * Copies 256 bytes at a time until read returns -1. It neither flushes nor closes either stream;
   * the caller does that.
   */
  private static void copyStream(InputStream paramInputStream, OutputStream paramOutputStream)
    throws IOException
  {
    byte[] arrayOfByte = new byte[256];
    while (true)
    {
      int i = paramInputStream.read(arrayOfByte);
      if (i < 0)
        break;
      paramOutputStream.write(arrayOfByte, 0, i);
    }
  }

  @Override
  public final void run()
  {
    // loaded is true only while loadBitmap runs and is reset to false right after it returns.
    this.poster.loaded = true;
    this.poster.bitmap = loadBitmap(this.poster);
    this.poster.loaded = false;
    // cached is set here but never cleared, so a poster cached by an earlier run stays marked even
    // if this load returned null.
    if (this.poster.bitmap != null)
      this.poster.cached = true;
    // The listener is called only when a gallery was given and the poster is cached, and it runs
    // on this worker thread, not the UI thread.
    if ((this.youKuGallery != null) && (this.poster.cached))
    {
      PosterCallback localPosterCallback = this.listener;
      String str = this.poster.imageUrl;
      localPosterCallback.onLoadComplete();
    }
  }

  public final void setListener(PosterCallback paramPosterCallback)
  {
    this.listener = paramPosterCallback;
  }
}
