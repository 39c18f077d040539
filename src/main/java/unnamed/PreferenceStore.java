/*
 * Singleton wrapper over a private shared preferences file, storing the push service state and the
 * sign of the current wallpaper through one shared editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
  private static PreferenceStore instance = null;
  private SharedPreferences preferences = null;
  private SharedPreferences.Editor editor = null;

  /**
   * Also registers itself as the instance if none exists, so this object and getInstance agree.
   */
  private PreferenceStore(Context paramContext)
  {
    this.preferences = paramContext.getSharedPreferences("baiduwallpaper", Context.MODE_PRIVATE);
    this.editor = this.preferences.edit();
    synchronized (this) {
      if (instance == null)		  instance = this;
      
    }
  }

  /**
   * Returns null for a null context; otherwise the first context given decides which preferences
   * the singleton uses.
   */
  public static PreferenceStore getInstance(Context paramContext) {
    if (paramContext != null) {
      if (instance == null)
    	  instance = new PreferenceStore(paramContext);
      return instance;
    }
    return null;
  }

  public void setPushServiceEnabled(boolean paramBoolean)
  {
    // commit writes synchronously, blocking the calling thread until the value is stored.
    this.editor.putBoolean("key_push_service_state", paramBoolean);
    this.editor.commit();
  }

  public static boolean isEnabled() {
    return true;
  }

  public void setCurrentWallpaperSign(String paramString) {
    this.editor.putString("key_current_wallpaper_contsign", paramString);
    this.editor.commit();
  }

  public String getCurrentWallpaperSign()
  {
    // Returns an empty string when no sign has been stored.
    return this.preferences.getString("key_current_wallpaper_contsign", "");
  }
}
