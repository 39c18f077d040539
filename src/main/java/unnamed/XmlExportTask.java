/*
 * Copies the launcher's preferences XML file to settings.xml in the backup folder on external
 * storage in the background. A progress dialog shows before the work and is dismissed after it,
 * and the returned message shows as a short toast. exportSettings returns the unmounted, success
 * or error string.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

final class XmlExportTask extends AsyncTask {
    private final ProgressDialog progressDialog;
    final LauncherSettings settings;

    @Override
    protected final Object doInBackground(Object... params) {
        return this.exportSettings();
    }

    @Override
    protected final void onPostExecute(Object result) {
        String message = (String)result;
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        Toast.makeText(this.settings.context, message, Toast.LENGTH_SHORT).show();
    }

    private XmlExportTask(LauncherSettings settings) {
        super();
        this.settings = settings;
        this.progressDialog = new ProgressDialog(settings.context);
    }

    XmlExportTask(LauncherSettings settings, byte marker) {
        this(settings);
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog.setMessage(this.settings.getResources().getString(StringResourceIds.xml_export_dialog));
        this.progressDialog.show();
    }

    private String exportSettings() {
        String message = null;
        // Export runs only when the storage state is "mounted"; any other state returns the
        // unmounted string.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            message = this.settings.getResources().getString(StringResourceIds.import_export_sdcard_unmounted);
        } else {
            // The source sits in the directory from LauncherSettings.getPreferencesDir, and its name must
            // match the file XmlImportTask writes.
            File preferencesFile = new File(LauncherSettings.getPreferencesDir(this.settings), "launcher.preferences.almostnexus.xml");
            File backupDir = new File(StoragePaths.backupDir);
            File backupFile = new File(backupDir, "settings.xml");

            try {
                // If the folder cannot be created, createNewFile or the copy throws IOException,
                // which becomes the error string.
                backupDir.mkdirs();
                backupFile.createNewFile();
                LauncherSettings.copyFile(preferencesFile, backupFile);
                message = this.settings.getResources().getString(StringResourceIds.xml_export_success);
            } catch (IOException e) {
                message = this.settings.getResources().getString(StringResourceIds.xml_export_error);
            }
        }

        return message;
    }
}
