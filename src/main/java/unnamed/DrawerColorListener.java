/*
 * Stores the color picked for the drawer under the "drawer_color" key in the settings activity's
 * preference-manager shared preferences.
 */
package unnamed;

final class DrawerColorListener implements ColorPickerListener {
    final LauncherSettings activity;

    DrawerColorListener(LauncherSettings helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        // commit writes synchronously before returning.
        this.activity.getPreferenceManager().getSharedPreferences().edit().putInt("drawer_color", color).commit();
    }
}
