package unnamed;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaperex.R;

/**
 * Download callback for a large picture. It reports through the activity's shared toast and its
 * list of images still downloading.
 */
public final class LargePicDownloadListener implements ImageResultListener
{
  public LargePicDownloadListener(LargePiclActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onProgress(int progress)
  {
  }

  @Override
  public final void onSuccess(ImageData imagedata)
  {
    // The toast appears only for images still in the downloading list, but the image is recorded
    // as downloaded and visitPendingSet runs either way.
    if(LargePiclActivity.getDownloadingItems(activity).contains(imagedata))
    {
      LargePiclActivity.getDownloadingItems(activity).remove(imagedata);
      LargePiclActivity.getToast(activity).setText(activity.getString(R.string.largepiclactivity_downloadcomplete));
      LargePiclActivity.getToast(activity).show();
    }
    activity.saveDownloadRecord(imagedata);
    LargePiclActivity.visitPendingSet(activity);
  }

  @Override
  public final void onFailure(ImageData imagedata)
  {
    // The failure toast is shown only for tracked images, and nothing is recorded.
    if(LargePiclActivity.getDownloadingItems(activity).contains(imagedata))
    {
      // Keep the item queued while offline so it can be retried later
      if(NetworkState.getInstance(activity.getBaseContext()).refreshNetworkState() != NetworkState.NETWORK_DISCONNECTED)
      {
        LargePiclActivity.getDownloadingItems(activity).remove(imagedata);
      }
      LargePiclActivity.getToast(activity).setText(activity.getString(R.string.largepiclactivity_faildownload));
      LargePiclActivity.getToast(activity).show();
    }
  }

  final LargePiclActivity activity;
}
