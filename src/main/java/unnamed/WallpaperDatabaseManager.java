/*
 * Thin wrapper that owns one WallpaperDatabase and forwards insert, delete and isDownloaded calls
 * for download records to it unchanged.
 */
package unnamed;

import android.content.Context;

public final class WallpaperDatabaseManager
{

    /**
     * Public, so callers can also reach the image-data methods on it directly.
     */
    public WallpaperDatabase database;

    public WallpaperDatabaseManager(Context context)
    {
        database = new WallpaperDatabase(context);
    }

    public final void insertRecord(DownloadRecord downloadrecord)
    {
        database.insertRecord(downloadrecord);
    }

    public final void deleteRecord(String s)
    {
        database.deleteRecord(s);
    }

    public final boolean isDownloaded(String s)
    {
        return database.isDownloaded(s);
    }
}
