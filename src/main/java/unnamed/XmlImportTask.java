/*
 * Restores the preferences XML file from settings.xml in the backup folder, then restarts the
 * launcher once the copy works. A progress dialog shows before the work and a toast with the
 * result shows afterwards. importSettings checks, in order, that storage is mounted, that the
 * backup exists and that it is readable, and returns the message for the first check that fails.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

final class XmlImportTask extends AsyncTask {
    private final ProgressDialog progressDialog;
    final LauncherSettings settings;

    @Override
    protected final Object doInBackground(Object... params) {
        return this.importSettings();
    }

    @Override
    protected final void onPostExecute(Object result) {
        String message = (String)result;
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        Toast.makeText(this.settings.context, message, Toast.LENGTH_SHORT).show();
    }

    private XmlImportTask(LauncherSettings settings) {
        super();
        this.settings = settings;
        this.progressDialog = new ProgressDialog(settings.context);
    }

    XmlImportTask(LauncherSettings settings, byte marker) {
        this(settings);
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog.setMessage(this.settings.getResources().getString(StringResourceIds.xml_import_dialog));
        this.progressDialog.show();
    }

    private String importSettings() {
        Object message = null;
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            message = this.settings.getResources().getString(StringResourceIds.import_export_sdcard_unmounted);
        } else {
            File backupFile = new File(StoragePaths.backupDir, "settings.xml");
            if (!backupFile.exists()) {
                message = this.settings.getResources().getString(StringResourceIds.xml_file_not_found);
            } else if (!backupFile.canRead()) {
                message = this.settings.getResources().getString(StringResourceIds.xml_not_readable);
            } else {
                File preferencesFile = new File(LauncherSettings.getPreferencesDir(this.settings), "launcher.preferences.almostnexus.xml");
                // The current preferences file is deleted with no copy kept, so after a failed
                // copy the file holds only what was written before the failure.
                if (preferencesFile.exists()) {
                    preferencesFile.delete();
                }

                try {
                    // createNewFile makes the empty target that copyFile fills.
                    preferencesFile.createNewFile();
                    LauncherSettings.copyFile(backupFile, preferencesFile);
                    // LauncherSettings.restartLauncher runs only after the copy succeeds.
                    LauncherSettings.restartLauncher(this.settings);
                    message = this.settings.getResources().getString(StringResourceIds.xml_import_success);
                } catch (IOException e) {
                    // An IOException from creating or copying the file skips the restart and
                    // returns the error string.
                    message = this.settings.getResources().getString(StringResourceIds.xml_import_error);
                }
            }
        }

        return (String)message;
    }
}
