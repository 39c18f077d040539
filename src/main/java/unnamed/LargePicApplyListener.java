/*
 * Tracks the download behind LargePiclActivity's apply action. Progress moves the bar and, while
 * the progress layout is visible, posts a status text to the TextView. Success and failure both
 * hide that layout. Success clears the image from the activity's downloading list, announces the
 * file, records it when storage is mounted and calls visitPendingSet. Failure drops the entry only
 * when the network is not disconnected.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaperex.R;

public final class LargePicApplyListener implements ImageResultListener
{
  public LargePicApplyListener(LargePiclActivity activity, TextView textview)
  {
    this.activity = activity;
    // showToast is final and set true here, so both toast branches run whenever their list check
    // passes.
    showToast = true;
    progressView = textview;
  }

  @Override
  public final void onProgress(int progress)
  {
    LargePiclActivity.getDownloadProgress(activity).setProgress(progress);
    if(LargePiclActivity.getProgressLayout(activity).getVisibility() == View.VISIBLE)
    {
      String s = (new StringBuilder(String.valueOf(progress))).append("%").toString();
      // Worked case: progress 42 gives the loading string followed by "42%". Progress 100 or more
      // replaces the whole text with the download-finished string, with no percentage.
      if(progress < 100)
      {
        s = (new StringBuilder(String.valueOf(activity.getString(R.string.loading)))).append(s).toString();
      } else
      {
        s = activity.getString(R.string.downloadfinished);
      }
      CommonUtils.postToMainThread(new ProgressTextUpdater(this, progressView, s));
    }
  }

  @Override
  public final void onSuccess(ImageData imagedata)
  {
    LargePiclActivity.getProgressLayout(activity).setVisibility(View.INVISIBLE);
    if(LargePiclActivity.getDownloadingItems(activity).contains(imagedata))
    {
      LargePiclActivity.getDownloadingItems(activity).remove(imagedata);
      if(showToast)
      {
        // The file path is the pictures directory plus contsign plus ".jpg". The media scanner
        // broadcast carries it as a file Uri.
        String s = (new StringBuilder(String.valueOf(WallpaperImageLoader.getPicturesDirectory()))).append(imagedata.contsign).append(".jpg").toString();
        LargePiclActivity.getToast(activity).setText(activity.getString(R.string.largepiclactivity_downloadcomplete));
        LargePiclActivity.getToast(activity).show();
        Uri uri = Uri.fromFile(new File(s));
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
      }
    }
    // The image is recorded only while external storage is mounted; visitPendingSet runs
    // regardless.
    if(WallpaperFiles.isExternalStorageMounted())
    {
      activity.saveDownloadRecord(imagedata);
    }
    LargePiclActivity.visitPendingSet(activity);
  }

  @Override
  public final void onFailure(ImageData imagedata)
  {
    LargePiclActivity.getProgressLayout(activity).setVisibility(View.INVISIBLE);
    if(LargePiclActivity.getDownloadingItems(activity).contains(imagedata))
    {
      // While disconnected the entry stays in the downloading list, but the failure toast is still
      // shown.
      if(NetworkState.getInstance(activity.getBaseContext()).refreshNetworkState() != NetworkState.NETWORK_DISCONNECTED)
      {
        LargePiclActivity.getDownloadingItems(activity).remove(imagedata);
      }
      if(showToast)
      {
        LargePiclActivity.getToast(activity).setText(activity.getString(R.string.largepiclactivity_faildownload));
        LargePiclActivity.getToast(activity).show();
      }
    }
  }

  final LargePiclActivity activity;
  private final boolean showToast;
  private final TextView progressView;
}
