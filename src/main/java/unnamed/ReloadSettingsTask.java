/*
 * Runnable that gets the LauncherTheme for the settings' application context and applies it as the
 * wallpaper; SettingsPrefs posts it to the main thread.
 */
package unnamed;

final class ReloadSettingsTask implements Runnable {
   final SettingsPrefs settings;

   ReloadSettingsTask(SettingsPrefs settings) {
      this.settings = settings;
   }

   @Override
   public final void run() {
      LauncherTheme theme = LauncherTheme.getInstance(this.settings.context);
      theme.setAsWallpaper();
   }
}
