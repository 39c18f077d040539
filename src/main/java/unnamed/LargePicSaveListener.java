package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaperex.R;

/**
 * Listener for downloading a picture and then setting it as wallpaper. Its progress handling
 * matches LargePicApplyListener.
 */
public final class LargePicSaveListener implements ImageResultListener
{
  public LargePicSaveListener(LargePiclActivity activity, TextView textview)
  {
    this.activity = activity;
    progressView = textview;
  }

  @Override
  public final void onProgress(int progress)
  {
    LargePiclActivity.getDownloadProgress(activity).setProgress(progress);
    if(LargePiclActivity.getProgressLayout(activity).getVisibility() == View.VISIBLE)
    {
      String s = (new StringBuilder(String.valueOf(progress))).append("%").toString();
      if(progress < 100)
      {
        s = (new StringBuilder(String.valueOf(activity.getString(R.string.loading)))).append(s).toString();
      } else
      {
        s = activity.getString(R.string.downloadfinished);
      }
      CommonUtils.postToMainThread(new SaveProgressTextRunnable(this, progressView, s));
    }
  }

  @Override
  public final void onSuccess(ImageData imagedata)
  {
    LargePiclActivity.getProgressLayout(activity).setVisibility(View.INVISIBLE);
    // The wallpaper is set from the pictures directory plus contsign plus ".jpg", e.g. contsign "abc"
    // gives the directory followed by "abc.jpg", so the directory string has to end with a
    // separator.
    LargePiclActivity.applyWallpaper(activity, (new StringBuilder(String.valueOf(WallpaperImageLoader.getPicturesDirectory()))).append(imagedata.contsign).append(".jpg").toString());
    // The media scan broadcast is sent on every success, without checking the downloading list.
    String s = (new StringBuilder(String.valueOf(WallpaperImageLoader.getPicturesDirectory()))).append(imagedata.contsign).append(".jpg").toString();
    Uri uri = Uri.fromFile(new File(s));
    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    // removeDownloading runs even when storage is unmounted; only the downloaded record is skipped.
    if(WallpaperFiles.isExternalStorageMounted())
    {
      activity.saveDownloadRecord(imagedata);
    }
    activity.removeDownloading(imagedata.contsign);
  }

  @Override
  public final void onFailure(ImageData imagedata)
  {
    LargePiclActivity.getProgressLayout(activity).setVisibility(View.INVISIBLE);
    if(LargePiclActivity.getDownloadingItems(activity).contains(imagedata))
    {
      if(NetworkState.getInstance(activity.getBaseContext()).refreshNetworkState() != NetworkState.NETWORK_DISCONNECTED)
      {
        LargePiclActivity.getDownloadingItems(activity).remove(imagedata);
      }
      // The set-failed toast is shown only for tracked images.
      LargePiclActivity.getToast(activity).setText(activity.getString(R.string.app_wallpaperchosser_setfailed));
      LargePiclActivity.getToast(activity).show();
    }
  }

  final LargePiclActivity activity;
  private final TextView progressView;
}
