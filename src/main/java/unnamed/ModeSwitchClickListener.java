package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

/**
 * The click only sets the current wallpaper, whatever the current tab type.
 */
public final class ModeSwitchClickListener implements View.OnClickListener
{
  public ModeSwitchClickListener(LargePiclActivity activity)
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
