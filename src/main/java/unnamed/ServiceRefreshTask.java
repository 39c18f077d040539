/*
 * Timer task that moves the wallpaper service to its next wallpaper. Exceptions are caught so that
 * a failed switch does not stop the Timer thread and cancel later runs.
 */
package unnamed;

import com.baidu.wallpaper.service.BaiduWallpaperService;

import java.util.TimerTask;

public final class ServiceRefreshTask extends TimerTask
{
  final BaiduWallpaperService service;

  public ServiceRefreshTask(BaiduWallpaperService paramBaiduWallpaperService)
  {
    this.service = paramBaiduWallpaperService;
  }

  @Override
  public final void run()
  {
    try
    {
      this.service.setNextWallpaper();
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
