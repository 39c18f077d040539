/*
 * Holds update settings as mutable static fields, including preference key names, and wraps a
 * private SharedPreferences file named by prefsFileName. getInstance keeps the wrapper through a
 * SoftReference, so it may be rebuilt after memory pressure; every rebuild opens the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.SoftReference;

public final class UpdatePrefs {
	public static String appVersion = "2.0.0";
	public static boolean updateEnabled = true;
	public static String updateUrl = "http://bs.example/appstore/apk_bb38c4c21c177bc65e2f085b503ccab7_upload.apk";

	public static String prefsName = "config";

	/**
	 * The concatenation gives the file name "config1_2".
	 */
	public static String prefsFileName = "config" + "1_2";
	public static String keyLastVersion = "last_version";
	public static String keyCurrentVersion = "current_version";
	public static String keyUpdateTime = "update_time";
	public static String keyApkUrl = "apk_url";
	public static String keyApkNote = "apk_note";
	public static String keyIsForce = "isforce";
	public static String keyFeedback = "feedback";
	public static String keyContact = "contact";
	public static String keyTimeGap = "timegap";
	public static String keyFirstRun = "first";
	private static SoftReference instanceRef = null;
	private SharedPreferences prefs;

	private UpdatePrefs() {
		prefs = WallpaperExApp.getInstance3().getBaseContext().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so concurrent callers share one wrapper; a cleared soft reference leads to a
	 * new one.
	 */
	public synchronized static UpdatePrefs getInstance() {
		UpdatePrefs instance_ = null;
		if (instanceRef != null) {
			instance_ = (UpdatePrefs) instanceRef.get();
		}
		if (instance_ == null) {
			instance_ = new UpdatePrefs();
			instanceRef = new SoftReference(instance_);
		}
		return instance_;
	}

	public final long getLong(String key) {
		// A missing key reads as 0.
		return prefs.getLong(key, 0);
	}
}
