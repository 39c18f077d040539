/*
 * Runs one next-page fetch for the activity's data source and writes the outcome back into the
 * activity's fields.
 */
package unnamed;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class LargePicLoadRunnable
    implements Runnable
{
  public LargePicLoadRunnable(LargePiclActivity activity)
  {
    this.activity = activity;
  }
  public final void run()
  {
    int state = ImageDataManager.getInstance(LargePiclActivity.getDataSource(activity)).loadNext();
    // Positive state replaces the list and refreshes; zero sets loadBlocked; negative changes
    // neither.
    if(state > 0)
    {
      // items is replaced by the manager's own list, and then appendItems updates the view.
      activity.items = ImageDataManager.getInstance(LargePiclActivity.getDataSource(activity)).getList();
      activity.appendItems();
    } else
    if(state == 0)
    {
      activity.loadBlocked = true;
    }
    // loading is cleared last, after any list update, whatever the state was.
    activity.loading = false;
  }
  
  final LargePiclActivity activity;
}
