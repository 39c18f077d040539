/*
 * Exposes a single SQLite database as a content provider, with a UriQuery mapping each URI, plus
 * the caller's selection, to a table name and a where clause. The DatabaseHelper lives in a static
 * field, so the static helpers below share the same database as the provider's own calls and
 * create the helper lazily if the provider has not run onCreate yet. Every write is followed by a
 * change notification on the URI unless the URI carries a notify parameter other than "true", and
 * query cursors are registered on the same URI so they see those notifications.
 */
package com.android.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.DatabaseHelper;
import unnamed.UriQuery;

public class Launcher2Provider extends ContentProvider
{
    public static final Uri appWidgetResetUri = Uri.parse("content://com.baidu.wallpaperex.settings/appWidgetReset");
    /**
     * Shared by all instances and static callers; it is assigned in onCreate or on the first call
     * to getNextId or resetDatabase, whichever comes first.
     */
    public static DatabaseHelper databaseHelper;

    @Override
    public boolean onCreate()
    {
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri)
    {
        // Only the URI contributes to the selection here, so an empty resolved selection means the
        // URI addresses a whole table and a non-empty one means it addresses a single item.
        UriQuery uriquery = new UriQuery(uri, null, null);
        if(TextUtils.isEmpty(uriquery.selection))
        {
            return "vnd.android.cursor.dir/" + uriquery.table;
        } else
        {
            return "vnd.android.cursor.item/" + uriquery.table;
        }
    }

    /**
     * May run before the provider is created, so the helper is built from the caller's context if
     * still missing.
     */
    public static long getNextId(Context context)
    {
        if(databaseHelper == null)
        {
            databaseHelper = new DatabaseHelper(context);
        }
        return databaseHelper.generateNewId();
    }

    public static void resetDatabase(Context context)
    {
        if(databaseHelper == null)
        {
            databaseHelper = new DatabaseHelper(context);
        }
        databaseHelper.reset();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String selectionArgs[], String sortOrder)
    {
        UriQuery uriquery = new UriQuery(uri, selection, selectionArgs);
        SQLiteQueryBuilder sqlitequerybuilder = new SQLiteQueryBuilder();
        sqlitequerybuilder.setTables(uriquery.table);
        // A writable handle is used even for reads, which lets a query create or open the database
        // the same way the write paths do.
        Cursor cursor = sqlitequerybuilder.query(databaseHelper.getWritableDatabase(), projection, uriquery.selection, uriquery.selectionArgs, null, null, sortOrder);
        // Observers of this URI are told when inserts, updates or deletes notify on it, so the
        // cursor can refresh.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues)
    {
        UriQuery uriquery;
        long l;
        Uri uri1 = null;
        uriquery = new UriQuery(uri);
        l = databaseHelper.getWritableDatabase().insert(uriquery.table, null, contentvalues);
        // SQLiteDatabase.insert returns -1 on failure, and an id of 0 is also treated as failure
        // here, so the method returns null and sends no notification.
        if(l > 0L){
            uri1 = ContentUris.withAppendedId(uri, l);
            notifyChangeIfRequested(uri1);
        }
        return uri1;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues valuesArray[])
    {
        UriQuery uriquery;
        SQLiteDatabase sqlitedatabase;
        int i;
        int j;
        uriquery = new UriQuery(uri);
        sqlitedatabase = databaseHelper.getWritableDatabase();
        // The inserts form one all-or-nothing batch: if any row fails, the early return skips
        // setTransactionSuccessful and endTransaction in the finally block rolls back every row
        // already inserted.
        sqlitedatabase.beginTransaction();
        i = 0;
        try
        {
            for(j = valuesArray.length; i < j; i++)
            {
                if(sqlitedatabase.insert(uriquery.table, null, valuesArray[i]) < 0L)
                {
                    // A failed batch reports 0 rows and sends no notification, because the return
                    // happens before notifyChangeIfRequested.
                    return 0;
                }
            }
            sqlitedatabase.setTransactionSuccessful();
        }
        finally
        {
            sqlitedatabase.endTransaction();
        }
        // An empty array still commits an empty transaction, notifies and returns 0.
        notifyChangeIfRequested(uri);
        return valuesArray.length;
    }

    @Override
    public int delete(Uri uri, String selection, String selectionArgs[])
    {
        UriQuery uriquery = new UriQuery(uri, selection, selectionArgs);
        int i = databaseHelper.getWritableDatabase().delete(uriquery.table, uriquery.selection, uriquery.selectionArgs);
        // Deletes and updates that touch no rows stay silent so observers are not refreshed for
        // nothing.
        if(i > 0)
        {
            notifyChangeIfRequested(uri);
        }
        return i;
    }

    @Override
    public int update(Uri uri, ContentValues contentvalues, String selection, String selectionArgs[])
    {
        UriQuery uriquery = new UriQuery(uri, selection, selectionArgs);
        int i = databaseHelper.getWritableDatabase().update(uriquery.table, contentvalues, uriquery.selection, uriquery.selectionArgs);
        if(i > 0)
        {
            notifyChangeIfRequested(uri);
        }
        return i;
    }

    private void notifyChangeIfRequested(Uri uri)
    {
        String notify = uri.getQueryParameter("notify");
        // A missing parameter and the exact string "true" both notify; any other value, such as
        // "false" or "TRUE", suppresses the notification.
        if(notify == null || "true".equals(notify))
        {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * Walks the ids from last to first; for column "_id" and ids {3, 5} the result is "_id=5 OR
     * _id=3", and an empty array gives an empty string.
     */
    public static String buildWhereClause(String column, int ids[])
    {
        StringBuilder stringbuilder = new StringBuilder();
        int i = -1 + ids.length;
        do
        {
            if(i < 0)
            {
                return stringbuilder.toString();
            }
            stringbuilder.append(column).append("=").append(ids[i]);
            if(i > 0)
            {
                stringbuilder.append(" OR ");
            }
            i--;
        } while(true);
    }
}
