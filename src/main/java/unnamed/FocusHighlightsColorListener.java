/*
 * Saves the color picked for focus highlights under "highlights_color_focus" in the settings
 * activity's preference-manager shared preferences, committing synchronously.
 */
package unnamed;

final class FocusHighlightsColorListener implements ColorPickerListener {
    final LauncherSettings activity;

    FocusHighlightsColorListener(LauncherSettings helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        this.activity.getPreferenceManager().getSharedPreferences().edit().putInt("highlights_color_focus", color).commit();
    }
}
