/*
 * Static helpers for the wallpaper UI: converting drawables to bitmaps and center-cropping
 * placeholders, deriving grid and banner sizes from the display width, and resolving storage
 * paths, the channel tag, Wi-Fi state and the version name. Most size, bitmap and path getters
 * compute on the first call and keep the result in a static field. After that they skip the work
 * and ignore the Context passed. The grid height is built from the grid width and the banner
 * height from the half width, through the getters rather than the fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.baidu.wallpaper.WallpaperApp;
import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaperex.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;

public final class WallpaperUtils
{
    /**
     * 0 or null means not yet computed, so a cached value lasts for the process, and later display
     * changes do not alter it.
     */
    private static Bitmap gridBackground = null;
    private static int gridItemWidth = 0;
    private static int gridItemHeight = 0;
    private static int displayWidth = 0;
    private static int gridImageHeight = 0;
    private static int scaledWidth = 0;
    /**
     * Evaluates to 158; with 237 it sets the banner height relative to the half width.
     */
    private static int itemRatioNumerator = 316 / 2;
    private static int itemRatioDenominator = 237;
    private static int bannerHeight = 0;
    private static int halfWidth = 0;
    private static Bitmap scaledGridBitmap;
    private static String channelName = null;
    private static String storageDir = null;
    private static String thumbSavePath = null;

    private static String homeDataSavePath = null;
    private static String largeSavePath = null;
    private static String appDataDir = null;
    private static String channelCache = null;
    private static ConnectivityManager connectivityManager;

    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        // The bitmap takes the drawable's intrinsic size, so both must be positive; drawables
        // without one report -1, and createBitmap then throws.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Opaque drawables use RGB_565 at 2 bytes per pixel with no alpha; others use ARGB_8888 at
        // 4 bytes to keep transparency.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565);
        if (bitmap != null)
        {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public static Bitmap loadPlaceholderBitmap(Context context, int type)
    {
        Drawable drawable;
        // Type 0 picks the loading image, 3 the network-unavailable image, and any other value the
        // default background.
        if (type == 0)
            drawable = context.getResources().getDrawable(
                    R.drawable.image_view_image_loading);
        else if (type == 3)
            drawable = context.getResources().getDrawable(
                    R.drawable.large_image_net_unavlaliable);
        else
            drawable = context.getResources().getDrawable(
                    R.drawable.image_view_image_default_background);
        Bitmap bmp = drawableToBitmap(drawable);

        try
        {
            // Target ratio is screen width over half the screen height, halved in int before the
            // cast, e.g. 480 and 800 give 480 / 400 = 1.2.
            float botmRatio = (float) LargePiclActivity.screenWidth
                    / (float) (LargePiclActivity.screenHeight / 2);
            float width = bmp.getWidth();
            float height = bmp.getHeight();
            float resultHeight;
            float resultWidth;
            float resultX;
            float resultY;
            // A wider bitmap keeps its height and is trimmed equally at the sides: 300x200 has
            // ratio 1.5 > 1.2, so width 240 starts at x 30.
            if (width / height > botmRatio)
            {
                resultWidth = height * botmRatio;
                if (width > resultWidth)
                {
                    resultX = (width - resultWidth) / 2.0F;
                    resultY = 0.0F;
                    resultHeight = height;
                }
                else
                {
                    resultX = 0.0F;
                    resultY = 0.0F;
                    resultHeight = height;
                }
            }
            else
            {
                // A taller bitmap keeps its width and is trimmed top and bottom: 200x300 gives
                // height 200 / 1.2 = 166.67 from y 66.67, cast to 166 and 66.
                resultHeight = width / botmRatio;
                if (height > resultHeight)
                {
                    resultX = 0.0F;
                    resultY = (height - resultHeight) / 2.0F;
                    resultWidth = width;
                }
                else
                {
                    resultX = 0.0F;
                    resultWidth = width;
                    resultY = 0.0F;
                }
            }

            // 对图片按botmRatio进行裁剪
            bmp = Bitmap.createBitmap(bmp, (int) resultX, (int) resultY,
                    (int) (!(resultWidth > width) ? resultWidth : width),
                    (int) (resultHeight > height ? height : resultHeight),
                    null, false);

        }
        catch (Exception e)
        {
        }

        // If anything in the try throws, such as a zero crop size, the uncropped bitmap is
        // returned.
        return bmp;
    }

    public static Bitmap getGridBackground(Context context)
    {
        // Decodes grid_item_bg once, scaled to the grid item size, and shares it with every
        // caller.
        if (gridBackground == null)
            gridBackground = Bitmap.createScaledBitmap(WallpaperImageLoader
                    .decodeBitmapResource(context.getResources(),
                            R.drawable.grid_item_bg), getGridItemWidth(context), getGridItemHeight(context), false);
        return gridBackground;
    }

    public static int getGridItemHeight(Context context)
    {
        // Width times screen height over twice the screen width, multiplied first in int: 158 *
        // 800 / 960 = 131 on a 480x800 screen.
        if (gridItemHeight == 0)
            gridItemHeight = getGridItemWidth(context)
                    * getScreenHeight(context)
                    / (getScreenWidth(context) * 2);
        return gridItemHeight;
    }

    public static int getGridItemWidth(Context context)
    {
        // A third of the display width minus 2, e.g. 480 gives 158.
        if (gridItemWidth == 0)
            gridItemWidth = context.getResources().getDisplayMetrics().widthPixels
                    / 3 - 2;
        return gridItemWidth;
    }

    public static int getDisplayWidth(Context context)
    {
        if (displayWidth == 0)
            displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        return displayWidth;
    }

    public static int getScaledWidth(Context context)
    {
        // Scales the width by 256/480, e.g. 720 gives 384.
        if (scaledWidth == 0)
            scaledWidth = context.getResources().getDisplayMetrics().widthPixels * 256 / 480;
        return scaledWidth;
    }

    public static int getBannerHeight(Context context)
    {
        // Half width times 158 over 237, e.g. a 720 display gives 357 * 158 / 237 = 238.
        if (bannerHeight == 0)
            bannerHeight = getHalfWidth(context) * itemRatioNumerator
                    / itemRatioDenominator;
        return bannerHeight;
    }

    public static int getHalfWidth(Context context)
    {
        // Half the display width minus 3, e.g. 480 gives 237.
        if (halfWidth == 0)
            halfWidth = context.getResources().getDisplayMetrics().widthPixels / 2 - 3;
        return halfWidth;
    }

    public static Bitmap getScaledGridBackground(Context context)
    {
        if (scaledGridBitmap == null)
            scaledGridBitmap = Bitmap.createScaledBitmap(WallpaperImageLoader
                    .decodeBitmapResource(context.getResources(),
                            R.drawable.grid_item_bg), getHalfWidth(context), getBannerHeight(context), false);
        return scaledGridBitmap;
    }

    /**
     * This getter and the three like it below read the metrics fresh on each call; the window
     * getters return the same values as the screen getters.
     */
    public static int getScreenWidth(Context context)
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context)
    {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getGridItemRatioHeight(Context context)
    {
        // Scales the item height to the full display width, e.g. 480 * 131 / 158 = 397 on a
        // 480x800 screen.
        if (gridImageHeight == 0)
            gridImageHeight = getDisplayWidth(context)
                    * getGridItemHeight(context) / getGridItemWidth(context);
        return gridImageHeight;
    }

    public static int getWindowWidth(Context context)
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context)
    {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getThumbSavePath(Context context)
    {
        if (thumbSavePath == null)
            thumbSavePath = context.getString(R.string.download_thum_save_path);
        return thumbSavePath;
    }

    public static String getHomeDataSavePath(Context context)
    {
        if (homeDataSavePath == null)
            homeDataSavePath = context.getString(R.string.download_homedata_save_path);
        return homeDataSavePath;
    }

    public static String getLargeSavePath(Context context)
    {
        if (largeSavePath == null)
            largeSavePath = context.getString(R.string.download_large_save_path);
        return largeSavePath;
    }

    public static String getStorageDir(Context context)
    {
        try
        {
            if (storageDir == null)
            {
                // External storage is used only when mounted; otherwise the app's private data
                // directory is used.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED))
                    storageDir = Environment.getExternalStorageDirectory() + "/sample_wallpaper/";
                else
                    storageDir = getAppDataDir(context);
            }
            // If getAppDataDir gave null, storageDir stays null and the lookup runs again on the
            // next call.
            return storageDir;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return storageDir;
    }

    private static String getAppDataDir(Context context)
    {
        if (appDataDir == null)
        {
            PackageManager packageManager = context.getPackageManager();
            try
            {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(
                        context.getPackageName(), 0);
                // A trailing slash lets file names be appended directly; on NameNotFoundException
                // appDataDir stays null.
                appDataDir = appInfo.dataDir + "/";
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        return appDataDir;
    }

    public static String getThirdPathSegment(String imgUrl)
    {
        String name = "";
        try
        {
            String[] imgUrlArr = imgUrl.split("/");
            name = imgUrlArr[2];
        }
        catch (Exception e)
        {
        }
        return name;
    }

    public static String getChannel(Context context)
    {
        return channelCache == null ? readChannelFile(context) : channelCache;
    }

    private static String readChannelFile(Context context)
    {
        if (context != null)
        {
            AssetManager am = context.getAssets();
            try
            {
                // A missing asset makes open throw FileNotFoundException, an IOException, so the
                // empty string is returned.
                InputStream is = am.open("channel");
                if (is != null)
                {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(is));
                    // Only the first line counts; an empty file yields null and the empty string
                    // is returned.
                    String chnl = reader.readLine();
                    reader.close();
                    return chnl != null ? chnl : "";
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static boolean isWifiConnected()
    {
        boolean isWifiConnected = false;
        // Uses the application instance, not a Context argument, and overwrites the static field
        // on each call.
        connectivityManager = (ConnectivityManager) WallpaperApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            NetworkInfo wifi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi != null && wifi.isConnected() && wifi.isAvailable())
                isWifiConnected = true;
        }

        return isWifiConnected;
    }

    public static String getVersionName(Context context)
    {
        if (context != null)
        {
            PackageInfo info;
            try
            {
                // versionName is returned as stored and may be null; a null context or any lookup
                // error gives AppConfig.defaultVersion.
                info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);
                return info.versionName;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return AppConfig.defaultVersion;
    }

    /**
     * Compares dot-separated versions part by part, as numbers where both parts are digits; a
     * missing part counts as "0".
     */
    public static int compareVersions(String a, String b)
    {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // split drops trailing empty strings, so 1.0. has two parts, and 1.0 equals 1 because the
        // missing part counts as 0.
        for (int i = 0; i < Math.max(x.length, y.length); i++)
        {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            // BigInteger handles digit runs of any length, so 1.10 ranks above 1.9; otherwise
            // String.compareTo decides, so 1.a against 1.2 gives 'a' - '2' = 47.
            if (p.matches("\\d+") && q.matches("\\d+"))
                c = new BigInteger(p).compareTo(new BigInteger(q));
            else
                c = p.compareTo(q);
            // The first differing part decides; callers should test only the sign, since string
            // comparison can return values beyond -1 and 1.
            if (c != 0)
                return c;
        }
        return 0;
    }
}
