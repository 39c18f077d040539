/*
 * Runs the live folder's provider query on a background thread, then on the main thread sets a new
 * LiveFolderAdapter over the cursor as the folder's contents. A cursor that arrives after
 * cancellation is closed and never shown.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;

import com.android.launcher.LiveFolder;

/**
 * Queries a live folder's provider off the main thread; the rows then fill the open folder.
 */
public final class LiveFolderLoadTask extends AsyncTask<LiveFolderInfo, Void, Cursor> {
    private final LiveFolder folder;

    public LiveFolderLoadTask(LiveFolder folder) {
        this.folder = folder;
    }

    @Override
    protected final Cursor doInBackground(LiveFolderInfo... params) {
        try {
            // Only the first info is used. Any failure, such as a missing provider or a permission
            // error, yields null.
            return folder.getContext().getContentResolver().query(params[0].uri, null, null, null, null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Cursor cursor) {
        // A null cursor leaves the folder's contents as they were.
        if (cursor == null) {
            return;
        }
        if (isCancelled()) {
            cursor.close();
            return;
        }
        folder.contents.setAdapter(new LiveFolderAdapter(folder.getContext(), cursor));
    }

    @Override
    protected final void onCancelled(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
