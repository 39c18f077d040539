/*
 * Keeps the launcher's favorites SQLite database and hands out row ids for it. Constructing the
 * helper opens the database; for a new file, onCreate creates the table and fills it from the
 * default workspace XML, and then the constructor reads MAX(_id) into the id counter.
 * generateNewId increments that counter under the object's lock, so ids come from one place once
 * construction has finished. reset rereads the counter from the table, and insertFolder writes a
 * row for a folder that is already in the in-memory model.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

/**
 * The favorites database of Launcher2Provider. A new database is filled with the default desktop
 * of the default_workspace XML; entries whose activity is not installed are skipped.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "LauncherProvider";
    private final Context context;
    /**
     * -1 means the counter is not set yet, and generateNewId throws until onCreate, the
     * constructor or reset has stored a value.
     */
    private long maxId = -1;

    public DatabaseHelper(Context context) {
        // Schema version 1 under this file name.
        super(context, "launcher3.db", null, 1);
        this.context = context;
        // Opening runs onCreate for a new database, so the default desktop is counted too.
        maxId = readMaxId(getWritableDatabase());
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The counter must not be negative before loadFavorites calls generateNewId; starting from
        // 1, the first default favorite gets _id 2, and the constructor then replaces the counter
        // with the real maximum.
        maxId = 1;
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY,title TEXT,intent TEXT,container INTEGER,"
                + "screen INTEGER,cellX INTEGER,cellY INTEGER,spanX INTEGER,spanY INTEGER,itemType INTEGER,"
                + "appWidgetId INTEGER NOT NULL DEFAULT -1,isShortcut INTEGER,iconType INTEGER,iconPackage TEXT,"
                + "iconResource TEXT,icon BLOB,uri TEXT,displayMode INTEGER);");
        // The count of inserted rows is ignored here, and failures during loading are only logged.
        loadFavorites(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Synchronized so callers on different threads get distinct ids; after a maximum of 7 the next
     * call returns 8.
     */
    public final synchronized long generateNewId() {
        if (maxId < 0) {
            throw new RuntimeException("Error: max id was not initialized");
        }
        maxId += 1;
        return maxId;
    }

    /** Reads the id counter again from the table, after rows were written around the helper. */
    public final synchronized void reset() {
        maxId = readMaxId(getWritableDatabase());
    }

    private static long readMaxId(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT MAX(_id) FROM favorites", null);
        long id = -1;
        try {
            if (c != null && c.moveToNext()) {
                id = c.getLong(0);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Any negative reading is clamped to 0, so the first id handed out for such a reading is
        // 1.
        return id < 0 ? 0 : id;
    }

    /**
     * Each favorite names packageName and className, a screen and cell x, y; container "dock"
     * puts it on the dock button of index x.
     */
    private int loadFavorites(SQLiteDatabase db) {
        PackageManager pm = context.getPackageManager();
        ContentValues values = new ContentValues();
        int count = 0;
        try {
            XmlResourceParser parser = context.getResources().getXml(XmlIds.default_workspace);
            int type;
            // Walks every parser event; only start tags named favorite make rows, and all other
            // events are skipped.
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG || !"favorite".equals(parser.getName())) {
                    continue;
                }
                String packageName = parser.getAttributeValue(null, "packageName");
                String className = parser.getAttributeValue(null, "className");
                String container = parser.getAttributeValue(null, "container");
                // ComponentName throws on a null package or class name, so a favorite missing
                // either attribute ends the whole load through the outer catch.
                ComponentName cn = new ComponentName(packageName, className);
                ActivityInfo info;
                try {
                    // An activity that is not installed skips only this entry.
                    info = pm.getActivityInfo(cn, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w(TAG, "Unable to add favorite: " + packageName + "/" + className);
                    continue;
                }
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(cn);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // One ContentValues is reused for every entry, so it is cleared first to drop the
                // previous entry's columns.
                values.clear();
                // The id is taken before the insert, so a failed insert leaves a gap in the ids.
                values.put("_id", generateNewId());
                values.put("title", info.loadLabel(pm).toString());
                values.put("intent", intent.toUri(0));
                // Any container value other than dock, including a missing one, puts the item on
                // the desktop.
                values.put("container", "dock".equals(container) ? FavoritesTable.CONTAINER_DOCK : FavoritesTable.CONTAINER_DESKTOP);
                // A missing screen, x or y attribute becomes 0.
                values.put("screen", parser.getAttributeIntValue(null, "screen", 0));
                values.put("cellX", parser.getAttributeIntValue(null, "x", 0));
                values.put("cellY", parser.getAttributeIntValue(null, "y", 0));
                values.put("spanX", 1);
                values.put("spanY", 1);
                values.put("itemType", 0);
                values.put("appWidgetId", -1);
                // insert returns -1 on failure, so only stored rows are counted.
                if (db.insert("favorites", null, values) >= 0) {
                    count++;
                }
            }
        } catch (Exception e) {
            // A parse or I/O error stops reading, and the rows inserted before it stay in the
            // table.
            Log.w(TAG, "Got exception parsing favorites.", e);
        }
        return count;
    }

    /**
     * Writes the row of a new folder that is already on the desktop, under the id it was given.
     */
    public final void insertFolder(int itemId) {
        // The folder must already be in the model; if it is not, nothing is written.
        ItemInfo folder = LauncherModel.getInstance().findItemById(itemId);
        if (folder == null) {
            return;
        }
        ContentValues values = new ContentValues();
        folder.writeToValues(values);
        // Put after writeToValues so the given id overrides any _id already in the values; maxId
        // is not updated here.
        values.put("_id", itemId);
        getWritableDatabase().insert("favorites", null, values);
    }
}
