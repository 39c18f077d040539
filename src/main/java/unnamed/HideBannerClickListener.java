package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.LargePiclActivity;

/**
 * Hides the information view with GONE, so it stops taking layout space as well.
 */
public final class HideBannerClickListener implements View.OnClickListener
{
  public HideBannerClickListener(LargePiclActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    activity.informationView.setVisibility(View.GONE);
  }

  final LargePiclActivity activity;
}
