/*
 * SQLite helper for two tables: downloadrecord, which lists downloaded wallpapers by uids and save
 * paths, and imagedatas2, which caches ImageData rows keyed by data source and position. Most
 * public methods open the database themselves, run one query or batch and close it, so callers
 * need nothing beyond construction. A SQLException is caught, printed and turned into an empty
 * list, false or no effect, except in clearAllImageDatas, which lets it reach the caller.
 * WallpaperDatabaseManager forwards the download-record calls here.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public final class WallpaperDatabase extends SQLiteOpenHelper
{

    private final String countRecordsSql;
    private final String clearRecordsSql;
    private final String selectRecordsSql;
    private final String deleteRecordSql;
    private final String createTableSql;
    private final String dropTableSql;

    public WallpaperDatabase(Context context)
    {
        // Opens the named file at schema version 1; onCreate runs only when the file does not
        // exist yet, and onUpgrade runs when the version passed here exceeds the stored one.
        super(context, "BaiduWallpaperDownload.db", null, 1);
        createTableSql = "CREATE TABLE IF NOT EXISTS %1$s (%2$s varchar(20), %3$s nvarchar(256), %4$s varchar(20), %5$s varchar(256), %6$s varchar(20), %7$s varchar(256), %8$s varchar(256))";
        dropTableSql = "DROP TABLE IF EXISTS downloadrecord";
        clearRecordsSql = "DELETE FROM downloadrecord";
        selectRecordsSql = "SELECT * FROM downloadrecord";
        deleteRecordSql = "DELETE FROM downloadrecord WHERE %1$s='%2$s'";
        countRecordsSql = "SELECT COUNT(*) FROM downloadrecord";
    }

    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase)
    {
        // The format template gets the table name as %1$s and the seven column names as %2$s to
        // %8$s, in the order the Object array lists them.
        sqlitedatabase.execSQL(String.format("CREATE TABLE IF NOT EXISTS %1$s (%2$s varchar(20), %3$s nvarchar(256), %4$s varchar(20), %5$s varchar(256), %6$s varchar(20), %7$s varchar(256), %8$s varchar(256))", new Object[] {
            "downloadrecord", "thumbuid", "thumbsavepath", "largeuid", "largesavepath", "sourceuid", "sourcepath", "objfromurl"
        }));
        // The composite primary key (datasource,pos) allows one row per position within each data
        // source, so saveImageDatas cannot store two items at the same place.
        sqlitedatabase.execSQL("CREATE TABLE IF NOT EXISTS imagedatas2 ( pos integer, datasource integer, t1url varchar(256), t1uid varchar(256), t2url varchar(256), fromurl varchar(256), objurl varchar(256), thumburl varchar(256), filesize integer , PRIMARY KEY (datasource,pos))");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
    }

    /**
     * Reads every downloadrecord row into a DownloadRecord and returns those whose files are found
     * on external storage; a failed query gives an empty list.
     */
    public final ArrayList loadRecords()
    {
        ArrayList arraylist = new ArrayList();
        try
        {
            SQLiteDatabase sqlitedatabase = getReadableDatabase();
            // No ORDER BY, so the list follows SQLite's row order.
            Cursor cursor = sqlitedatabase.rawQuery("SELECT * FROM downloadrecord", null);
            if(cursor != null)
            {
                // Since && binds tighter than ||, a row is kept when both the thumb file (savePath
                // plus uid) and the large file exist under the app folder, or when /Pictures/
                // holds the thumb uid plus .jpg; one match is enough.
                for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
                {
                    DownloadRecord downloadrecord = new DownloadRecord();
                    downloadrecord.thumbUid = cursor.getString(cursor.getColumnIndex("thumbuid"));
                    downloadrecord.thumbSavePath = cursor.getString(cursor.getColumnIndex("thumbsavepath"));
                    downloadrecord.largeUid = cursor.getString(cursor.getColumnIndex("largeuid"));
                    downloadrecord.largeSavePath = cursor.getString(cursor.getColumnIndex("largesavepath"));
                    downloadrecord.sourceUid = cursor.getString(cursor.getColumnIndex("sourceuid"));
                    downloadrecord.sourcePath = cursor.getString(cursor.getColumnIndex("sourcepath"));
                    downloadrecord.objFromUrl = cursor.getString(cursor.getColumnIndex("objfromurl"));
                    // Only keep records whose downloaded files still exist
                    if((new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/baidu_wallpaper/").append(downloadrecord.thumbSavePath).append(downloadrecord.thumbUid).toString())).exists() && (new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/baidu_wallpaper/").append(downloadrecord.largeSavePath).append(downloadrecord.largeUid).toString())).exists() || (new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/Pictures/").append(downloadrecord.thumbUid).append(".jpg").toString())).exists())
                        arraylist.add(downloadrecord);
                }

                cursor.close();
                sqlitedatabase.close();
            }
        }
        catch(SQLException sqlexception)
        {
            sqlexception.printStackTrace();
        }
        return arraylist;
    }

    /**
     * Removes every downloadrecord row whose sourceuid equals the string, bound as a ? parameter;
     * String.valueOf turns a null argument into the text null, so deleteRecord(null) matches rows
     * holding that text.
     */
    public final void deleteRecord(String s)
    {
        try
        {
            SQLiteDatabase sqlitedatabase = getWritableDatabase();
            sqlitedatabase.execSQL(String.format("DELETE FROM downloadrecord WHERE %1$s=?", new Object[] {
                "sourceuid"
            }), new Object[] {
                String.valueOf(s)
            });
            sqlitedatabase.close();
        }
        catch(SQLException sqlexception)
        {
            sqlexception.printStackTrace();
        }
    }

    /**
     * Adds one row per call; the table has no uniqueness constraint, so inserting the same
     * sourceUid twice gives two rows, both matched later by deleteRecord and isDownloaded.
     */
    public final void insertRecord(DownloadRecord downloadrecord)
    {
        try
        {
            SQLiteDatabase sqlitedatabase = getWritableDatabase();
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("thumbuid", downloadrecord.thumbUid);
            contentvalues.put("thumbsavepath", downloadrecord.thumbSavePath);
            contentvalues.put("largeuid", downloadrecord.largeUid);
            contentvalues.put("largesavepath", downloadrecord.largeSavePath);
            contentvalues.put("sourceuid", downloadrecord.sourceUid);
            // sourcepath is always written as /Pictures/, whatever the record's sourcePath holds;
            // loadRecords' fallback check also looks under /Pictures/.
            contentvalues.put("sourcepath", "/Pictures/");
            contentvalues.put("objfromurl", downloadrecord.objFromUrl);
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so such
            // a failure does not reach the catch below.
            sqlitedatabase.insert("downloadrecord", null, contentvalues);
            sqlitedatabase.close();
        }
        catch(SQLException sqlexception)
        {
            sqlexception.printStackTrace();
        }
    }

    /**
     * Synchronized on this helper, like saveImageDatas, loadImageDatas and clearImageDatas, so
     * these calls on one instance run one at a time.
     */
    public final synchronized boolean isDownloaded(String s)
    {
        String s1 = "SELECT * FROM downloadrecord WHERE sourceuid =?";
        boolean flag = false;
        try
        {
            SQLiteDatabase sqlitedatabase = getWritableDatabase();
            Cursor cursor = sqlitedatabase.rawQuery(s1, new String[] {
                String.valueOf(s)
            });
            if(cursor != null)
            {
                // On an empty result moveToFirst leaves the cursor after the last row, so
                // isAfterLast is true and the flag stays false; one matching row makes it true.
                cursor.moveToFirst();
                flag = !cursor.isAfterLast();
            }
            sqlitedatabase.close();
            cursor.close();
        }
        catch(SQLException sqlexception)
        {
            sqlexception.printStackTrace();
        }
        return flag;
    }

    /**
     * Writes the list as consecutive rows of data source i starting at position j, all in one
     * transaction, and returns true only if every row was stored.
     */
    public final synchronized boolean saveImageDatas(int i, int j, ArrayList arraylist)
    {
        boolean flag;
        DebugLog.logInfo("ImageDatas", String.format("insertImageDatas dataSource:%d, startPos:%d", new Object[] {
            Integer.valueOf(i), Integer.valueOf(j)
        }));
        flag = false;
        try
        {
            SQLiteDatabase sqlitedatabase = getWritableDatabase();
            // Compiled once and re-bound for each item, so the INSERT text is parsed only once per
            // batch.
            SQLiteStatement sqlitestatement = sqlitedatabase.compileStatement("INSERT INTO imagedatas2 (pos,datasource,t1url,t2url,fromurl,objurl,filesize,t1uid,thumburl) VALUES(?,?,?,?,?,?,?,?,?)");
            // Unless setTransactionSuccessful is reached, endTransaction rolls back, so a failure
            // on any item leaves none of the batch stored.
            sqlitedatabase.beginTransaction();
            try
            {
                for(int k = 0; k < arraylist.size(); k++)
                {
                    ImageData imagedata = (ImageData)arraylist.get(k);
                    sqlitestatement.clearBindings();
                    // Positions advance by one per item: j=20 with three items writes pos 20, 21
                    // and 22.
                    int l = j + 1;
                    sqlitestatement.bindLong(1, j);
                    sqlitestatement.bindLong(2, i);
                    // Height goes into t1url and width into t2url as decimal text; loadImageDatas
                    // parses them back from the same columns.
                    sqlitestatement.bindString(3, (new StringBuilder()).append(imagedata.getHeight()).toString());
                    sqlitestatement.bindString(4, (new StringBuilder()).append(imagedata.getWidth()).toString());
                    String s;
                    String s1;
                    // Null strings are stored as a single space, so loadImageDatas returns " "
                    // rather than null for them.
                    if(imagedata.getFromUrl() == null)
                        s = " ";
                    else
                        s = imagedata.getFromUrl();
                    sqlitestatement.bindString(5, s);
                    if(imagedata.getObjUrl() == null)
                        s1 = " ";
                    else
                        s1 = imagedata.getObjUrl();
                    sqlitestatement.bindString(6, s1);
                    sqlitestatement.bindLong(7, imagedata.fileSize);
                    String s2;
                    if(imagedata.contsign == null)
                        s2 = " ";
                    else
                        s2 = imagedata.contsign;
                    sqlitestatement.bindString(8, s2);
                    String s3;
                    if(imagedata.getSmallImageUrl() == null)
                        s3 = " ";
                    else
                        s3 = imagedata.getSmallImageUrl();
                    sqlitestatement.bindString(9, s3);
                    // A row whose (datasource,pos) already exists breaks the primary key; the
                    // exception skips the commit, the finally block rolls back and closes, and the
                    // catch returns false.
                    sqlitestatement.execute();
                    j = l;
                }

                sqlitedatabase.setTransactionSuccessful();
            }
            finally
            {
                sqlitedatabase.endTransaction();
                sqlitestatement.close();
                sqlitedatabase.close();
            }
            // Reached only after the finally block ran without an exception.
            flag = true;
        }
        catch(SQLException sqlexception)
        {
            sqlexception.printStackTrace();
            DebugLog.logInfo("ImageDatas", "insertImageDatas failed");
            return false;
        }
        DebugLog.logInfo("ImageDatas", "out");
        return flag;
    }

    /**
     * Returns the rows of data source i with pos in the inclusive range j to k, e.g. j=0 and k=9
     * give at most ten ImageData objects; no match or a failed query gives an empty list.
     */
    public final synchronized ArrayList loadImageDatas(int i, int j, int k)
    {
        DebugLog.logInfo("ImageDatas", String.format("getImageDatas dataSource:%d, startPos:%d, endPos:%d", new Object[] {
            Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k)
        }));
        ArrayList arraylist = new ArrayList();
        try
        {
            SQLiteDatabase sqlitedatabase = getReadableDatabase();
            // No ORDER BY, so rows are not guaranteed to come back sorted by pos.
            Cursor cursor = sqlitedatabase.rawQuery(String.format("select * from imagedatas2 where datasource = %d and pos >= %d and pos <= %d", new Object[] {
                Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k)
            }), null);
            if(cursor != null)
            {
                for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
                {
                    ImageData imagedata = new ImageData();
                    imagedata.setFromUrl(cursor.getString(cursor.getColumnIndex("fromurl")));
                    imagedata.setObjUrl(cursor.getString(cursor.getColumnIndex("objurl")));
                    imagedata.fileSize = cursor.getInt(cursor.getColumnIndex("filesize"));
                    imagedata.contsign = cursor.getString(cursor.getColumnIndex("t1uid"));
                    imagedata.setSmallImageUrl(cursor.getString(cursor.getColumnIndex("thumburl")));
                    try
                    {
                        // Each parse has its own catch, so a null or non-numeric value leaves that
                        // dimension at its default of 0 and the row is still added.
                        int l = Integer.valueOf(cursor.getString(cursor.getColumnIndex("t1url"))).intValue();
                        imagedata.setHeight(l);
                    }
                    catch(Exception exception1)
                    {
                        exception1.printStackTrace();
                    }
                    try
                    {
                        int i1 = Integer.valueOf(cursor.getString(cursor.getColumnIndex("t2url"))).intValue();
                        imagedata.setWidth(i1);
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
                    arraylist.add(imagedata);
                }

                cursor.close();
                sqlitedatabase.close();
            }
        }
        catch(SQLException sqlexception)
        {
            sqlexception.printStackTrace();
            DebugLog.logInfo("ImageDatas", "getImageDatas failed");
        }
        DebugLog.logInfo("ImageDatas", "read out");
        return arraylist;
    }

    /**
     * Deletes every cached row of one data source and returns true once the statement ran, even
     * when no rows matched.
     */
    public final synchronized boolean clearImageDatas(int i)
    {
        boolean flag;
        DebugLog.logInfo("ImageDatas", "clearImageDatas");
        flag = false;
        try
        {
            SQLiteDatabase sqlitedatabase = getReadableDatabase();
            StringBuilder stringbuilder = (new StringBuilder("delete from imagedatas2 where datasource = ")).append(i);
            sqlitedatabase.execSQL(stringbuilder.toString());
            flag = true;
        }
        catch(SQLException sqlexception)
        {
            sqlexception.printStackTrace();
            DebugLog.logInfo("ImageDatas", "clearImageDatas failed");
        }
        return flag;
    }

    /**
     * Deletes every imagedatas2 row, then runs VACUUM to shrink the file; with no try block, a
     * SQLException from either statement reaches the caller.
     */
    public final void clearAllImageDatas()
    {
        SQLiteDatabase sqlitedatabase = getWritableDatabase();
        sqlitedatabase.execSQL("DELETE FROM imagedatas2");
        sqlitedatabase.execSQL("VACUUM");
        sqlitedatabase.close();
    }
}
