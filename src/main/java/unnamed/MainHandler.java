/*
 * Turns numeric messages from timers and worker threads into UI work on the main activity: splash
 * refreshes, a load-failure toast, hiding the title bar, an update prompt, a network-failure
 * dialog and starting the picture database update service. Codes without a case are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.service.PicturesDBUpdateService;
import com.baidu.wallpaperex.R;

public final class MainHandler
 extends Handler
{

	/**
	 * The no-argument Handler constructor binds to the Looper of the constructing thread, so
	 * messages are handled on that thread.
	 */
	public MainHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		
		switch (msg.what) {
		// Splash messages do nothing when getSplash returns null, so messages arriving without a
		// splash are harmless.
		case 0:
			if (MainActivity.getSplash(activity) != null)
			    MainActivity.getSplash(activity).refresh();
			break;
		case 1:
		    if (MainActivity.getSplash(activity) != null)
		        MainActivity.getSplash(activity).updateText();
		    break;
		case 2:
			if (MainActivity.getSplash(activity) != null)
			    MainActivity.getSplash(activity).refresh();
			break;
		case 3:
			Toast.makeText(activity.getBaseContext(),
				     activity.getResources().getString(R.string.app_network_loadfailed),
				     Toast.LENGTH_SHORT).show();
			break;
		case 4:
			activity.setTitleShown(false);
			break;
		case 5:{
		    // Offers an update when the latest version known to ImageDataManager is higher than
		    // the installed version name; a missing value becomes an empty string before
		    // comparing.
		    AppUpdater updater = new AppUpdater(activity.getApplicationContext());
		    
		    ConnectivityManager connectivity = (ConnectivityManager) updater.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
		    // only offer updates while on Wi-Fi
		    NetworkInfo wifiInfo = connectivity.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
		    if (wifiInfo == null || !wifiInfo.isConnected()){
		        break;
		    }
		    AppInfo localversion = AppInfo.getInstance();
            String currentVersion = localversion.readVersionName(updater.context);
		    String LatestVersion = ImageDataManager.nextKey !=null? ImageDataManager.nextKey : "";
            DebugLog.logInfo("Update", "LatestVersion" + ImageDataManager.nextKey);
            
            // The rewrite applies only when the updater's prompt flag is set; otherwise "1.00" is
            // compared as it is.
            if(updater.showUpdatePrompt == true && LatestVersion.equals("1.00"))
                LatestVersion = "1.0";
            
            DebugLog.logInfo("Update", "LatestVersion version" + LatestVersion);
            // Numeric comparison of dot-separated parts: for example "2.0" > "1.9" and "1.10" > "1.9".
            boolean hasupdate = WallpaperUtils.compareVersions(LatestVersion, currentVersion) > 0;
            if (hasupdate) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                
                String titel = updater.context.getResources().getString(R.string.app_update_dialogTitel);
                String Infor = updater.context.getResources().getString(R.string.app_update_dialogInfor);
                String okButton = updater.context.getResources().getString(R.string.app_update_dialogOkButton);
                String cancel = updater.context.getResources().getString(R.string.app_update_dialogCancelButton);
                
                builder.setTitle(titel);
                builder.setMessage(Infor);
                // Both buttons get the same updater, so the download or ignore choice acts on the
                // instance that ran the check.
                builder.setPositiveButton(okButton, new StartDownloadListener(updater));
                builder.setNegativeButton(cancel, new IgnoreClickListener(updater));
                builder.show();
            } 
		    break;
		}	
		// Refreshes the splash, then shows a two-button dialog: one button opens the downloaded
		// tab, the other opens the system wireless settings.
		case 6:{
		    if (MainActivity.getSplash(activity) != null)
                MainActivity.getSplash(activity).refresh();
		    AlertDialog configdialog = new AlertDialog.Builder(activity).create();
		    configdialog.setButton(activity.getString(R.string.mainactivity_localscan),
		            new LocalScanClickListener(this));
		    configdialog.setButton2(activity.getString(R.string.mainactivity_networksettings),
		            new NetworkSettingsClickListener2(this));
		    
		    configdialog.setTitle(
		            activity.getString(R.string.mainactivity_networkconnectionfail));
		    configdialog.show();
		    break;
		}
        // After starting the service, control falls into the empty default branch, which does
        // nothing more.
        case 666:
            Intent startIncrementalUpdate = new Intent(activity,
                    PicturesDBUpdateService.class);
            activity.startService(startIncrementalUpdate);
		default:
		}
	}

	final MainActivity activity;
}
