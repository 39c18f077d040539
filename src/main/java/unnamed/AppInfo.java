/*
 * Lazily created process-wide holder for environment facts: channel, an OS version tag, the app
 * version name, a start timestamp in seconds and a screen class chosen from display width. init
 * must run before those fields are read, and it casts its context to Activity to reach the window
 * manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;

public class AppInfo {
	
    public static final File picturesDir = new File("/mnt/sdcard/Android/data/com.baidu.wallpaper/files/Pictures");

	private static AppInfo instance = null;
	public String channel = null;
	public String osVersion = null;
	public String versionName = null;

	public int count = 0;
	public int screenDensity;
	public long timestamp;
	public boolean flag = false;
	
	public static AppInfo getInstance() {
		synchronized (AppInfo.class) {
			if (instance == null) {
				instance = new AppInfo();
			}
		}
		return instance;
	}

	public void init(Context context) {
		channel = ChannelReader.getChannel(context);

		// get OSVersion
		osVersion = "a_" + Build.VERSION.RELEASE.replace(".", "_");

		versionName = AppInfo.readVersionName(context);
		
		// seconds since the epoch
		timestamp = System.currentTimeMillis() / 1000L;

		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		// Only an exact 320-pixel width maps to 3; every other width, larger or smaller, maps to
		// 4.
		if (metric.widthPixels == 320)
			screenDensity = 3;
		else
			screenDensity = 4;
	}

	/**
	 * Falls back to "1.0" when the package lookup throws.
	 */
	public static String readVersionName(Context context) {
		String versionName = "1.0";
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "1.0";
		}
		return versionName;
	}
}
