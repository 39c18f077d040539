package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The launcher's advanced settings, in the launcher preferences file. A changed value makes the
 * launcher load its desktop again when it comes back to the front.
 */
public final class LauncherSettings extends PreferenceActivity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getPreferenceManager().setSharedPreferencesName("launcher.preferences.almostnexus");
        addPreferencesFromResource(XmlIds.adw_launcher_settings);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (WallpaperExApp.getInstance3().getLauncher() != null) {
            WallpaperExApp.getInstance3().getLauncher().setSettingsChanged(true);
        }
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
