/*
 * Writes the picked highlights color to the "highlights_color" key through the settings activity's
 * preference manager and commits it at once.
 */
package unnamed;

final class HighlightsColorListener implements ColorPickerListener {
    final LauncherSettings activity;

    HighlightsColorListener(LauncherSettings helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        this.activity.getPreferenceManager().getSharedPreferences().edit().putInt("highlights_color", color).commit();
    }
}
