package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

/**
 * Hides the banner with GONE, so it stops taking layout space as well.
 */
public final class HideBannerClickListener implements View.OnClickListener
{
  public HideBannerClickListener(LargePiclActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    activity.bannerView.setVisibility(View.GONE);
  }

  final LargePiclActivity activity;
}
