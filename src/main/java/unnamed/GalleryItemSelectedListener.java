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
      if(activity.position >= -5 + activity.items.size())
      {
        // With 20 images, index 15 and above triggers a load. Category 3 uses refresh
        // so header images stay first.
        if(LargePiclActivity.getDataSource(activity) == 3)
        {
          activity.refresh();
        } else
        {
          activity.loadMore();
        }
      }
      // imageShown is true only while the selection equals the current index.
      if(LargePiclActivity.getCurrentIndex(activity) == which)
      {
        DebugLog.logInfo("LargePiclActivity--onItemSelected", "enter largepic");
        activity.adapter.imageShown = true;
      } else
      {
        activity.adapter.imageShown = false;
      }
    }
    DebugLog.logInfo("LargePiclActivity--onItemSelected", "enter largepic");
    if(LargePiclActivity.getTabType(activity) == LargePicTabType.mRecommand)
    {
      if(activity.position == activity.items.size())
      {
        activity.gallery.setSelection(activity.position);
      }
      // Throttle preloading of neighbouring images
      long currentTime = System.currentTimeMillis();
      long delta = currentTime - LargePiclActivity.getLastHideTime(activity);
      // Preloading happens at most once per interval; inside the interval only the delta is
      // logged.
      if(delta > LargePiclActivity.getOutDuration(activity))
      {
        LargePiclActivity.setLastHideTime(activity, currentTime);
        // Preloads three ahead and two behind, e.g. selection 10 preloads 13 and 8.
        activity.adapter.loadLargeImage(3 + which);
        activity.adapter.loadLargeImage(-2 + which);
      } else
      {
        DebugLog.logInfo("LargePiclActivity--onItemSelected", (new StringBuilder("sssss")).append(delta).toString());
      }
    }
    // updateSetButtons runs on every tab.
    activity.updateSetButtons();
  }

  public final void onNothingSelected(AdapterView adapterview)
  {
  }

  final LargePiclActivity activity;
}
