package unnamed;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

/**
 * Loads the next page of the activity's category and swaps in the manager's list.
 */
public final class LargePicLoadRunnable
    implements Runnable
{
  public LargePicLoadRunnable(LargePiclActivity activity)
  {
    this.activity = activity;
  }
  public final void run()
  {
    int state = ImageDataManager.getInstance(LargePiclActivity.getCategoryId(activity)).loadNext();
    // Positive state replaces the list and refreshes; zero sets noMoreData; negative changes
    // neither.
    if(state > 0)
    {
      activity.imageList = ImageDataManager.getInstance(LargePiclActivity.getCategoryId(activity)).getList();
      activity.refreshGallery();
    } else
    if(state == 0)
    {
      activity.noMoreData = true;
    }
    // loading is cleared in every outcome.
    activity.loading = false;
  }
  
  final LargePiclActivity activity;
}
