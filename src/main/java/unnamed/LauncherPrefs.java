/*
 * Wraps a SharedPreferences file holding three flags: the set-default-launcher prompt, the
 * set-default toast and the auto-change view. Each setter commits synchronously, and the change
 * listener does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class LauncherPrefs implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final SharedPreferences prefs;

   public LauncherPrefs(Context context) {
      // Mode 4 is Context.MODE_MULTI_PROCESS, so the file is reloaded if another process changed
      // it.
      SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("Wallpaper_Launcher_Interactive_Accessor", 4);
      this.prefs = prefs;
      prefs.registerOnSharedPreferenceChangeListener(this);
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
   }

   public final boolean isShowSetDefaultLauncher() {
      // Both readable flags default to false until a setter writes them.
      return this.prefs.getBoolean("is_wallpaper_show_set_default_launcher", false);
   }

   public final void setShowSetDefaultLauncher(boolean show) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putBoolean("is_wallpaper_show_set_default_launcher", show);
      editor.commit();
   }

   public final void setShowSetDefaultToast(boolean show) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putBoolean("is_show_set_default_toast", show);
      editor.commit();
   }

   public final boolean isShowAutoChangeView() {
      return this.prefs.getBoolean("is_show_auto_change_view", false);
   }

   public final void setShowAutoChangeView(boolean show) {
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putBoolean("is_show_auto_change_view", show);
      editor.commit();
   }
}
