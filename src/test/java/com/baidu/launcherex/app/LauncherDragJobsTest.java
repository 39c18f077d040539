/*
 * Drives the launcher activity under Robolectric with synthetic touches, key presses and menu
 * clicks, then checks both the views and the favorites rows read back through the content
 * resolver. Each test builds a fresh, focused home activity with home(); touch() sends one event
 * and drains the main looper, so the next step sees the work the launcher posted in response.
 * cellCenter and viewAt map cell coordinates to window points and to child views, and row() reads
 * a row's container, screen and cell columns so a move or a deletion can be checked in storage.
 * The folder tests insert rows straight into the favorites table and rely on the desktop picking
 * them up.
 */
package com.baidu.launcherex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.LiveFolders;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.android.launcher.CellLayout;
import com.android.launcher.DragGrid;
import com.android.launcher.FolderIcon;
import com.android.launcher.LiveFolderIcon;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.CellPosition;
import unnamed.FavoritesTable;
import unnamed.ItemInfo;
import unnamed.ShortcutInfo;
import unnamed.StringResourceIds;
import unnamed.UserFolderInfo;

/** Drag and drop, screen management, folders and the empty-cell long press, through BaiduLauncher. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDragJobsTest {

    /**
     * System apps are installed before the activity is built, so the desktop's first load already
     * sees them; later tests look up the settings shortcut among them.
     */
    private static ActivityController<BaiduLauncher> home() {
        LauncherJobsTest.installSystemApps();
        ActivityController<BaiduLauncher> controller = Robolectric.buildActivity(BaiduLauncher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        // The home window has the focus, as on a device once it is in front.
        controller.get().getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        // Draining the looper runs the work that setup and the focus change posted, so the views
        // are laid out before any test reads positions from them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Down time and event time are the same instant; drags rely on state kept from earlier events,
     * not on timing between them.
     */
    private static void touch(BaiduLauncher launcher, int action, int x, int y) {
        long t = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getLocationInWindow gives the top-left corner in the window's coordinates, which are the
     * ones the activity's dispatchTouchEvent takes. For example, a view at (40, 300) sized 80 by
     * 100 gives (80, 350).
     */
    private static int[] center(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        return new int[] { loc[0] + view.getWidth() / 2, loc[1] + view.getHeight() / 2 };
    }

    /** The window point of a cell's centre on the current screen. */
    private static int[] cellCenter(BaiduLauncher launcher, int cellX, int cellY) {
        // The cell size is the layout's size split evenly by its column and row counts, and the
        // offset is the workspace's window position. For example, a 480 by 640 layout with 4 by 4
        // cells gives 120 by 160 cells, so cell (1, 2) maps to the workspace origin plus (180,
        // 400).
        CellLayout layout = launcher.getCellLayout(launcher.workspace.getCurrentScreen());
        int[] loc = new int[2];
        launcher.workspace.getLocationInWindow(loc);
        int w = layout.getWidth() / layout.getCountX();
        int h = layout.getHeight() / layout.getCountY();
        return new int[] { loc[0] + cellX * w + w / 2, loc[1] + cellY * h + h / 2 };
    }

    /** Presses at the point until the long press acts. */
    private static void longPress(BaiduLauncher launcher, int[] p) {
        // No ACTION_UP is sent here. Advancing the clock by a second runs the pending long-press
        // callback, which leaves a drag in progress for dragTo and the caller's ACTION_UP to
        // finish.
        touch(launcher, MotionEvent.ACTION_DOWN, p[0], p[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Only moves are sent, so this steers a drag already started by longPress; the caller ends it
     * with an ACTION_UP.
     */
    private static void dragTo(BaiduLauncher launcher, int[] p) {
        touch(launcher, MotionEvent.ACTION_MOVE, p[0], p[1]);
    }

    /**
     * Returns null when no row has the id, which the tests use to check a deletion. The cursor is
     * closed in the finally block on both return paths.
     */
    private static ContentValues row(BaiduLauncher launcher, long id) {
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI, null, "_id=?",
                new String[] { String.valueOf(id) }, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            ContentValues v = new ContentValues();
            // Only these four columns are copied, each read as a long.
            for (String col : new String[] { "container", "screen", "cellX", "cellY" }) {
                v.put(col, c.getLong(c.getColumnIndexOrThrow(col)));
            }
            return v;
        } finally {
            c.close();
        }
    }

    /**
     * Matches on the child's top-left cell only, so an item that spans several cells is found only
     * from its origin. Returns null for an empty cell.
     */
    private static View viewAt(BaiduLauncher launcher, int screen, int cellX, int cellY) {
        CellLayout layout = launcher.getCellLayout(screen);
        for (int i = 0; i < layout.getChildCount(); i++) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) layout.getChildAt(i).getLayoutParams();
            if (lp.cellX == cellX && lp.cellY == cellY) {
                return layout.getChildAt(i);
            }
        }
        return null;
    }

    /** An app dragged from the drawer to a free cell of the next screen, then to another screen; the rows follow. */
    @Test
    public void dragFromDrawerToCellThenToAnotherScreen() {
        BaiduLauncher launcher = home().get();
        int screen = launcher.workspace.getCurrentScreen();
        launcher.showAllApps();
        shadowOf(Looper.getMainLooper()).idle();
        View app = launcher.appsView.getViewAtPosition(0);
        ShortcutInfo drawerItem = (ShortcutInfo) app.getTag();
        String pkg = drawerItem.intent.getComponent().getPackageName();

        longPress(launcher, center(app));
        assertTrue(launcher.isDragging());
        // Two pixels from the workspace's right edge; holding the drag at that edge moves the
        // desktop on by one screen, as the next assertions check.
        int[] right = new int[] { launcher.workspace.getWidth() - 2, launcher.workspace.getHeight() / 2 };
        dragTo(launcher, right);
        assertTrue("the drawer closes once the item moves", launcher.isWorkspaceVisible());
        assertEquals(screen + 1, launcher.workspace.getCurrentScreen());
        assertEquals(View.VISIBLE, launcher.findViewById(com.baidu.wallpaperex.R.id.delete_zone).getVisibility());
        // The move to the cell comes before the release. The point is computed again after it
        // because cellCenter reads the current screen.
        dragTo(launcher, cellCenter(launcher, 1, 2));
        int[] p = cellCenter(launcher, 1, 2);
        touch(launcher, MotionEvent.ACTION_UP, p[0], p[1]);
        assertFalse(launcher.isDragging());

        // The placed view is looked up on screen + 1, the screen the edge drag reached.
        View placed = viewAt(launcher, screen + 1, 1, 2);
        assertNotNull(placed);
        ItemInfo item = (ItemInfo) placed.getTag();
        assertEquals(pkg, ((ShortcutInfo) item).intent.getComponent().getPackageName());
        ContentValues v = row(launcher, item.id);
        assertEquals(Long.valueOf(screen + 1), v.getAsLong("screen"));
        assertEquals(Long.valueOf(1), v.getAsLong("cellX"));
        assertEquals(Long.valueOf(2), v.getAsLong("cellY"));

        // Moved on: back one screen, to a free cell there.
        longPress(launcher, center(placed));
        // Two pixels from the left edge turns the desktop back by one screen.
        dragTo(launcher, new int[] { 2, launcher.workspace.getHeight() / 2 });
        assertEquals(screen, launcher.workspace.getCurrentScreen());
        int[] free = new int[2];
        // The return value is not checked here; free receives the coordinates of a 1 by 1 vacancy.
        launcher.getCellLayout(screen).findCellForSpan(free, 1, 1);
        p = cellCenter(launcher, free[0], free[1]);
        dragTo(launcher, p);
        touch(launcher, MotionEvent.ACTION_UP, p[0], p[1]);
        assertNull(viewAt(launcher, screen + 1, 1, 2));
        // An identity check, because the same ItemInfo object is expected to move rather than a
        // copy.
        assertTrue(viewAt(launcher, screen, free[0], free[1]).getTag() == item);
        v = row(launcher, item.id);
        assertEquals(Long.valueOf(screen), v.getAsLong("screen"));
        assertEquals(Long.valueOf(free[0]), v.getAsLong("cellX"));
        assertEquals(Long.valueOf(free[1]), v.getAsLong("cellY"));

        // Onto the delete zone, shown in the dock's place while dragging: item and row are gone.
        longPress(launcher, center(viewAt(launcher, screen, free[0], free[1])));
        // A move onto the desktop first puts the drag in progress, so the dock is hidden and the
        // delete zone is shown before the drop on the zone.
        dragTo(launcher, cellCenter(launcher, 0, 0));
        View zone = launcher.findViewById(com.baidu.wallpaperex.R.id.delete_zone);
        assertEquals(View.INVISIBLE, launcher.dockView.getVisibility());
        dragTo(launcher, center(zone));
        touch(launcher, MotionEvent.ACTION_UP, center(zone)[0], center(zone)[1]);
        assertNull(viewAt(launcher, screen, free[0], free[1]));
        assertNull(row(launcher, item.id));
        // After the drop the zone is GONE, not INVISIBLE, and the dock is visible again.
        assertEquals(View.GONE, zone.getVisibility());
        assertEquals(View.VISIBLE, launcher.dockView.getVisibility());
    }

    /** Menu → screen manager adds a screen and moves one to the front, which stay after a restart; an empty one goes. */
    @Test
    public void screenManagerAddsAndReordersScreensThatStayAfterRestart() {
        ActivityController<BaiduLauncher> controller = home();
        BaiduLauncher launcher = controller.get();
        // The number of screens. The manager's grid shows one entry per screen plus a final entry
        // that adds a screen, hence count + 1.
        int count = launcher.workspace.getChildCount();
        int screen = launcher.workspace.getDefaultScreen();
        View settings = (View) launcher.workspace.findViewsOfPackage("com.android.settings").get(0);
        ItemInfo item = (ItemInfo) settings.getTag();
        assertEquals(screen, item.screen);

        PopupWindow manager = openManager(launcher);
        DragGrid grid = (DragGrid) manager.getContentView().findViewById(com.baidu.wallpaperex.R.id.gridview);
        assertEquals(count + 1, grid.getAdapter().getCount());

        // The last entry adds a screen.
        grid.performItemClick(grid.getChildAt(count), count, count);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count + 1, launcher.workspace.getChildCount());
        assertEquals(count + 2, grid.getAdapter().getCount());

        // The home screen's entry dragged onto the first.
        View from = grid.getChildAt(screen);
        View to = grid.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The grid's drag starts from an ACTION_DOWN followed by a direct call to the long-click
        // listener. The move lands over the first entry and the release comes at the same point;
        // each idle lets the grid finish its timed work.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getLeft() + 5, from.getTop() + 5, 0));
        grid.getOnItemLongClickListener().onItemLongClick(grid, from, screen, screen);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to.getLeft() + 5, to.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, to.getLeft() + 5, to.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The settings shortcut now sits on screen 0, so the screen's contents moved with its
        // entry and the row was rewritten.
        assertTrue(launcher.workspace.getScreen(0).indexOfChild(settings) >= 0);
        assertEquals(0, row(launcher, item.id).getAsLong("screen").intValue());

        // The screen manager's entry of a screen goes there.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(1, launcher.workspace.getCurrentScreen());
        assertFalse(manager.isShowing());

        // A full teardown and a new activity show that the screen count, the order and the default
        // screen come from storage.
        controller.pause().stop().destroy();
        BaiduLauncher again = home().get();
        assertEquals(count + 1, again.workspace.getChildCount());
        assertEquals("the home screen moved with its entry", 0, again.workspace.getDefaultScreen());
        View moved = (View) again.workspace.findViewsOfPackage("com.android.settings").get(0);
        assertTrue(again.workspace.getScreen(0).indexOfChild(moved) >= 0);

        // An empty screen's delete button removes it; the rows of the screens after it move down.
        grid = (DragGrid) openManager(again).getContentView().findViewById(com.baidu.wallpaperex.R.id.gridview);
        // Takes the first entry whose delete button is shown. The screen added earlier never had
        // anything placed on it.
        int empty = 0;
        while (grid.getChildAt(empty).findViewById(com.baidu.wallpaperex.R.id.screen_delete).getVisibility() != View.VISIBLE) {
            empty++;
        }
        grid.getChildAt(empty).findViewById(com.baidu.wallpaperex.R.id.screen_delete).performClick();
        assertEquals(count, again.workspace.getChildCount());
        // The stored screen count follows the removal too.
        assertEquals(count, unnamed.GridSettings.getScreenCount(again));
        // After the removal, every item's stored screen must equal the index of the screen that
        // holds its view.
        for (int i = 0; i < count; i++) {
            CellLayout layout = again.workspace.getScreen(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                assertEquals(i, row(again, ((ItemInfo) layout.getChildAt(j).getTag()).id).getAsLong("screen").intValue());
            }
        }
    }

    private static PopupWindow openManager(BaiduLauncher launcher) {
        // The menu key opens the launcher's menu popup, and clickItem picks the screen-manage
        // entry by its label.
        launcher.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LauncherJobsTest.clickItem((AdapterView) menu.getContentView().findViewById(com.baidu.wallpaperex.R.id.listView),
                launcher.getString(StringResourceIds.com_screen_manage));
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup after the click is taken as the screen manager.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A free cell of the current screen, other than the ones given. */
    private static int[] freeCell(BaiduLauncher launcher) {
        int[] cell = new int[2];
        // Fails here if the current screen has no 1 by 1 vacancy.
        assertTrue(launcher.getCellLayout(launcher.workspace.getCurrentScreen()).findCellForSpan(cell, 1, 1));
        return cell;
    }

    /** Writes a favorites row as another launcher's layout import would; the desktop follows. */
    private static void addRow(BaiduLauncher launcher, ContentValues values) {
        launcher.getContentResolver().insert(FavoritesTable.CONTENT_URI, values);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Container -100 is the value the folder test later expects once an item is back on the
     * desktop. Item type 2 is cast to a FolderIcon and type 3 is checked to be a LiveFolderIcon.
     */
    private static ContentValues folderRow(String title, int itemType, int screen, int[] cell) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("itemType", itemType);
        v.put("container", -100);
        v.put("screen", screen);
        v.put("cellX", cell[0]);
        v.put("cellY", cell[1]);
        v.put("spanX", 1);
        v.put("spanY", 1);
        return v;
    }

    /** A shortcut dragged onto a folder goes in; the folder's long press drags it out again. */
    @Test
    public void shortcutGoesIntoFolderAndOutAgain() {
        BaiduLauncher launcher = home().get();
        int screen = launcher.workspace.getCurrentScreen();
        int[] cell = freeCell(launcher);
        // Placing the folder at a free cell of the current screen lets viewAt find it right after
        // the insert.
        addRow(launcher, folderRow("Tools", 2, screen, cell));
        FolderIcon folderIcon = (FolderIcon) viewAt(launcher, screen, cell[0], cell[1]);
        UserFolderInfo folder = (UserFolderInfo) folderIcon.getTag();
        View settings = (View) launcher.workspace.findViewsOfPackage("com.android.settings").get(0);
        ShortcutInfo item = (ShortcutInfo) settings.getTag();

        longPress(launcher, center(settings));
        dragTo(launcher, cellCenter(launcher, cell[0], cell[1]));
        int[] p = cellCenter(launcher, cell[0], cell[1]);
        touch(launcher, MotionEvent.ACTION_UP, p[0], p[1]);
        // The shortcut's view has left the desktop, and the same ShortcutInfo is now in the
        // folder's item list.
        assertTrue(launcher.workspace.findViewsOfPackage("com.android.settings").isEmpty());
        assertTrue(folder.items.contains(item));
        // The row's container is now the folder's id.
        assertEquals(Long.valueOf(folder.id), row(launcher, item.id).getAsLong("container"));

        folderIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView contents = (AdapterView) launcher.findViewById(com.baidu.wallpaperex.R.id.folder_content);
        assertEquals(1, contents.getAdapter().getCount());
        View inFolder = contents.getChildAt(0);
        // As in the screen manager, a down event and a direct long-click call start the drag, here
        // from the folder's contents.
        touch(launcher, MotionEvent.ACTION_DOWN, center(inFolder)[0], center(inFolder)[1]);
        contents.getOnItemLongClickListener().onItemLongClick(contents, inFolder, 0, 0);
        assertNull("the folder closes", launcher.findViewById(com.baidu.wallpaperex.R.id.folder_content));
        int[] free = freeCell(launcher);
        p = cellCenter(launcher, free[0], free[1]);
        dragTo(launcher, p);
        touch(launcher, MotionEvent.ACTION_UP, p[0], p[1]);
        // The same object returns to the desktop, and its container goes back to -100.
        assertTrue(viewAt(launcher, screen, free[0], free[1]).getTag() == item);
        assertFalse(folder.items.contains(item));
        assertEquals(Long.valueOf(-100), row(launcher, item.id).getAsLong("container"));
    }

    /** A live folder's provider, as an app on a device offers one. */
    public static class NotesProvider extends LauncherJobsTest.QueryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The first row has its own intent and the second has none, so a click on the second
            // must fall back to the folder's base intent.
            MatrixCursor c = new MatrixCursor(new String[] { LiveFolders._ID, LiveFolders.NAME, LiveFolders.INTENT });
            c.addRow(new Object[] { 7, "Shopping", new Intent(Intent.ACTION_VIEW, Uri.parse("content://notes/7")).toUri(0) });
            c.addRow(new Object[] { 8, "Travel", null });
            return c;
        }
    }

    /** A live folder shows the rows of its provider; a row starts its intent, or the base intent with its id. */
    @Test
    public void liveFolderShowsProviderRows() throws Exception {
        // Registered under the authority of the folder's uri column, so the live folder's query
        // reaches this provider.
        Robolectric.buildContentProvider(NotesProvider.class).create("com.example.notes.live");
        BaiduLauncher launcher = home().get();
        int screen = launcher.workspace.getCurrentScreen();
        int[] cell = freeCell(launcher);
        ContentValues v = folderRow("Notes", 3, screen, cell);
        v.put("uri", "content://com.example.notes.live/notes");
        v.put("intent", new Intent(Intent.ACTION_EDIT, Uri.parse("content://notes")).toUri(0));
        v.put("displayMode", 1);
        addRow(launcher, v);
        View icon = viewAt(launcher, screen, cell[0], cell[1]);
        assertTrue(icon instanceof LiveFolderIcon);

        icon.performClick();
        AdapterView contents = (AdapterView) launcher.findViewById(com.baidu.wallpaperex.R.id.folder_content);
        // The contents' adapter is set later; this waits up to 100 rounds of 20 ms, idling each
        // time so posted results get delivered.
        for (int i = 0; i < 100 && contents.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, contents.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        contents.performItemClick(contents.getChildAt(1), 1, 8);
        assertEquals("content://notes/8", shadowOf(launcher).getNextStartedActivity().getDataString());
        contents = (AdapterView) launcher.findViewById(com.baidu.wallpaperex.R.id.folder_content);
        assertNull("the folder closes", contents);
    }

    /** A long press on an empty desktop cell opens the add menu for that cell. */
    @Test
    public void longPressOnEmptyCellOpensAddMenuForIt() {
        BaiduLauncher launcher = home().get();
        int[] cell = freeCell(launcher);
        longPress(launcher, cellCenter(launcher, cell[0], cell[1]));
        // The release follows the long press; the menu is already open and stays.
        touch(launcher, MotionEvent.ACTION_UP, cellCenter(launcher, cell[0], cell[1])[0], cellCenter(launcher, cell[0], cell[1])[1]);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertNotNull(menu.getContentView().findViewById(com.baidu.wallpaperex.R.id.listView));
        // The pending position records the screen and the cell that were pressed, for the item the
        // menu will add.
        CellPosition pos = BaiduLauncher.getPendingInfo(launcher);
        assertEquals(launcher.workspace.getCurrentScreen(), pos.screen);
        assertEquals(cell[0], pos.cellX);
        assertEquals(cell[1], pos.cellY);
    }
}
