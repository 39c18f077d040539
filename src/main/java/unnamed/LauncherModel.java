/*
 * Keeps the launcher's desktop, dock, folder and widget items in memory, mirrored from the
 * favorites table, along with the drawer's list of launchable activities. startLoader runs first:
 * it records the launcher, reloads the apps from the package manager and every favorites row, then
 * gives copies of the desktop lists to an ItemBindingHandler. Later, package events and sort
 * events edit the shared apps list that the AppsAdapter wraps, and they refresh
 * AppsAdapter.sortedCache with it. Static helpers write an item's place and columns through the
 * content resolver. The static instance lets deleteItem reach the live lists.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The launcher's data: the desktop items, dock items, folders and widgets stored by
 * Launcher2Provider, and the app drawer's list of installed applications. It loads them, hands
 * them to the launcher for binding, and keeps them and the database in step when items or
 * packages change.
 */
public final class LauncherModel {
    private static final String TAG = "LauncherModel";
    /**
     * Set by every constructor call, so the model created last is the one used; while it is null,
     * deleteItem only deletes the database row.
     */
    public static LauncherModel instance;

    /**
     * Desktop items other than app widgets, which go to appWidgets; folder contents are kept
     * inside their UserFolderInfo, not in these lists.
     */
    private final ArrayList desktopItems = new ArrayList();
    private final ArrayList dockItems = new ArrayList();
    private final ArrayList appWidgets = new ArrayList();
    /**
     * Keyed by the folder row's _id as a Long; loadDesktop looks folders up here to fill them with
     * their rows.
     */
    private final HashMap folders = new HashMap();
    /**
     * The AppsAdapter is built on this same list object, so clearing, sorting and removing here
     * change what it shows once it is notified.
     */
    private final ArrayList apps = new ArrayList();
    private AppsAdapter appsAdapter;
    private ItemBindingHandler binder;
    /**
     * Null until startLoader runs; post and notifyChange do nothing while it is null.
     */
    private Launcher launcher;

    public LauncherModel() {
        instance = this;
    }

    public static LauncherModel getInstance() {
        return instance;
    }

    public final ArrayList getDesktopItems() {
        return desktopItems;
    }

    public final ArrayList getDockItems() {
        return dockItems;
    }

    public final AppsAdapter getAppsAdapter() {
        return appsAdapter;
    }

    /**
     * Loads the drawer's applications and the desktop, then binds both to the launcher. A binding
     * still running is stopped first.
     */
    public final void startLoader(boolean localeChanged, Launcher launcher, boolean loadApps, boolean loadDesktop) {
        this.launcher = launcher;
        if (binder != null) {
            // The older handler is flagged before the lists are reloaded; it was given its own
            // copies of the lists.
            binder.stopped = true;
        }
        // The apps are reloaded on the first load, on a locale change or on request, while the
        // desktop is reloaded on every call.
        if (appsAdapter == null || localeChanged || loadApps) {
            loadApplications(launcher);
        }
        loadDesktop(launcher);
        // The handler gets copies, so later add and remove calls on the model do not change the
        // lists being bound.
        binder = new ItemBindingHandler(launcher, new ArrayList(desktopItems), new ArrayList(appWidgets), appsAdapter);
        binder.startBinding();
    }

    private void loadApplications(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List infos = pm.queryIntentActivities(mainIntent, 0);
        // Cleared in place rather than replaced, because an existing adapter holds this very list.
        apps.clear();
        for (int i = 0; i < infos.size(); i++) {
            ShortcutInfo info = makeApplication(context, (ResolveInfo) infos.get(i));
            // The launcher itself is not listed in its own drawer.
            if (!context.getPackageName().equals(info.intent.getComponent().getPackageName())
                    || !context.getClass().getName().equals(info.intent.getComponent().getClassName())) {
                apps.add(info);
            }
        }
        sortApplications(context, SettingsPrefs.getInstance(context).getDefaultApplicationsSorting());
        // A new launcher activity gets an adapter of its own.
        if (appsAdapter == null || appsAdapter.getContext() != context) {
            appsAdapter = new AppsAdapter(context, apps);
        } else {
            // The same context's adapter already wraps apps, so a notification is enough.
            appsAdapter.notifyDataSetChanged();
        }
    }

