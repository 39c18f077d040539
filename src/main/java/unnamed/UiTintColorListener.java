/*
 * Saves the picked UI tint color under "uiABTintColor" through the settings activity's preference
 * manager, committing synchronously.
 */
package unnamed;

final class UiTintColorListener implements ColorPickerListener {
    final LauncherSettings activity;

    UiTintColorListener(LauncherSettings helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        this.activity.getPreferenceManager().getSharedPreferences().edit().putInt("uiABTintColor", color).commit();
    }
}
