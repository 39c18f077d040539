package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

/**
 * Tracks the gallery selection. On the recommend tab it also pages in more data and preloads
 * neighbouring images.
 */
public final class GalleryItemSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
  public GalleryItemSelectedListener(LargePiclActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onItemSelected(AdapterView adapterview, View view, int which, long l)
  {
    // The position must be stored first, because the checks below read activity.position.
    activity.position = which;
    if(LargePiclActivity.getTabType(activity) == LargePicTabType.mRecommand)
    {
      // Load the next page when the selection gets close to the end
      if(activity.position >= -5 + activity.imageList.size())
      {
        // With 20 images, index 15 and above triggers a load. Category 3 uses loadMoreWithHeader
        // so header images stay first.
        if(LargePiclActivity.getCategoryId(activity) == 3)
        {
          activity.loadMoreWithHeader();
        } else
        {
          activity.loadMore();
        }
      }
      // atStartPosition is true only while the selection equals the start position.
      if(LargePiclActivity.getStartPosition(activity) == which)
      {
        DebugLog.logInfo("LargePiclActivity--onItemSelected", "enter largepic");
        activity.previewAdapter.atStartPosition = true;
      } else
      {
        activity.previewAdapter.atStartPosition = false;
      }
    }
    DebugLog.logInfo("LargePiclActivity--onItemSelected", "enter largepic");
    if(LargePiclActivity.getTabType(activity) == LargePicTabType.mRecommand)
    {
      if(activity.position == activity.imageList.size())
      {
        activity.gallery.setSelection(activity.position);
      }
      // Throttle preloading of neighbouring images
      long currentTime = System.currentTimeMillis();
      long delta = currentTime - LargePiclActivity.getLastPreloadTime(activity);
      // Preloading happens at most once per interval; inside the interval only the delta is
      // logged.
      if(delta > LargePiclActivity.getPreloadInterval(activity))
      {
        LargePiclActivity.setLastPreloadTime(activity, currentTime);
        // Preloads three ahead and two behind, e.g. selection 10 preloads 13 and 8.
        activity.previewAdapter.preloadAt(3 + which);
        activity.previewAdapter.preloadAt(-2 + which);
      } else
      {
        DebugLog.logInfo("LargePiclActivity--onItemSelected", (new StringBuilder("sssss")).append(delta).toString());
      }
    }
    // updateSelectedItem runs on every tab.
    activity.updateSelectedItem();
  }

  public final void onNothingSelected(AdapterView adapterview)
  {
  }

  final LargePiclActivity activity;
}
