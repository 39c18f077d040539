package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

/**
 * Behaves like ModeSwitchClickListener: the click only closes the preview.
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
    activity.closePreview();
  }

  final LargePiclActivity activity;
}
