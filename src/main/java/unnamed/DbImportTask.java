/*
 * Restores launcher3.db from the backup folder on external storage in the background, then
 * restarts the launcher once the copy works. A progress dialog shows in onPreExecute and gives way
 * to a toast with the result in onPostExecute. importDatabase checks, in order, that storage is
 * mounted, that the backup exists and that it can be read, and returns the message for the first
 * check that fails.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

final class DbImportTask extends AsyncTask {
    final LauncherSettings settings;
    private final ProgressDialog progressDialog;

    @Override
    protected final Object doInBackground(Object... params) {
        return this.importDatabase();
    }

    @Override
    protected final void onPostExecute(Object result) {
        String message = (String)result;
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        Toast.makeText(this.settings.context, message, Toast.LENGTH_SHORT).show();
    }

    private DbImportTask(LauncherSettings settings) {
        super();
        this.settings = settings;
        this.progressDialog = new ProgressDialog(settings.context);
    }

    DbImportTask(LauncherSettings settings, byte marker) {
        this(settings);
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog.setMessage(this.settings.getResources().getString(StringResourceIds.dbfile_import_dialog));
        this.progressDialog.show();
    }

    private String importDatabase() {
        Object message = null;
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            message = this.settings.getResources().getString(StringResourceIds.import_export_sdcard_unmounted);
        } else {
            File backupFile = new File(StoragePaths.backupDir, "launcher3.db");
            if (!backupFile.exists()) {
                message = this.settings.getResources().getString(StringResourceIds.dbfile_not_found);
            } else if (!backupFile.canRead()) {
                message = this.settings.getResources().getString(StringResourceIds.dbfile_not_readable);
            } else {
                File databaseFile = this.settings.getDatabasePath("launcher3.db");
                // The existing database is set aside before the copy, and a failed copy puts it
                // back.
                File previousFile = new File(databaseFile.getPath() + ".old");
                if (databaseFile.exists()) {
                    // Any .old file left from an earlier run is removed before the current
                    // database takes that name.
                    previousFile.delete();
                    databaseFile.renameTo(previousFile);
                }

                try {
                    // After the rename no database file exists, so createNewFile makes an empty
                    // one for copyFile to fill.
                    databaseFile.createNewFile();
                    LauncherSettings.copyFile(backupFile, databaseFile);
                    // The set-aside copy is deleted once the new data is in place.
                    previousFile.delete();
                    // LauncherSettings.restartLauncher runs only after the copy succeeds.
                    LauncherSettings.restartLauncher(this.settings);
                    message = this.settings.getResources().getString(StringResourceIds.dbfile_import_success);
                } catch (IOException e) {
                    // Example: an IOException partway through the copy deletes the partly written
                    // database and renames launcher3.db.old back to launcher3.db.
                    if (previousFile.exists()) {
                        databaseFile.delete();
                        previousFile.renameTo(databaseFile);
                    }
                    message = this.settings.getResources().getString(StringResourceIds.dbfile_import_error);
                }
            }
        }

        return (String)message;
    }
}
