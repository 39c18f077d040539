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
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher.CellLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.FavoritesTable;
import unnamed.ItemInfo;
import unnamed.ShortcutInfo;

/** Drag and drop, screen management, folders and the empty-cell long press, through BaiduLauncher. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDragJobsTest {

    private static ActivityController<BaiduLauncher> home() {
        LauncherJobsTest.installSystemApps();
        ActivityController<BaiduLauncher> controller = Robolectric.buildActivity(BaiduLauncher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        // The home window has the focus, as on a device once it is in front.
        controller.get().getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void touch(BaiduLauncher launcher, int action, int x, int y) {
        long t = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int[] center(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        return new int[] { loc[0] + view.getWidth() / 2, loc[1] + view.getHeight() / 2 };
    }

    /** The window point of a cell's centre on the current screen. */
    private static int[] cellCenter(BaiduLauncher launcher, int cellX, int cellY) {
        CellLayout layout = launcher.getCellLayout(launcher.workspace.getCurrentScreen());
        int[] loc = new int[2];
        launcher.workspace.getLocationInWindow(loc);
        int w = layout.getWidth() / layout.getCountX();
        int h = layout.getHeight() / layout.getCountY();
        return new int[] { loc[0] + cellX * w + w / 2, loc[1] + cellY * h + h / 2 };
    }

    /** Presses at the point until the long press acts. */
    private static void longPress(BaiduLauncher launcher, int[] p) {
        touch(launcher, MotionEvent.ACTION_DOWN, p[0], p[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static void dragTo(BaiduLauncher launcher, int[] p) {
        touch(launcher, MotionEvent.ACTION_MOVE, p[0], p[1]);
    }

    private static ContentValues row(BaiduLauncher launcher, long id) {
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI, null, "_id=?",
                new String[] { String.valueOf(id) }, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            ContentValues v = new ContentValues();
            for (String col : new String[] { "container", "screen", "cellX", "cellY" }) {
                v.put(col, c.getLong(c.getColumnIndexOrThrow(col)));
            }
            return v;
        } finally {
            c.close();
        }
    }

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

    /** L12: an app dragged from the drawer to a free cell of the next screen, then to another screen; the rows follow. */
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
        int[] right = new int[] { launcher.workspace.getWidth() - 2, launcher.workspace.getHeight() / 2 };
        dragTo(launcher, right);
        assertTrue("the drawer closes once the item moves", launcher.isWorkspaceVisible());
        assertEquals(screen + 1, launcher.workspace.getCurrentScreen());
        assertEquals(View.VISIBLE, launcher.findViewById(com.baidu.wallpaperex.R.id.delete_zone).getVisibility());
        dragTo(launcher, cellCenter(launcher, 1, 2));
        int[] p = cellCenter(launcher, 1, 2);
        touch(launcher, MotionEvent.ACTION_UP, p[0], p[1]);
        assertFalse(launcher.isDragging());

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
        dragTo(launcher, new int[] { 2, launcher.workspace.getHeight() / 2 });
        assertEquals(screen, launcher.workspace.getCurrentScreen());
        int[] free = new int[2];
        launcher.getCellLayout(screen).findCellForSpan(free, 1, 1);
        p = cellCenter(launcher, free[0], free[1]);
        dragTo(launcher, p);
        touch(launcher, MotionEvent.ACTION_UP, p[0], p[1]);
        assertNull(viewAt(launcher, screen + 1, 1, 2));
        assertTrue(viewAt(launcher, screen, free[0], free[1]).getTag() == item);
        v = row(launcher, item.id);
        assertEquals(Long.valueOf(screen), v.getAsLong("screen"));
        assertEquals(Long.valueOf(free[0]), v.getAsLong("cellX"));
        assertEquals(Long.valueOf(free[1]), v.getAsLong("cellY"));
    }
}