    private static ShortcutInfo makeApplication(Context context, ResolveInfo resolveInfo) {
        PackageManager pm = context.getPackageManager();
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        ShortcutInfo info = new ShortcutInfo();
        // Drawer entries carry container -1 rather than the container of a favorites row.
        info.container = -1;
        info.setLabel(resolveInfo.loadLabel(pm));
        info.icon = loadActivityIcon(context, activityInfo);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
        // These flags open the app in its own task, or bring its existing task forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        info.intent = intent;
        return info;
    }

    /**
     * 0 sorts by label, 1 puts the newest installs first, 2 puts them last.
     */
    private void sortApplications(Context context, int sorting) {
        Collections.sort(apps, new AppSortComparator(context, sorting));
        // A snapshot copy of the sorted order; removePackage refreshes it as well.
        AppsAdapter.sortedCache = new ArrayList(apps);
    }

    /**
     * Takes the drawer's sort events; any other event is ignored.
     */
    public final void post(Object event) {
        int sorting;
        if (event instanceof SortAlphabeticallyEvent) {
            sorting = 0;
        } else if (event instanceof SortNewInstallsFirstEvent) {
            sorting = 1;
        } else if (event instanceof SortNewInstallsLastEvent) {
            sorting = 2;
        } else {
            return;
        }
        // Before startLoader has run there is no context to sort with, so the event is dropped.
        if (launcher != null) {
            sortApplications(launcher, sorting);
            if (appsAdapter != null) {
                appsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadDesktop(Context context) {
        // All four collections are cleared first, so a null cursor leaves the model empty rather
        // than stale.
        desktopItems.clear();
        dockItems.clear();
        appWidgets.clear();
        folders.clear();
        ContentResolver cr = context.getContentResolver();
        Cursor c = cr.query(FavoritesTable.CONTENT_URI, null, null, null, null);
        if (c == null) {
            return;
        }
        // Folder contents wait until every row is read, because a folder's own row may come after
        // its contents.
        ArrayList folderItems = new ArrayList();
        try {
            while (c.moveToNext()) {
                ItemInfo item = readItem(context, c);
                // Unreadable rows and uninstalled shortcuts are only skipped here; their rows stay
                // in the database.
                if (item == null) {
                    continue;
                }
                // Routing by container: a desktop widget goes to appWidgets, other desktop items
                // to desktopItems, dock items to dockItems, and any other container value is
                // treated as a folder id.
                if (item.container == FavoritesTable.CONTAINER_DESKTOP) {
                    if (item instanceof AppWidgetInfo) {
                        appWidgets.add(item);
                    } else {
                        desktopItems.add(item);
                    }
                } else if (item.container == FavoritesTable.CONTAINER_DOCK) {
                    dockItems.add(item);
                } else {
                    folderItems.add(item);
                }
                // A folder is registered by id in addition to going into its container list.
                if (item instanceof UserFolderInfo) {
                    folders.put(Long.valueOf(item.id), item);
                }
            }
        } finally {
            // The cursor is closed even when readItem throws, for example on a missing column.
            c.close();
        }
        // Second pass: a row with container 7 goes into the folder whose _id is 7. Rows whose
        // folder is unknown, and rows that are not shortcuts, are dropped from memory.
        for (int i = 0; i < folderItems.size(); i++) {
            ItemInfo item = (ItemInfo) folderItems.get(i);
            Object folder = folders.get(Long.valueOf(item.container));
            if (folder != null && item instanceof ShortcutInfo) {
                ((UserFolderInfo) folder).addItem((ShortcutInfo) item);
            }
        }
    }

    /**
     * One favorites row as an item; a shortcut whose activity is no longer installed gives null.
     */
    private static ItemInfo readItem(Context context, Cursor c) {
        // The switch below builds a shortcut for types 0 and 1, a user folder for 2, a live folder
        // for 3, an app widget for 4 and this app's own widgets for 1001 to 1005.
        int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
        ItemInfo item;
        switch (itemType) {
            case 0:
            case 1:
                Intent intent;
                try {
                    // A malformed intent string and a missing one both make the row unreadable.
                    intent = Intent.parseUri(c.getString(c.getColumnIndexOrThrow("intent")), 0);
                } catch (URISyntaxException e) {
                    return null;
                } catch (NullPointerException e) {
                    return null;
                }
                ShortcutInfo shortcut = new ShortcutInfo();
                shortcut.itemType = itemType;
                shortcut.intent = intent;
                shortcut.setLabel(c.getString(c.getColumnIndexOrThrow("title")));
                PackageManager pm = context.getPackageManager();
                // No match means that no installed activity handles the stored intent.
                ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
                if (resolveInfo == null) {
                    Log.d(TAG, "skipping uninstalled " + intent.getComponent());
                    return null;
                }
                shortcut.icon = loadActivityIcon(context, resolveInfo.activityInfo);
                item = shortcut;
                break;
            case 2:
                UserFolderInfo folder = new UserFolderInfo();
                folder.title = c.getString(c.getColumnIndexOrThrow("title"));
                item = folder;
                break;
            case 3:
                LiveFolderInfo live = new LiveFolderInfo();
                live.title = c.getString(c.getColumnIndexOrThrow("title"));
                live.uri = android.net.Uri.parse(c.getString(c.getColumnIndexOrThrow("uri")));
                live.displayMode = c.getInt(c.getColumnIndexOrThrow("displayMode"));
                String base = c.getString(c.getColumnIndexOrThrow("intent"));
                try {
                    // A bad base intent leaves it null but keeps the live folder.
                    live.baseIntent = base == null ? null : Intent.parseUri(base, 0);
                } catch (URISyntaxException e) {
                    live.baseIntent = null;
                }
                // The icon is the resource named by iconResource in iconPackage; any failure
                // leaves the icon null instead of dropping the row.
                String iconPackage = c.getString(c.getColumnIndexOrThrow("iconPackage"));
                if (iconPackage != null) {
                    try {
                        android.content.res.Resources res = context.getPackageManager().getResourcesForApplication(iconPackage);
                        live.iconDrawable = IconUtilities.createIcon(res.getDrawable(res.getIdentifier(
                                c.getString(c.getColumnIndexOrThrow("iconResource")), null, null)), context);
                    } catch (Exception e) {
                        live.iconDrawable = null;
                    }
                }
                item = live;
                break;
            case 4:
                item = new AppWidgetInfo(c.getInt(c.getColumnIndexOrThrow("appWidgetId")));
                break;
            case 1001:
                item = SwitchWidgetInfo.create();
                break;
            case 1002:
                item = HomeWidgetInfo.create();
                break;
            case 1003:
                AdvertItem advert = new AdvertItem();
                // The advert keeps its intent as a raw string, which parseIntent then reads.
                advert.intent = c.getString(c.getColumnIndexOrThrow("intent"));
                advert.parseIntent();
                item = advert;
                break;
            case 1004:
                item = SearchWidgetInfo.create();
                break;
            case 1005:
                item = ClearMemoryWidgetInfo.create();
                break;
            default:
                return null;
        }
        // The shared columns are filled after the switch for every kind, and itemType is set again
        // here for all kinds.
        item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
        item.itemType = itemType;
        item.container = c.getLong(c.getColumnIndexOrThrow("container"));
        item.screen = c.getInt(c.getColumnIndexOrThrow("screen"));
        item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
        item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
        item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
        item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
        return item;
    }

    public static Drawable loadActivityIcon(Context context, ActivityInfo activityInfo) {
        return LauncherTheme.getInstance(context).getActivityIcon(activityInfo);
    }

    /**
     * Builds the desktop shortcut of an activity, or null when it does not resolve.
     */
    public static ShortcutInfo makeShortcut(Context context, Intent intent) {
        // The result is a drawer-style entry with container -1; the caller gives it a place, for
        // example with addItemToDatabase.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo == null) {
            return null;
        }
        // The intent is rebuilt from the resolved activity, so extras in the given intent are not
        // carried over.
        return makeApplication(context, resolveInfo);
    }

    public final void addDesktopItem(ItemInfo item) {
        // Same routing as loadDesktop, but the container is not checked, so dock items passed here
        // land in desktopItems.
        if (item instanceof AppWidgetInfo) {
            appWidgets.add(item);
        } else {
            desktopItems.add(item);
        }
    }

    public final void removeDesktopItem(ItemInfo item) {
        // Removed from both lists because the caller may not know which one holds it; app widgets
        // and folders are handled by deleteItem.
        desktopItems.remove(item);
        dockItems.remove(item);
    }

    public final void removeDesktopWidget(AppWidgetInfo info) {
        appWidgets.remove(info);
    }

    public final void addFolder(UserFolderInfo folder) {
        // Stored under the current id, so folder.id must already be the row id, for example after
        // addItemToDatabase.
        folders.put(Long.valueOf(folder.id), folder);
    }

    public final SettingsPrefs getSettings() {
        return SettingsPrefs.getInstance(launcher);
    }

    /** The favorites database of Launcher2Provider. */
    public final DatabaseHelper getDatabase() {
        return com.android.launcher.Launcher2Provider.databaseHelper;
    }

    /** Tells the favorites' observers that rows changed, as a write through the provider does. */
    public final void notifyChange() {
        if (launcher != null) {
            // addItemToDatabase and deleteFolderContents write through the no-notification URI, so
            // observers learn of those changes only from a call like this.
            launcher.getContentResolver().notifyChange(FavoritesTable.CONTENT_URI, null);
        }
    }

    public final void removeFolder(UserFolderInfo folder) {
        folders.remove(Long.valueOf(folder.id));
    }

    /**
     * Only shortcuts are removed; other kinds leave the folder unchanged.
     */
    public static void removeFromFolder(UserFolderInfo folder, ItemInfo item) {
        if (item instanceof ShortcutInfo) {
            folder.removeItem((ShortcutInfo) item);
        }
    }

    public final LabeledItemInfo findFolderById(Context context, long id) {
        // Null for an unknown id; the context is not used.
        return (LabeledItemInfo) folders.get(Long.valueOf(id));
    }

    /**
     * Inserts the item at the place and writes the new row's id back to it.
     */
    public static void addItemToDatabase(Context context, ItemInfo item, long container, int screen, int cellX, int cellY) {
        // The fields are set first so that writeToValues writes the new place.
        item.container = container;
        item.screen = screen;
        item.cellX = cellX;
        item.cellY = cellY;
        ContentValues values = new ContentValues();
        if (item instanceof LauncherItemInfo) {
            ((LauncherItemInfo) item).onAddToDatabase(values);
        } else {
            item.writeToValues(values);
        }
        // The no-notification URI does not tell observers; call notifyChange afterwards when they
        // must know.
        android.net.Uri result = context.getContentResolver().insert(FavoritesTable.CONTENT_URI_NO_NOTIFICATION, values);
        if (result != null) {
            // The new id is the second path segment of the returned URI: a result ending in
            // favorites/42 gives 42. When the insert returns null, the id is left unchanged.
            item.id = Integer.parseInt(result.getPathSegments().get(1));
        }
    }

    public static void moveItemInDatabase(Context context, ItemInfo item, long container, int screen, int cellX, int cellY) {
        item.container = container;
        item.screen = screen;
        item.cellX = cellX;
        item.cellY = cellY;
        ContentValues values = new ContentValues();
        // Only the four place columns are written; the row's other columns keep their values.
        values.put("container", container);
        values.put("screen", screen);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        context.getContentResolver().update(FavoritesTable.getContentUri(item.id, false), values, null, null);
    }

    public static void updateItemInDatabase(Context context, ItemInfo item) {
        ContentValues values = new ContentValues();
        // Every column from writeToValues is rewritten, so the item must hold its current id.
        item.writeToValues(values);
        context.getContentResolver().update(FavoritesTable.getContentUri(item.id, false), values, null, null);
    }

    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        context.getContentResolver().delete(FavoritesTable.getContentUri(item.id, false), null, null);
    }

    /**
     * Drops the item from the model and the database.
     */
    public static void deleteItem(Context context, ItemInfo item) {
        // A null item is ignored.
        if (item == null) {
            return;
        }
        if (instance != null) {
            // The item is removed from every collection it could be in. A folder's contents are
            // not touched here; deleteFolderContents removes their rows.
            instance.removeDesktopItem(item);
            if (item instanceof AppWidgetInfo) {
                instance.removeDesktopWidget((AppWidgetInfo) item);
            }
            if (item instanceof UserFolderInfo) {
                instance.removeFolder((UserFolderInfo) item);
            }
        }
        deleteItemFromDatabase(context, item);
    }

    public static void deleteFolderContents(Context context, UserFolderInfo folder) {
        // Every row whose container equals the folder id is deleted, then the folder row itself;
        // for folder 7 that means the rows with container=7.
        context.getContentResolver().delete(FavoritesTable.CONTENT_URI_NO_NOTIFICATION, "container=?",
                new String[] { String.valueOf(folder.id) });
        deleteItemFromDatabase(context, folder);
    }

    /**
     * The shortcut stored under the id, read from the database; null if there is none.
     */
    public static ItemInfo getItemById(Context context, long id) {
        Cursor c = context.getContentResolver().query(FavoritesTable.CONTENT_URI, null, "_id=?",
                new String[] { String.valueOf(id) }, null);
        if (c == null) {
            return null;
        }
        try {
            // Only the first row is read, and readItem may still give null, for example for an
            // uninstalled shortcut.
            return c.moveToFirst() ? readItem(context, c) : null;
        } finally {
            c.close();
        }
    }

    public final ItemInfo findItemById(long id) {
        // Searches desktop items, dock items and folders, but not app widgets or folder contents;
        // the first match wins.
        ArrayList all = new ArrayList(desktopItems);
        all.addAll(dockItems);
        all.addAll(folders.values());
        for (int i = 0; i < all.size(); i++) {
            if (((ItemInfo) all.get(i)).id == id) {
                return (ItemInfo) all.get(i);
            }
        }
        return null;
    }

    /**
     * The drawer's entries of a package; new activities are added in sort order.
     */
    public final void addPackage(Launcher launcher, String packageName) {
        List infos = findActivitiesForPackage(launcher, packageName);
        for (int i = 0; i < infos.size(); i++) {
            ShortcutInfo info = makeApplication(launcher, (ResolveInfo) infos.get(i));
            // Matched by ComponentName, so entries already in the drawer are kept as they are and
            // only new components are added.
            if (findApplication(info.intent.getComponent()) == null) {
                apps.add(info);
            }
        }
        sortApplications(launcher, SettingsPrefs.getInstance(launcher).getDefaultApplicationsSorting());
        if (appsAdapter != null) {
            appsAdapter.notifyDataSetChanged();
        }
    }

    public final void removePackage(Launcher launcher, String packageName) {
        // The iterator's remove lets entries be dropped during the walk without skipping any.
        for (Iterator it = apps.iterator(); it.hasNext();) {
            ShortcutInfo info = (ShortcutInfo) it.next();
            if (packageName.equals(info.intent.getComponent().getPackageName())) {
                it.remove();
            }
        }
        // Removing entries keeps the rest in order, so the cache is copied without sorting again.
        AppsAdapter.sortedCache = new ArrayList(apps);
        if (appsAdapter != null) {
            appsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the package's activities again: removed ones leave, new ones join, labels and icons
     * are renewed.
     */
    public final void updatePackage(Launcher launcher, String packageName) {
        // Removing first makes addPackage rebuild every activity of the package, which gives fresh
        // labels and icons.
        removePackage(launcher, packageName);
        addPackage(launcher, packageName);
    }

    public final void syncPackage(Launcher launcher, String packageName) {
        // Same effect as updatePackage.
        updatePackage(launcher, packageName);
    }

    private ShortcutInfo findApplication(ComponentName component) {
        for (int i = 0; i < apps.size(); i++) {
            ShortcutInfo info = (ShortcutInfo) apps.get(i);
            if (component.equals(info.intent.getComponent())) {
                return info;
            }
        }
        return null;
    }

    public static List findActivitiesForPackage(Context context, String packageName) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setPackage(packageName);
        List infos = context.getPackageManager().queryIntentActivities(mainIntent, 0);
        // A null result becomes an empty list, so callers can loop without a null check.
        return infos == null ? new ArrayList() : infos;
    }
}
