/*
 * Confirms leaving the app. If the settings say a theme was applied, it clears that setting and
 * the shared picQualityChanged flag, then starts the launcher activity. In every case it then
 * finishes the activity, waits 500 ms and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.launcherex.app.BaiduLauncher;
import com.baidu.wallpaper.MainActivity;

final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
  private final Activity activity;
  ExitConfirmListener(Activity activity)
  {
	  this.activity=activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {	
      try
      {
          // The condition assigns the stored theme-apply value to picQualityChanged and then tests
          // it, so the flag takes that value even when it is false.
          if (MainActivity.picQualityChanged = SettingsPrefs.getInstance(activity).isThemeApply()){
        	  MainActivity.picQualityChanged = false;
      		  SettingsPrefs.getInstance(activity).setThemeApply(false);
              Intent intent = new Intent();
              intent.setClass(activity, BaiduLauncher.class);        
              activity.startActivity(intent);
          }          
          
      }
      catch (Exception e)
      {
      }
      // Reached even if the block above throws, because that exception is swallowed.
      activity.finish();
      try
      {
          // Blocks the calling thread for 500 ms between finish and System.exit.
          Thread.sleep(500L);
      }
      catch (InterruptedException e)
      {
      }
      System.exit(0);
  }
}
