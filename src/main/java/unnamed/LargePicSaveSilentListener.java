/*
 * Handles a wallpaper download that shows no progress text. Progress only moves the bar, success
 * sets the downloaded file as wallpaper and records it, and failure shows a set-failed toast.
 * Unlike LargePicSaveListener, it never changes the progress layout's visibility or any TextView.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaperex.R;

public final class LargePicSaveSilentListener implements ImageResultListener
{
  public LargePicSaveSilentListener(LargePiclActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onProgress(int progress)
  {
    LargePiclActivity.getDownloadProgress(activity).setProgress(progress);
  }

  @Override
  public final void onSuccess(ImageData imagedata)
  {
    // The success order matches LargePicSaveListener: set the wallpaper, broadcast, record if
    // mounted, then leave the downloading list.
    LargePiclActivity.applyWallpaper(activity, (new StringBuilder(String.valueOf(WallpaperImageLoader.getPicturesDirectory()))).append(imagedata.contsign).append(".jpg").toString());
    // The same path as above: for contsign "abc" it is the pictures directory followed by
    // "abc.jpg".
    String s = (new StringBuilder(String.valueOf(WallpaperImageLoader.getPicturesDirectory()))).append(imagedata.contsign).append(".jpg").toString();
    Uri uri = Uri.fromFile(new File(s));
    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    if(WallpaperFiles.isExternalStorageMounted())
    {
      activity.saveDownloadRecord(imagedata);
    }
    // removeDownloading is keyed by the contsign string, while onFailure removes the ImageData
    // object itself.
    activity.removeDownloading(imagedata.contsign);
  }

  @Override
  public final void onFailure(ImageData imagedata)
  {
    // Images no longer in the downloading list fail silently, with no toast and no removal.
    if(LargePiclActivity.getDownloadingItems(activity).contains(imagedata))
    {
      if(NetworkState.getInstance(activity.getBaseContext()).refreshNetworkState() != NetworkState.NETWORK_DISCONNECTED)
      {
        LargePiclActivity.getDownloadingItems(activity).remove(imagedata);
      }
      LargePiclActivity.getToast(activity).setText(activity.getString(R.string.app_wallpaperchosser_setfailed));
      LargePiclActivity.getToast(activity).show();
    }
  }

  final LargePiclActivity activity;
}
