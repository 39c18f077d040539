/*
 * When run, calls finish() on the Guide, then on the BaiduLauncher obtained from the app
 * instance's launcherRef.
 */
package unnamed;

import com.baidu.launcherex.app.BaiduLauncher;
import com.baidu.launcherex.view.Guide;

public final class GuideFinishRunnable
  implements Runnable
{
  final Guide guide;

  public GuideFinishRunnable(Guide owner)
  {
    guide = owner;
  }

  @Override
  public final void run() {
    guide.finish();
    ((BaiduLauncher)WallpaperExApp.getInstance3().launcherRef.get()).finish();
  }
}
