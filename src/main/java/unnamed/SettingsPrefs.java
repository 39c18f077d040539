/*
 * Process-wide settings store backed by the default SharedPreferences, plus a lazily opened
 * "pref_launcher_layout" file for the theme-button flag. It records the theme choice and
 * application, default-launcher state, guide and sorting options, the drawer group, and timestamps
 * for the set-default prompt and the sdcard log. Some setters reach other components: a theme name
 * change updates ThemeManager, and a sorting change drops AppsAdapter's sorted cache. Every write
 * uses commit, so it finishes before the setter returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingsPrefs implements SharedPreferences.OnSharedPreferenceChangeListener {
   /**
    * Created on the first getInstance call and kept for the process.
    */
   private static SettingsPrefs instance = null;
   final Context context;
   private final SharedPreferences defaultPrefs;

   /**
    * Date keys are stored with this pattern in the default locale and time zone.
    */
   private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   private final Integer[] integerCache = new Integer[2];
   private SharedPreferences layoutPrefs = null;

   /**
    * Only the first caller's context is used, reduced to its application context; later contexts
    * are ignored.
    */
   public static synchronized SettingsPrefs getInstance(Context context) {
      if(instance == null) {
         synchronized(SettingsPrefs.class) {
            if(instance == null) {
               instance = new SettingsPrefs(context);
            }
         }
      }

      return instance;
   }

   /**
    * Opened on first use and reused afterwards.
    */
   private SharedPreferences getLayoutPrefs() {
      if(this.layoutPrefs == null) {
         this.layoutPrefs = this.context.getSharedPreferences("pref_launcher_layout", Context.MODE_PRIVATE);
      }

      return this.layoutPrefs;
   }

   private SettingsPrefs(Context context) {
      this.context = context.getApplicationContext();
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
      this.defaultPrefs = prefs;
      prefs.registerOnSharedPreferenceChangeListener(this);
   }

   public final boolean isThemeButtonClicked(){
		return getLayoutPrefs().getBoolean("theme_button_clicked", false);
   }

  public final void setThemeButtonClicked(boolean bool){
		SharedPreferences.Editor localEditor = getLayoutPrefs().edit();
		localEditor.putBoolean("theme_button_clicked", bool);
		localEditor.commit();
  }

   public final void incrementCopyHome() {
   	  // Starts from 0 when the key is absent, so the first call stores 1.
   	  int i = defaultPrefs.getInt("copy_home",0);
      SharedPreferences.Editor localEditor = defaultPrefs.edit();
      localEditor.putInt("copy_home", i+1);
      localEditor.commit();
   }

   public final String getThemeUniqueName() {
      String name = this.defaultPrefs.getString("theme_unique_name", "");
      // An empty stored name, which is the default, falls back to the stub package from ThemeList.
      // That package is saved, and a wallpaper apply is posted to the main thread, so the first
      // read both returns a theme and applies it.
      if(CommonUtils.isEmpty(name)) {
         name = ThemeList.getStubPackage(this.context);
         this.setThemeUniqueName(name);
         CommonUtils.postToMainThread(new ReloadSettingsTask(this));
      }

      return name;
   }

   public final void setThemeUniqueName(String name) {
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      editor.putString("theme_unique_name", name);
      editor.commit();
      // ThemeManager is only told about the change if it already exists, so this call never
      // creates it.
      if(ThemeManager.isInstanceCreated()) {
         ThemeManager.getInstance().setCurrentPackage(name);
      }

   }

  public final void setThemeApply(boolean bool){
		SharedPreferences.Editor localEditor = defaultPrefs.edit();
		localEditor.putBoolean("theme_apply", bool);
		localEditor.commit();
	}

	public final boolean isThemeApply(){
		return defaultPrefs.getBoolean("theme_apply", false);
	}

   public final Boolean hasDefaultLauncher() {
      // Reports whether the key was ever written, as distinct from its value. StatReporter uses
      // this to seed the value once.
      return Boolean.valueOf(this.defaultPrefs.contains("default_launcher"));
   }

   public final Boolean isDefaultLauncher() {
      Boolean isDefault = Boolean.valueOf(false);

      // A stored value of another type makes getBoolean throw; that case is caught and reported as
      // false.
      try {
         isDefault = Boolean.valueOf(this.defaultPrefs.getBoolean("default_launcher", false));
      } catch (Exception e) {
      }

      return isDefault;
   }

   public final void setDefaultLauncher(Boolean isDefault) {
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      editor.putBoolean("default_launcher", isDefault.booleanValue());
      editor.commit();
   }

   public final void setLastShowSetDefaultTime(Date date) {
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      editor.putString("last_show_set_default_time", this.dateFormat.format(date));
      editor.commit();
   }

   public final boolean isGuideShow() {
      // The guide is shown by default until disableGuideShow writes false.
      return this.defaultPrefs.getBoolean("guide_show", true);
   }

   public final void disableGuideShow() {
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      editor.putBoolean("guide_show", false);
      editor.commit();
   }

   public final boolean isStartThemeBeforeLauncher() {
      return this.defaultPrefs.getBoolean("start_theme_before_launcher", false);
   }

   public final void clearStartThemeBeforeLauncher() {
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      editor.putBoolean("start_theme_before_launcher", false);
      editor.commit();
   }

   public final int getDefaultApplicationsSorting() {
      return this.defaultPrefs.getInt("default_applications_sorting", 0);
   }

   public final void setDefaultApplicationsSorting(int sorting) {
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      editor.putInt("default_applications_sorting", sorting);
      editor.commit();
      // Drops AppsAdapter's cached sorted list once the order setting changes.
      AppsAdapter.sortedCache = null;
   }

   /** The drawer's application group: a folder's id, or -1 for all applications. */
   public final int getGroup() {
      return this.defaultPrefs.getInt("app_group", -1);
   }

   public final void setGroup(int group) {
      this.defaultPrefs.edit().putInt("app_group", group).commit();
   }

   public final Date getLastWallpaperShowSetDefaultTime() {
      Date date = null;

      try {
         // A missing key falls back to a fixed past timestamp; unparseable text yields null.
         String text = this.defaultPrefs.getString("last_wallpaper_show_set_default_time", "2012-10-01 00:00:00");
         date = this.dateFormat.parse(text);
      } catch (ParseException e) {
      }

      return date;
   }

   public final void setLastWallpaperShowSetDefaultTime(Date date) {
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      editor.putString("last_wallpaper_show_set_default_time", this.dateFormat.format(date));
      editor.commit();
   }

   public final void resetLastWallpaperShowSetDefaultTime() {
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      // Writes the same fallback timestamp the getter uses as its default, so the value reads as
      // if never set.
      editor.putString("last_wallpaper_show_set_default_time", "2012-10-01 00:00:00");
      editor.commit();
   }

   public final Date getLastSendSdcardLogTime() {
      Date date = null;

      try {
         // Same fallback as the other date getters: a fixed past timestamp when missing, null when
         // unparseable.
         String text = this.defaultPrefs.getString("last_send_sdcard_log_time", "2012-10-01 00:00:00");
         date = this.dateFormat.parse(text);
      } catch (ParseException e) {
      }

      return date;
   }

   public final void setLastSendSdcardLogTime(Date date) {
      SharedPreferences.Editor editor = this.defaultPrefs.edit();
      editor.putString("last_send_sdcard_log_time", this.dateFormat.format(date));
      editor.commit();
   }

   @Override
   public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
   }
}
