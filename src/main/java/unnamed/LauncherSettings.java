package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The launcher's advanced settings, in the launcher preferences file: the desktop grid, the colours
 * of the drawer, its highlights and the dock's buttons (each chosen in a ColorPickerDialog), backup and
 * restore of the desktop database and of these settings, reset, restart and the update check. A
 * changed value makes the launcher load its desktop again when it comes back to the front; after a
 * restore, a reset or a restart the process ends with this screen, so the home screen starts anew
 * from the files.
 */
public final class LauncherSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    Context context;
    private boolean changed;
    private boolean shouldRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getPreferenceManager().setSharedPreferencesName("launcher.preferences.almostnexus");
        addPreferencesFromResource(XmlIds.adw_launcher_settings);
        findPreference("db_export").setOnPreferenceClickListener(new ExportPrompt(this));
        findPreference("db_import").setOnPreferenceClickListener(new ImportConfigClickListener(this));
        findPreference("xml_export").setOnPreferenceClickListener(new ExportConfigClickListener(this));
        findPreference("xml_import").setOnPreferenceClickListener(new XmlImportPrompt(this));
        findPreference("adw_reset").setOnPreferenceClickListener(new ResetPrefsClickListener(this));
        findPreference("adw_restart").setOnPreferenceClickListener(new ExitClickListener(this));
        findPreference("check_update").setOnPreferenceClickListener(new CheckUpdateClickListener(this));
        findPreference("drawer_color").setOnPreferenceClickListener(new ColorPickerDialog(this, new DrawerColorListener(this)));
        findPreference("highlights_color").setOnPreferenceClickListener(new ColorPickerDialog(this, new HighlightsColorListener(this)));
        findPreference("highlights_color_focus").setOnPreferenceClickListener(new ColorPickerDialog(this, new FocusHighlightsColorListener(this)));
        findPreference("uiABTintColor").setOnPreferenceClickListener(new ColorPickerDialog(this, new UiTintColorListener(this)));
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        changed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (changed && WallpaperExApp.getInstance3().getLauncher() != null) {
            WallpaperExApp.getInstance3().getLauncher().setSettingsChanged(true);
        }
    }

    @Override
    protected void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
        if (shouldRestart) {
            Process.killProcess(Process.myPid());
        }
    }

    /** The home screen starts anew once this screen closes. */
    static void restartLauncher(LauncherSettings settings) {
        settings.shouldRestart = true;
    }

    /** Where the app's preference files are. */
    static File getPreferencesDir(LauncherSettings settings) {
        return new File(settings.getApplicationInfo().dataDir, "shared_prefs");
    }

    static void copyFile(File source, File target) throws IOException {
        FileInputStream in = new FileInputStream(source);
        try {
            FileOutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
