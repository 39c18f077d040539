/*
 * Copies the launcher3.db database to a backup folder on external storage in the background.
 * onPreExecute shows a progress dialog and doInBackground runs exportDatabase. onPostExecute
 * dismisses the dialog and shows the returned message as a short toast. The message is the
 * storage-unmounted, success or error string.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

final class DbExportTask extends AsyncTask {
    private final ProgressDialog progressDialog;
    final LauncherSettings settings;

    @Override
    protected final Object doInBackground(Object... params) {
        return this.exportDatabase();
    }

    @Override
    protected final void onPostExecute(Object result) {
        String message = (String)result;
        // The isShowing check avoids dismissing a dialog that has already closed.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        Toast.makeText(this.settings.context, message, Toast.LENGTH_SHORT).show();
    }

    private DbExportTask(LauncherSettings settings) {
        super();
        this.settings = settings;
        this.progressDialog = new ProgressDialog(settings.context);
    }

    DbExportTask(LauncherSettings settings, byte marker) {
        this(settings);
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog.setMessage(this.settings.getResources().getString(StringResourceIds.dbfile_export_dialog));
        this.progressDialog.show();
    }

    private String exportDatabase() {
        String message = null;
        // Export runs only when the storage state is "mounted"; any other state returns the
        // unmounted string without touching any files.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            message = this.settings.getResources().getString(StringResourceIds.import_export_sdcard_unmounted);
        } else {
            File databaseFile = this.settings.getDatabasePath("launcher3.db");
            File backupDir = new File(StoragePaths.backupDir);
            File backupFile = new File(backupDir, "launcher3.db");

            try {
                // If the folder cannot be created, createNewFile or the copy throws IOException,
                // which becomes the error string.
                backupDir.mkdirs();
                backupFile.createNewFile();
                LauncherSettings.copyFile(databaseFile, backupFile);
                message = this.settings.getResources().getString(StringResourceIds.dbfile_export_success);
            } catch (IOException e) {
                message = this.settings.getResources().getString(StringResourceIds.dbfile_export_error);
            }
        }

        return message;
    }
}
