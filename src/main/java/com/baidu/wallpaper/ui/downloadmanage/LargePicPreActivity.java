/*
 * Shows one wallpaper full-size in a zoomable view, with three fixed preview images below it. The
 * "largepicstate" extra decides the source: 0 means a remote ImageData that ImageLoader3 loads,
 * and any other value means a DownloadRecord whose saved file is decoded here. onCreate adds the
 * ZoomImageView to previewBackground and hands it to the scroll layout, which reports page changes
 * back to this activity. The static accessors expose the chosen record and the page index outside
 * the class, and setAsWallpaper applies a file and reports the result in a toast.
 */
package com.baidu.wallpaper.ui.downloadmanage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.wallpaperex.R;

import java.io.File;

import unnamed.PageChangeListener;
import unnamed.ThemeApplyClickListener;
import unnamed.PreviewImageLoadListener;
import unnamed.CachingImageLoadListener;
import unnamed.ZoomImageView;
import unnamed.WallpaperServiceHelper;
import unnamed.WallpaperFiles;
import unnamed.WallpaperImageLoader;
import unnamed.ImageLoader3;
import unnamed.ImageData;
import unnamed.DownloadRecord;
import unnamed.Analytics;

public class LargePicPreActivity extends Activity implements PageChangeListener,
    android.view.View.OnClickListener {

  /**
   * Container that receives the ZoomImageView created in onCreate.
   */
  public LinearLayout previewBackground;
  private ImageView setThemeButton;

  /**
   * Set only in the local branch (state not 0); remoteImage is set only in the remote branch, so
   * one of the two stays null.
   */
  private DownloadRecord localImage;
  private ImageData remoteImage;

  private ImageView preview1View;
  private ImageView preview2View;
  private ImageView preview3View;
  /**
   * Replaced with fresh decodes on every onResume and released by reference in onDestroy.
   */
  Bitmap preBitmap1 = null;
  Bitmap preBitmap2 = null;
  Bitmap preBitmap3 = null;
  /**
   * Copied from the "position" extra in onCreate.
   */
  public int position = 0;
  private ZoomImageView galleryView;
  private DLauncherScrollView scrollLayout;
  /**
   * Reset to 0 in onCreate and changed afterwards only through setCurrentIndex.
   */
  private int currentIndex = 0;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.largepicpreview1);

    this.previewBackground = ((LinearLayout) findViewById(R.id.previewbg));
    scrollLayout = (DLauncherScrollView) findViewById(R.id.ScrollLayout1);

    // 预览图片
    preview1View = ((ImageView) findViewById(R.id.preview1));
    preview2View = ((ImageView) findViewById(R.id.preview2));
    preview3View = ((ImageView) findViewById(R.id.preview3));

    setThemeButton = ((ImageView) findViewById(R.id.settheme));
    setThemeButton.setOnClickListener(new ThemeApplyClickListener(this));

    currentIndex = 0;

    Bundle bundle = getIntent().getExtras();
    position = bundle.getInt("position");
    // 0 selects the remote path; every other value, including a missing extra (getInt gives 0
    // then), follows the same rule.
    int state = bundle.getInt("largepicstate");

    if (state == 0) {
      galleryView = new ZoomImageView(this);
      galleryView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,
          Gallery.LayoutParams.FILL_PARENT));
      previewBackground.addView(galleryView);
      remoteImage = ((ImageData) bundle.getSerializable("Images"));
      String url = remoteImage.getObjUrl();
      String cachePath = remoteImage.getObjUrl();

      // The first request needs a non-empty URL, but the second needs only a non-null one, so an
      // empty URL still issues the second request; both target the same galleryView with different
      // listeners and request codes 2 and 3.
      if (url != null && !url.equals("")) {
        ImageLoader3.getInstance().loadItemBitmap(
            2, this, remoteImage,
            galleryView, new PreviewImageLoadListener(this));

      }
      if (cachePath != null) {
        ImageLoader3.getInstance().loadItemBitmap(
            3, this,
            remoteImage, galleryView, new CachingImageLoadListener(this));

      }

      // The view is handed over before the page listener is set, and both branches end this way so
      // page changes reach this activity.
      scrollLayout.setBackGroundImage(galleryView);
      scrollLayout.setPageListener(this);
    } else {
      galleryView = new ZoomImageView(this);
      galleryView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,
          Gallery.LayoutParams.FILL_PARENT));
      previewBackground.addView(galleryView);

      localImage = ((DownloadRecord) bundle.getSerializable("Images"));
      // The saved download is looked up by its source uid; exists() then picks between it and the
      // cache copy.
      File srcFile = WallpaperImageLoader.findSavedFile(localImage.sourceUid);
      // The downloaded file is gone, so the user is told and the stored cache copy, named
      // largeSavePath + largeUid, is shown instead.
      if (!srcFile.exists()) {
        Toast.makeText(this,
            "\u539f\u59cb\u56fe\u7247\u4e0d\u5b58\u5728\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d\uff01", Toast.LENGTH_SHORT)
            .show();

        // The original file is gone, so show the stored copy instead
        File cacheFile = WallpaperFiles.getStorageFile(this, String.valueOf(localImage.largeSavePath)
            + localImage.largeUid);
        Bitmap largePhoto = null;
        try {
          // On a decode failure largePhoto stays null and the view is still given null.
          largePhoto = WallpaperImageLoader.decodeBitmapFile(cacheFile.getPath());
        } catch (Exception e) {
          e.printStackTrace();
        }
        galleryView.setImageBitmapToWallpaper(largePhoto);

      } else {
        try {
          // A file that can't be read or decoded gives the view no bitmap (null).
          Bitmap largePhoto = WallpaperImageLoader.decodeBitmapFile(srcFile.getPath());
          galleryView.setImageBitmapToWallpaper(largePhoto);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      scrollLayout.setBackGroundImage(galleryView);
      scrollLayout.setPageListener(this);
    }

  }

  public void onResume() {
    super.onResume();
    // Each resume decodes new bitmaps from the drawable resources and replaces the field values.
    preBitmap1 = WallpaperImageLoader.decodeBitmapResource(getResources(), R.drawable.preimage01);
    preview1View.setImageBitmap(preBitmap1);

    preBitmap2 = WallpaperImageLoader.decodeBitmapResource(getResources(), R.drawable.preimage02);
    preview2View.setImageBitmap(preBitmap2);

    preBitmap3 = WallpaperImageLoader.decodeBitmapResource(getResources(), R.drawable.preimage03);
    preview3View.setImageBitmap(preBitmap3);
    // Paired with Analytics.onPause in onPause.
    Analytics.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    Analytics.onPause(this);
  }

  @Override
  public void onClick(View arg0) {
  }

  @Override
  public void onDestroy() {

    // Drops the bitmap and view references before super.onDestroy so they can be collected.
    if (preBitmap1 != null && !preBitmap1.isRecycled()) {
      preBitmap1 = null;
    }
    if (preBitmap2 != null && !preBitmap2.isRecycled()) {
      preBitmap2 = null;
    }
    if (preBitmap3 != null && !preBitmap3.isRecycled()) {
      preBitmap3 = null;
    }
    preview1View.destroyDrawingCache();
    preview2View.destroyDrawingCache();
    preview3View.destroyDrawingCache();
    preview1View = null;
    preview2View = null;
    preview3View = null;
    if (galleryView.bitmap != null && !galleryView.bitmap.isRecycled()) {
      galleryView.bitmap = null;
    }
    galleryView.destroyDrawingCache();
    galleryView = null;
    scrollLayout.destroyDrawingCache();
    scrollLayout = null;
    super.onDestroy();

  }

  public static void setCurrentIndex(LargePicPreActivity activity, int index) {
    activity.currentIndex = index;
  }

  public static int getCurrentIndex(LargePicPreActivity activity) {
    return activity.currentIndex;
  }

  public static DownloadRecord getLocalImage(LargePicPreActivity activity) {
    return activity.localImage;
  }

  public static ImageData getRemoteImage(LargePicPreActivity activity) {
    return activity.remoteImage;
  }

  /**
   * A missing file gives the failure toast without calling the helper; otherwise the helper's
   * boolean result picks the success or failure toast.
   */
  public static void setAsWallpaper(LargePicPreActivity activity, String srcFilePath) {
    File file = new File(srcFilePath);
    if (!file.exists()) {
      Toast.makeText(activity, activity.getString(R.string.app_wallpaperchosser_setfailed),
          Toast.LENGTH_SHORT).show();
      return;
    }

    if (WallpaperServiceHelper.setWallpaperFromFile(activity, file.getPath())) {
      Toast.makeText(activity, activity.getString(R.string.app_wallpaperchosser_setsuccess),
          Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity, activity.getString(R.string.app_wallpaperchosser_setfailed),
          Toast.LENGTH_SHORT).show();
    }
  }
}
