/*
 * Gallery-side click handler that raises MainActivity's picQualityChanged flag, shows a toast and
 * sets the current wallpaper. It then broadcasts an intent naming the theme package and logs event
 * "41" through Analytics. The clicked view is not read.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.home.LargePiclActivity;

public final class ApplyThemeGalleryListener implements View.OnClickListener
{
  public ApplyThemeGalleryListener(LargePiclActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    MainActivity.picQualityChanged = true;
    CommonUtils.showToast(activity, "\u5E94\u7528\u4E3B\u9898\u6210\u529F");
    LargePiclActivity.getTabType(activity);
    LargePicTabType mRecommand = LargePicTabType.mRecommand;
    // The current wallpaper is set on every tab before broadcasting.
    activity.setCurrentWallpaper();
    Intent intent = new Intent("com.baidu.launcherex.changetheme");
    intent.addFlags(2);
    Bundle bundle = new Bundle();
    bundle.putString("theme_package_name", "com.baidu.wallpaperex.a002_");
    intent.putExtras(bundle);
    // The event is logged only after the broadcast has been sent, so both steps happen in that
    // order on every click.
    activity.sendBroadcast(intent);
    Analytics.logEvent(activity, "41", "\u5728\u5927\u56FE\u4E2D\u8BBE\u7F6E");
  }

  final LargePiclActivity activity;
}
