/*
 * Application subclass that keeps a static instance, a weak reference to the launcher, and version
 * state. The constructor registers the new object as the static instance and sets the launcher
 * activity as the restart target. loadSettings reads its context from launcherRef, so setLauncher
 * must run first. loadSettings caches the app version code and whether the version changed.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.baidu.launcherex.app.BaiduLauncher;

import java.lang.ref.WeakReference;

public final class WallpaperExApp extends CrashApplication {
	private static String TAG2 = CommonUtils.simpleNameOf(WallpaperExApp.class);
	/**
	 * Assigned by the constructor, so getInstance3 returns the most recently constructed object.
	 */
	private static WallpaperExApp instance3 = null;
    private static boolean versionChanged = false;

    public WeakReference launcherRef = null;
	private int buildId = -1;

	public WallpaperExApp() {
		Log.e(TAG2, TAG2);
		instance3 = this;
        setRestartActivity(BaiduLauncher.class);
	}

	public static WallpaperExApp getInstance3() {
		// When no instance exists yet, constructing one assigns instance3 as a side effect.
		if (instance3 == null) {
			new WallpaperExApp();
		}
		return instance3;
	}

    public final void loadSettings() {
		VsPreferences prefs = VsPreferences.getInstance((Context) launcherRef.get());
		this.buildId = prefs.getAppVersionCode();
        // Assignment, not comparison: versionChanged keeps the version-changed result, and a change
        // resets the theme button flag.
        if (versionChanged = prefs.checkVersionChanged()) {
            SettingsPrefs.getInstance((Context) launcherRef.get()).setThemeButtonClicked(false);
        }
    }

    @Override
    public final void onCreate() {
    	super.onCreate();
    	Log.e(TAG2, "onCreate");
    }
    
	@Override
	public final String getReportUrl() {
		return "WallpaperEx";
	}
	
	public static boolean isVersionChanged() {
		return versionChanged;
	}

	public final int getBuildId() {
		return this.buildId;
	}

	public final void setLauncher(final BaiduLauncher launcher) {
		// A weak reference lets the launcher be collected, after which getLauncher returns null.
		launcherRef = new WeakReference(launcher);
	}

	public final BaiduLauncher getLauncher() {
		if (this.launcherRef != null) {
			return (BaiduLauncher) this.launcherRef.get();
		}
		return null;
	}
}
