/*
 * Click listener holding one LargePiclActivity that ends each click in setCurrentWallpaper. The
 * clicked view is not read, so one instance can be attached to any number of views.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

/**
 * Behaves like ModeSwitchClickListener: the click only sets the current wallpaper.
 */
public final class RetryClickListener2 implements View.OnClickListener
{
  public RetryClickListener2(LargePiclActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    LargePiclActivity.getTabType(activity);
    LargePicTabType mRecommand = LargePicTabType.mRecommand;
    activity.setCurrentWallpaper();
  }

  final LargePiclActivity activity;
}
