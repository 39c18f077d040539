/*
 * Wraps a per-package SharedPreferences file that holds update-check state and the app identity.
 * The single instance is held through a SoftReference, so the garbage collector may drop it and
 * getInstance then builds a new one over the same file. Setters commit synchronously. Dates are
 * stored as "yyyy-MM-dd HH:mm:ss" text through one shared formatter. Version checks compare stored
 * codes against AppPaths.versionCode. getAppUid caches the ID in memory, and
 * onSharedPreferenceChanged clears that cache when app_uid changes in this file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class VsPreferences implements SharedPreferences.OnSharedPreferenceChangeListener
{
	private static SoftReference<VsPreferences> instanceRef = null;
	
	/**
	 * A new instance is built both on first use and after the soft reference has been cleared; a
	 * rebuilt instance reloads the UID lazily from disk.
	 */
	public static synchronized VsPreferences getInstance(final Context context) {
		VsPreferences instance=null;
		if(VsPreferences.instanceRef!=null){
			instance=VsPreferences.instanceRef.get();
		}
		if (instance == null) {
			synchronized (VsPreferences.class) {
				if (VsPreferences.instanceRef != null) {
					instance=VsPreferences.instanceRef.get();
				}
				if (instance == null) {
					instance = new VsPreferences(context);
					VsPreferences.instanceRef = new SoftReference<VsPreferences>(instance);
				}
			}
		}
		return instance;
	}
	
	private final SharedPreferences prefs;
	
	private final Context context;
	
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private String cachedUid = null;
	
	private VsPreferences(final Context context) {
		// Keeps the application context rather than the caller's, so an Activity passed in is not
		// retained by the singleton.
		this.context=context.getApplicationContext();
		// The file name is the package name plus ".pref_vslib_info", opened in mode 0 (private).
		this.prefs = this.context.getSharedPreferences(
				new StringBuilder(
						String.valueOf(this.context.getPackageName()))
				.append(".pref_vslib_info").toString(), 0);
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences,
			String key) {
		// Reacts only to app_uid changes in this instance's own file, forcing the next getAppUid
		// call to re-read it.
		if (preferences==this.prefs
				&& "app_uid".equals(key)){
			this.cachedUid=null;
		}
	}
	
	public final int getAppVersionCode() {
		return prefs.getInt("app_version_code", -1);
	}

	public final boolean checkVersionChanged() {
		int currentVersionCode = AppPaths.versionCode;
		int existingVersionCode = this.getAppVersionCode();
		// Example: stored 5 and current 6 writes 6 and returns true, and the next call returns
		// false. A missing key (-1) also counts as changed.
		boolean changed = -1 == existingVersionCode || existingVersionCode != currentVersionCode;
		if (changed) {
			SharedPreferences.Editor localEditor = this.prefs.edit();
			localEditor.putInt("app_version_code", currentVersionCode);
			localEditor.commit();
		}
		return changed;
	}
	
	public final void setOnlineVersionCode(int code) {
		SharedPreferences.Editor localEditor = this.prefs.edit();
		localEditor.putInt("online_version_code", code);
		localEditor.commit();
	}

	public final boolean hasNewVersion() {
		int onlineVersionCode=this.prefs.getInt("online_version_code", -1);
		// With no online code stored, the default of -1 makes this false for any non-negative
		// local version code.
		return onlineVersionCode>AppPaths.versionCode;
	}

	public final String getAppUid() {
		if (this.cachedUid == null) {
			this.cachedUid = this.prefs.getString("app_uid", null);
			// An absent or empty stored ID is replaced by a random UUID, which setAppUid both
			// caches and commits, so later calls return the same value.
			if (CommonUtils.isEmpty(this.cachedUid)) {
				setAppUid(UUID.randomUUID().toString());
			}
		}
		return this.cachedUid;
	}

	protected final void setAppUid(String str) {
		this.cachedUid = str;
		SharedPreferences.Editor localEditor = this.prefs.edit();
		localEditor.putString("app_uid", this.cachedUid);
		localEditor.commit();
	}

	public final Date getLastCheckedUpdateTime() {
		Date date = null;
		try {
			// When nothing is stored, a fixed default timestamp is parsed. Unparseable text
			// returns null instead of throwing.
			String str = this.prefs.getString("last_checked_update_time",
					"2012-10-01 00:00:00");
			date = this.dateFormat.parse(str);
		} catch (ParseException localParseException) {
		}
		return date;
	}

	public final void setLastCheckedUpdateTime(Date date) {
		SharedPreferences.Editor localEditor = this.prefs.edit();
		localEditor.putString("last_checked_update_time", this.dateFormat.format(date));
		localEditor.commit();
	}

	public final boolean isUpdateCheckDisabled() {
		return this.prefs.getBoolean("dont_check_update", false);
	}

	public final void setDontCheckUpdate(boolean bool) {
		SharedPreferences.Editor localEditor = this.prefs.edit();
		localEditor.putBoolean("dont_check_update", bool);
		localEditor.commit();
	}

	public final long getLastRestartMsecs() {
		return this.prefs.getLong("last_restart_msecs", -1L);
	}

	public final void setLastRestartMsecs(long l1) {
		SharedPreferences.Editor localEditor = this.prefs.edit();
		localEditor.putLong("last_restart_msecs", l1);
		localEditor.commit();
	}

	public final Date getLastRecordDauTime() {
		Date date = null;
		try {
			String str = this.prefs.getString("last_record_dau_time",
					"2012-10-01 00:00:00");
			date = this.dateFormat.parse(str);
		} catch (ParseException localParseException) {
		}
		return date;
	}

	public final void setLastRecordDauTime(Date date) {
		SharedPreferences.Editor localEditor = this.prefs.edit();
		localEditor.putString("last_record_dau_time", this.dateFormat.format(date));
		localEditor.commit();
	}

	public final Date getLastSendInstallUserFailTime() {
		Date date = null;
		try {
			String str = this.prefs.getString("last_send_install_user_fail_time", "");
			// The empty string marks "no failure recorded" and returns null; passing null to the
			// setter below writes that marker.
			if (!"".equals(str)) {
				date = this.dateFormat.parse(str);
			}
		} catch (ParseException localParseException) {
		}
		return date;
	}

	public final void setLastSendInstallUserFailTime(Date date) {
		final SharedPreferences.Editor localEditor = this.prefs.edit();
		if (date == null) {
			localEditor.putString("last_send_install_user_fail_time", "");
		} else {
			localEditor.putString("last_send_install_user_fail_time",
					this.dateFormat.format(date));
		}
		localEditor.commit();
	}
}
