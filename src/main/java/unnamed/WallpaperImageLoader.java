/*
 * Builds signed image-service URLs, downloads and decodes bitmaps, and manages the on-disk copies
 * of wallpapers. Every URL builder follows one pattern: the channel-specific base URL, a
 * width_height size, a quality and a sec time token. Then come a di hash over a fixed prefix plus
 * that same token plus the source, a type number from 0 to 4, and the source. Loaders check a
 * cache file first, fetch through downloadBitmap on a miss and write the result back through
 * WallpaperFiles. Full wallpapers are saved as name.jpg under the external Pictures folder.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.baidu.wallpaper.WallpaperApp;
import com.baidu.wallpaperex.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class WallpaperImageLoader
{

    public WallpaperImageLoader()
    {
    }

    /**
     * Type 1 request sized to one grid cell at thumbQuality. The token is read once into l so that
     * sec and the hashed input carry the same value.
     */
    public static String buildSmallImageUrl(String s)
    {
        long l = getTimeToken();
        return (new StringBuilder(String.valueOf(baseUrl))).append("&size=f").append(WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext())).append("_").append(WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext())).append("&quality=").append(thumbQuality).append("&sec=").append(l).append("&di=").append(FileNameUtils.hash((new StringBuilder("SIGN_KEY_PLACEHOLDER")).append(l).append(s).toString())).append("&type=1&src=").append(s).toString();
    }

    /**
     * Type 2 request sized to the display width by the grid's ratio height.
     */
    public static String buildMediumImageUrl(String s)
    {
        long l = getTimeToken();
        return (new StringBuilder(String.valueOf(baseUrl))).append("&size=f").append(WallpaperUtils.getDisplayWidth(WallpaperApp.getInstance().getBaseContext())).append("_").append(WallpaperUtils.getGridItemRatioHeight(WallpaperApp.getInstance().getBaseContext())).append("&quality=").append(thumbQuality).append("&sec=").append(l).append("&di=").append(FileNameUtils.hash((new StringBuilder("SIGN_KEY_PLACEHOLDER")).append(l).append(s).toString())).append("&type=2&src=").append(s).toString();
    }

    /**
     * Type 0 request sized to half width by banner height; loadBitmapWithCallback uses it for
     * cover images.
     */
    private static String buildLargeImageUrl(String s)
    {
        long l = getTimeToken();
        return (new StringBuilder(String.valueOf(baseUrl))).append("&size=f").append(WallpaperUtils.getHalfWidth(WallpaperApp.getInstance().getBaseContext())).append("_").append(WallpaperUtils.getBannerHeight(WallpaperApp.getInstance().getBaseContext())).append("&quality=").append(thumbQuality).append("&sec=").append(l).append("&di=").append(FileNameUtils.hash((new StringBuilder("SIGN_KEY_PLACEHOLDER")).append(l).append(s).toString())).append("&type=0&src=").append(s).toString();
    }

    // Local time in seconds corrected by the stored offset to the server clock
    private static long getTimeToken()
    {
        // With no stored gap, or if AppConfig throws, the gap is 0 and the token is plain device
        // time. Example: a gap of 30 and a local clock of 1000000 s give 1000030.
        long l = 0L;
        try
        {
            l = AppConfig.getInstance().getLong(AppConfig.keyTimeGap);
        }
        catch (Exception exception) { }
        DebugLog.info("WallpaperImageLoader", (new StringBuilder("gap:   ")).append(l).toString());
        return l + System.currentTimeMillis() / 1000L;
    }

    public static String getResourceListUrl()
    {
        return "http://app.image.wallpaper.example/app?reqtype=resource&appname=wallpaper&from=2";
    }

    /**
     * The raw device ID is appended without URL encoding.
     */
    public static String getUuidUrl()
    {
        return (new StringBuilder("http://app.image.wallpaper.example/app?appname=wallpaper&reqname=0&uuid=")).append(((TelephonyManager)WallpaperApp.getInstance().getBaseContext().getSystemService("phone")).getDeviceId()).toString();
    }

    /**
     * Type 3 request sized to the display width by the scaled width.
     */
    public static String buildScreenImageUrl(String s)
    {
        long l = getTimeToken();
        return (new StringBuilder(String.valueOf(baseUrl))).append("&size=f").append(WallpaperUtils.getDisplayWidth(WallpaperApp.getInstance().getBaseContext())).append("_").append(WallpaperUtils.getScaledWidth(WallpaperApp.getInstance().getBaseContext())).append("&quality=").append(thumbQuality).append("&sec=").append(l).append("&di=").append(FileNameUtils.hash((new StringBuilder("SIGN_KEY_PLACEHOLDER")).append(l).append(s).toString())).append("&type=3&src=").append(s).toString();
    }

    /**
     * Type 4 request at fullQuality. Its size keeps a window shape derived from the screen and
     * never exceeds the image's own width or height.
     */
    public static String buildFitImageUrl(ImageData imagedata)
    {
        int i = WallpaperUtils.getScreenHeight(WallpaperApp.getInstance().getBaseContext());
        int j = WallpaperUtils.getScreenWidth(WallpaperApp.getInstance().getBaseContext());
        // The shorter screen side is doubled, then the pair is swapped if needed so that j is the
        // longer side and f = i / j is at most 1.
        if(i > j)
            j *= 2;
        else
        if(j > i)
            i *= 2;
        if(j < i)
        {
            int k = j;
            j = i;
            i = k;
        }
        float f = (float)i / (float)j;
        // The side that exceeds the image is clamped first, the other side is derived from f, and
        // that side is clamped again if it overshoots. Example: a screen of width 400 and height
        // 800 gives i = 800, j = 800 and f = 1. An image 1000 wide and 600 high then clamps i to
        // 600 and j to 600, so the size is 600_600.
        if(i > imagedata.getHeight())
        {
            i = imagedata.getHeight();
            j = (int)((float)i / f);
            if(j > imagedata.getWidth())
            {
                j = imagedata.getWidth();
                i = (int)((float)j * f);
            }
        } else
        if(j > imagedata.getWidth())
        {
            j = imagedata.getWidth();
            i = (int)((float)j * f);
            if(i > imagedata.getHeight())
            {
                i = imagedata.getHeight();
                j = (int)((float)i / f);
            }
        }
        // The image's object URL is the source for both di and src.
        long l = getTimeToken();
        return (new StringBuilder(String.valueOf(baseUrl))).append("&size=f").append(j).append("_").append(i).append("&quality=").append(fullQuality).append("&sec=").append(l).append("&di=").append(FileNameUtils.hash((new StringBuilder("SIGN_KEY_PLACEHOLDER")).append(l).append(imagedata.getObjUrl()).toString())).append("&type=4&src=").append(imagedata.getObjUrl()).toString();
    }

    /**
     * Decodes with purgeable, shareable pixel memory. It picks ARGB_8888 only when totalMemory is
     * at least 0x20000000 bytes (512 MiB), and otherwise RGB_565 at half the bytes per pixel.
     * While totalMemory is still 0, every decode uses RGB_565. An exception gives null after a GC
     * request.
     */
    public static Bitmap decodeBitmapFile(String s)
    {
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inInputShareable = true;
            if(DeviceUtils.totalMemory >= 0x20000000L)
                options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
            else
                options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
            return BitmapFactory.decodeFile(s, options);
        }
        catch(Exception exception)
        {
            System.gc();
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Leaves every decoding choice to the caller's options; exceptions are printed and give null.
     */
    public static Bitmap decodeFileWithOptions(String s, android.graphics.BitmapFactory.Options options)
    {
        Bitmap bitmap;
        try
        {
            bitmap = BitmapFactory.decodeFile(s, options);
        }
        catch(Exception exception)
        {
            System.gc();
            exception.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Same memory rule as decodeBitmapFile, applied to the whole array; a null array throws inside
     * the try and so returns null.
     */
    public static Bitmap decodeBitmapBytes(byte abyte0[])
    {
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inInputShareable = true;
            if(DeviceUtils.totalMemory >= 0x20000000L)
                options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
            else
                options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
            return BitmapFactory.decodeByteArray(abyte0, 0, abyte0.length, options);
        }
        catch(Exception exception)
        {
            System.gc();
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same memory rule as decodeBitmapFile. The stream stays open for the caller to close, the
     * padding Rect is discarded, and exceptions return null without a stack trace.
     */
    public static Bitmap decodeBitmapStream(InputStream inputstream)
    {
        Bitmap bitmap;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inInputShareable = true;
            if(DeviceUtils.totalMemory >= 0x20000000L)
                options.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
            else
                options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeStream(inputstream, new Rect(), options);
        }
        catch(Exception exception)
        {
            System.gc();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Decodes with default options; exceptions are printed and give null.
     */
    public static Bitmap decodeBitmapResource(Resources resources, int i)
    {
        Bitmap bitmap;
        try
        {
            bitmap = BitmapFactory.decodeResource(resources, i);
        }
        catch(Exception exception)
        {
            System.gc();
            exception.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Reads the file twice. A bounds-only pass gets the size, then a full decode uses an integer
     * sample size taken from the longer side against its limit: i for width, j for height.
     */
    public static Bitmap decodeSampledBitmap(File file, int i, int j)
    {
        Bitmap bitmap = null;
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        File absoluteFile = file.getAbsoluteFile();
        FileInputStream fileinputstream = null;
        try
        {
            fileinputstream = new FileInputStream(file);
            BitmapFactory.decodeStream(fileinputstream, null, options);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // A failed bounds pass returns null, and the finally block still closes the stream
            // first.
            return bitmap;
        }
        finally
        {
            closeQuietly(fileinputstream);
        }
        int k = options.outWidth;
        int l = options.outHeight;
        options.inSampleSize = 1;
        // Only the longer side is checked, and a square image uses the height branch. Example: a
        // 2000×1000 file with i = 500 gives inSampleSize 2000 / 500 = 4; a 1000×1000 file with j =
        // 300 gives 3.
        if(k > l)
        {
            if(k > i)
                options.inSampleSize = k / i;
        } else
        if(l > j)
            options.inSampleSize = l / j;
        // Bounds mode has to be switched off, or the second pass would again return no pixels.
        options.inJustDecodeBounds = false;
        try
        {
            // A new stream is needed because the first pass consumed and closed the earlier one.
            fileinputstream = new FileInputStream(absoluteFile);
            bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
        finally
        {
            closeQuietly(fileinputstream);
        }
        return bitmap;
    }

    /**
     * Makes sure this image's grid thumbnail is on disk. An existing file is decoded only to log
     * when it cannot be read, and the bitmap is discarded; i appears only in that log line.
     */
    public static void ensureCachedBitmap(ImageData imagedata, int i)
    {
        File file = WallpaperFiles.getImageCacheFile(imagedata.contsign);
        if(file.exists())
        {
            if(null == BitmapFactory.decodeFile(file.getPath()))
                DebugLog.logInfo("LargePiclActivity--onItemSelected", (new StringBuilder("bmp null :")).append(i).toString());
        } else
        {
            new AspectFitSize(400F, (int)((float)(imagedata.getHeight() * 400) / (float)imagedata.getWidth()), WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()), WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext()));
            // On a miss the type 1 thumbnail is fetched and written to the cache file, whatever
            // downloadBitmap returned.
            WallpaperFiles.saveBitmap(downloadBitmap(buildSmallImageUrl(imagedata.getObjUrl())), file);
        }
    }

    /**
     * Calls the callback synchronously on the calling thread, with a bitmap that may be null after
     * a failed download.
     */
    public static void loadBitmapWithCallback(String s, CoverInfo coverinfo, BitmapCallback2 bitmapcallback2)
    {
        new AspectFitSize(coverinfo.width, coverinfo.height, WallpaperUtils.getHalfWidth(WallpaperApp.getInstance().getBaseContext()), WallpaperUtils.getBannerHeight(WallpaperApp.getInstance().getBaseContext()));
        // With external storage mounted, the hashed cache file is used. Otherwise every call
        // downloads again and nothing is stored.
        if(WallpaperFiles.isExternalStorageMounted())
        {
            File file = WallpaperFiles.getHashedCacheFile(s);
            if(file.exists())
                bitmapcallback2.onBitmapLoaded(BitmapFactory.decodeFile(file.getPath()));
            else
            {
                Bitmap bitmap = downloadBitmap(buildLargeImageUrl(s));
                // The callback receives the bitmap before it is written to the cache.
                bitmapcallback2.onBitmapLoaded(bitmap);
                WallpaperFiles.saveBitmap(bitmap, file);
            }
        } else
        {
            bitmapcallback2.onBitmapLoaded(downloadBitmap(buildLargeImageUrl(s)));
        }
    }

    // Retries while the server answers with an error or a body of 52 bytes or less
    private static Bitmap downloadBitmap(String s)
    {
        // Starting at 3 and looping while i >= 0 allows up to four attempts.
        int i = 3;
        Bitmap bitmap;
        try
        {
            HttpURLConnection httpurlconnection = (HttpURLConnection)(new URL(s)).openConnection();
            httpurlconnection.setDoInput(true);
            httpurlconnection.setRequestMethod("GET");
            httpurlconnection.setConnectTimeout(5000);
            httpurlconnection.setRequestProperty("Referer", "image.wallpaper.example");
            httpurlconnection.setReadTimeout(20000);
            while(i >= 0)
            {
                httpurlconnection.connect();
                // getContentLength returns -1 when the length is unknown, so a response without a
                // length is retried like a short body or another code.
                if(httpurlconnection.getResponseCode() == 200 && httpurlconnection.getContentLength() > 52)
                {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    // A body that fails to decode returns null from this attempt with no further
                    // retries. The finally block closes the stream and the connection on every
                    // return path.
                    InputStream inputstream = new BufferedInputStream(httpurlconnection.getInputStream(), 8000);
                    try
                    {
                        return BitmapFactory.decodeStream(inputstream, new Rect(), options);
                    }
                    finally
                    {
                        closeQuietly(inputstream);
                        httpurlconnection.disconnect();
                    }
                }
                // Each attempt uses a new connection object with the same timeouts and Referer,
                // because an HttpURLConnection cannot be connected again after disconnect.
                httpurlconnection.disconnect();
                httpurlconnection = (HttpURLConnection)(new URL(s)).openConnection();
                httpurlconnection.setDoInput(true);
                httpurlconnection.setRequestProperty("Referer", "image.wallpaper.example");
                httpurlconnection.setRequestMethod("GET");
                httpurlconnection.setConnectTimeout(5000);
                httpurlconnection.setReadTimeout(20000);
                i--;
            }
            // All four attempts were rejected.
            return null;
        }
        catch(MalformedURLException exception)
        {
            exception.printStackTrace();
            bitmap = null;
        }
        catch(IOException ioexception)
        {
            // Any I/O failure, including a connect or read timeout, ends the retries at once and
            // returns null.
            ioexception.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Ignores null and swallows IOException, so it can sit in finally blocks without hiding the
     * main result.
     */
    static void closeQuietly(Closeable closeable)
    {
        if(closeable == null)
            return;
        try
        {
            closeable.close();
        }
        catch(IOException ioexception) { }
    }

    /**
     * Copies the URL's content straight into file using default connection settings, with no
     * timeouts or Referer; errors are only printed.
     */
    public static void downloadToFile(String s, File file)
    {
        try
        {
            WallpaperFiles.writeStreamToFile(new BufferedInputStream((new URL(s)).openStream()), file);
        }
        catch(MalformedURLException malformedurlexception)
        {
            malformedurlexception.printStackTrace();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    /**
     * Returns the grid thumbnail from the cache. A file of 52 bytes or less is treated like a
     * missing one, the same threshold downloadBitmap applies to responses.
     */
    public static Bitmap loadOrFetchBitmap(ImageData imagedata)
    {
        File file = WallpaperFiles.getImageCacheFile(imagedata.contsign);
        Bitmap bitmap;
        if(!file.exists() || FileSizeUtils.getFileLength(file.getPath()) <= 52L)
        {
            // Mode 2 fetches the image's own small URL as is and scales the result to exactly one
            // grid cell. Other modes wrap that URL in a signed type 1 request.
            if(2 == imagedata.getMode())
            {
                bitmap = downloadBitmap(imagedata.getSmallImageUrl());
                if(bitmap != null)
                    bitmap = scaleBitmap(bitmap, WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()), WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext()));
            } else
            {
                new AspectFitSize(400F, (int)((float)(imagedata.getHeight() * 400) / (float)imagedata.getWidth()), WallpaperUtils.getGridItemWidth(WallpaperApp.getInstance().getBaseContext()), WallpaperUtils.getGridItemHeight(WallpaperApp.getInstance().getBaseContext()));
                bitmap = downloadBitmap(buildSmallImageUrl(imagedata.getSmallImageUrl()));
            }
            // The result is written back even when the download failed.
            WallpaperFiles.saveBitmap(bitmap, file);
        } else
        {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        }
        return bitmap;
    }

    /**
     * Scales each axis on its own, so the output is exactly i by j and the aspect ratio is not
     * kept. Example: 200×100 to 100×100 uses factors 0.5 and 1.0. The last argument turns on
     * filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int j)
    {
        int k = bitmap.getWidth();
        int l = bitmap.getHeight();
        float f = (float)i / (float)k;
        float f1 = (float)j / (float)l;
        Matrix matrix = new Matrix();
        matrix.postScale(f, f1);
        return Bitmap.createBitmap(bitmap, 0, 0, k, l, matrix, true);
    }

    /**
     * Callers do not wait for the thread, so URLs built before it stores the gap use the previous
     * value.
     */
    public static void startTimeSync()
    {
        (new TimeSyncThread()).start();
    }

    /**
     * Creates only the last folder level if it is missing. The path comes back with a trailing
     * slash so callers can append a file name.
     */
    public static String getPicturesDirectory()
    {
        File file = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/Pictures/").toString());
        if(!file.exists())
            file.mkdir();
        return (new StringBuilder(String.valueOf(file.getPath()))).append("/").toString();
    }

    /**
     * Returns the wallpaper saved as s1.jpg, downloading it from s first if needed. The body goes
     * to s1.tmp and is renamed to s1.jpg only after a complete read, so an interrupted download
     * leaves no partial .jpg. With a handler, progress goes out as what = 3 messages whose arg1 is
     * a running total.
     */
    public static Bitmap downloadImageWithProgress(Context context, String s, String s1, Handler handler)
    {
        File file = new File((new StringBuilder(String.valueOf(getPicturesDirectory()))).append(s1).append(".jpg").toString());
        File file1 = new File((new StringBuilder(String.valueOf(getPicturesDirectory()))).append(s1).append(".tmp").toString());
        Bitmap bitmap1;
        if(file.exists())
        {
            bitmap1 = BitmapFactory.decodeFile(file.getPath());
        } else
        {
            try
            {
                // A temp file left over from an earlier attempt is removed before writing.
                if(file1.exists())
                    file1.delete();
                HttpURLConnection httpurlconnection = (HttpURLConnection)(new URL(s)).openConnection();
                httpurlconnection.setDoInput(true);
                httpurlconnection.setRequestMethod("GET");
                httpurlconnection.setConnectTimeout(5000);
                httpurlconnection.setReadTimeout(20000);
                httpurlconnection.setRequestProperty("Referer", ".wallpaper.example");
                int i = 3;
                int j = 0;
                while(true)
                {
                    if(i < 0)
                    {
                        bitmap1 = null;
                        break;
                    }
                    httpurlconnection.connect();
                    // Every attempt, including failed ones, adds 10 to the progress.
                    if(handler != null)
                    {
                        j += 10;
                        Message message = new Message();
                        message.what = 3;
                        message.arg1 = j;
                        handler.sendMessage(message);
                    }
                    if(httpurlconnection.getResponseCode() == 200)
                    {
                        if(httpurlconnection.getContentLength() > 52)
                        {
                            InputStream inputstream = httpurlconnection.getInputStream();
                            OutputStream outputstream = null;
                            try
                            {
                                outputstream = new FileOutputStream(file1);
                                byte abyte0[] = new byte[1024];
                                // Step per chunk: 0x11800 = 71680 = 70 × 1024, divided by the body
                                // length. A 71680-byte body gives a step of 1 over about 70
                                // one-kilobyte reads, taking a first-attempt total from 10 to
                                // about 80. Bodies over 71680 bytes give a step of 0, so progress
                                // holds until the final 100.
                                int l = 0x11800 / httpurlconnection.getContentLength();
                                while(true)
                                {
                                    int k = inputstream.read(abyte0);
                                    if(k < 0)
                                    {
                                        outputstream.flush();
                                        outputstream.close();
                                        // The rename publishes the finished file under its final
                                        // name, and that file is then decoded and returned.
                                        file1.renameTo(file);
                                        bitmap1 = BitmapFactory.decodeFile(file.getPath());
                                        break;
                                    }
                                    outputstream.write(abyte0, 0, k);
                                    if(handler != null)
                                    {
                                        j += l;
                                        Message message2 = new Message();
                                        message2.what = 3;
                                        message2.arg1 = j;
                                        handler.sendMessage(message2);
                                    }
                                }
                            }
                            finally
                            {
                                // On success the output stream is already closed. These calls also
                                // cover a failure partway through the copy.
                                closeQuietly(outputstream);
                                closeQuietly(inputstream);
                                httpurlconnection.disconnect();
                            }
                            break;
                        }
                    }
                    // Non-200 answers and bodies of 52 bytes or less retry on a new connection;
                    // after four attempts the loop yields null.
                    httpurlconnection.disconnect();
                    httpurlconnection = (HttpURLConnection)(new URL(s)).openConnection();
                    httpurlconnection.setDoInput(true);
                    httpurlconnection.setRequestMethod("GET");
                    httpurlconnection.setConnectTimeout(5000);
                    httpurlconnection.setReadTimeout(20000);
                    httpurlconnection.setRequestProperty("Referer", ".wallpaper.example");
                    i--;
                }
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
                DebugLog.info("moon", ioexception.getMessage());
                // A toast appears only when the error message matches the download-failed string
                // resource or storage has no free space. Both files are deleted either way, so no
                // partial image remains.
                if(ioexception.getMessage() != null && ioexception.getMessage().equals(context.getString(R.string.downfailed_errstr)) || !WallpaperFiles.hasFreeSpace())
                {
                    Toast.makeText(context, context.getString(R.string.donwfiled_showinfor), Toast.LENGTH_SHORT).show();
                }
                file1.delete();
                file.delete();
                bitmap1 = null;
            }
            catch(Exception exception)
            {
                // Other exceptions give null but leave any files in place.
                DebugLog.info("moon", exception.getMessage());
                exception.printStackTrace();
                bitmap1 = null;
            }
        }
        // Sent on every path, including cache hits and failures, so the receiver can always finish
        // its progress display.
        if(handler != null)
        {
            Message message1 = new Message();
            message1.what = 3;
            message1.arg1 = 100;
            handler.sendMessage(message1);
        }
        return bitmap1;
    }

    /**
     * Removes every location that findSavedFile may look in. A missing file is ignored, because
     * the delete results are not checked.
     */
    public static void deleteSavedImage(Context context, String s)
    {
        File file = new File((new StringBuilder(String.valueOf(getPicturesDirectory()))).append(s).append(".jpg").toString());
        file.delete();
        File file1 = WallpaperFiles.getStorageFile(context, (new StringBuilder(String.valueOf(context.getString(R.string.download_source_save_path)))).append(s).toString());
        file1.delete();
        File file2 = WallpaperFiles.getStorageFile(context, (new StringBuilder(String.valueOf(context.getString(R.string.download_user_save_path)))).append(s).toString());
        file2.delete();
    }

    /**
     * Looks first for Pictures/s.jpg, then the source save path, then the user save path. If none
     * exists the last candidate is returned anyway, so callers must check exists().
     */
    public static File findSavedFile(String s)
    {
        Context context = WallpaperApp.getInstance().getBaseContext();
        File file = new File((new StringBuilder(String.valueOf(getPicturesDirectory()))).append(s).append(".jpg").toString());
        if(!file.exists())
        {
            file = WallpaperFiles.getStorageFile(context, (new StringBuilder(String.valueOf(context.getString(R.string.download_source_save_path)))).append(s).toString());
            if(!file.exists())
                file = WallpaperFiles.getStorageFile(context, (new StringBuilder(String.valueOf(context.getString(R.string.download_user_save_path)))).append(s).toString());
        }
        return file;
    }

    /**
     * Same lookup as findSavedFile, using the caller's context.
     */
    public static File findSavedFileWithContext(Context context, String s)
    {
        File file = new File((new StringBuilder(String.valueOf(getPicturesDirectory()))).append(s).append(".jpg").toString());
        if(!file.exists())
        {
            file = WallpaperFiles.getStorageFile(context, (new StringBuilder(String.valueOf(context.getString(R.string.download_source_save_path)))).append(s).toString());
            if(!file.exists())
                file = WallpaperFiles.getStorageFile(context, (new StringBuilder(String.valueOf(context.getString(R.string.download_user_save_path)))).append(s).toString());
        }
        return file;
    }

    /**
     * thumbQuality goes with types 0 to 3, and fullQuality only with the type 4 fit request. Both
     * are mutable statics, read each time a URL is built.
     */
    public static int thumbQuality = 60;
    public static int fullQuality = 60;
    /**
     * Evaluated once when the class is initialized, so WallpaperApp.getInstance() must supply a
     * context by then. It must stay above baseUrl, whose initializer reads it.
     */
    public static final String channelId = WallpaperUtils.getChannel(WallpaperApp.getInstance().getBaseContext());
    private static final String baseUrl = (new StringBuilder("http://app.image.wallpaper.example/timg?list&appname=wallpaper&from=2&channelid=")).append(channelId).toString();

}
