/*
 * Fetches the next page from data source 0 and, on success, rebuilds the activity's list with the
 * banner items in front before calling refreshItems. loading is cleared at the end in every case.
 */
package unnamed;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

import java.util.ArrayList;

public final class LargePicRefreshRunnable
    implements Runnable
{
  public LargePicRefreshRunnable(LargePiclActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    // Manager 0 is used here no matter which data source the activity holds.
    int state = ImageDataManager.getInstance(0).loadNext();
    if(state > 0)
    {
      // Rebuild the list: header images first, then the loaded ones
      activity.items.clear();
      // clear and addAll change the existing list object instead of replacing it.
      activity.items.addAll(LargePiclActivity.getBannerItems(activity));
      ArrayList arraylist = ImageDataManager.getInstance(0).getList();
      for(int i = 0; i < arraylist.size(); i++)
      {
        activity.items.add((ImageData)arraylist.get(i));
      }

      activity.refreshItems();
    } else
    if(state == 0)
    {
      activity.loadBlocked = true;
    }
    activity.loading = false;
  }
  
  final LargePiclActivity activity;
}
