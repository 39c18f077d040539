package com.baidu.launcherex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.launcher.ActionButton;
import com.android.launcher.ActivityPickerActivity;
import com.android.launcher.CellLayout;
import com.baidu.wallpaperex.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CellPosition;
import unnamed.FavoritesTable;
import unnamed.StringResourceIds;

/** Adding through the pickers, editing a shortcut, quick actions on widgets and the dock, through BaiduLauncher. */
@RunWith(RobolectricTestRunner.class)
public class LauncherEditJobsTest {

    private static BaiduLauncher start() {
        LauncherJobsTest.installSystemApps();
        BaiduLauncher launcher = Robolectric.buildActivity(BaiduLauncher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        idle();
        return launcher;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid menu (what the desktop offers to add) for a free cell of the current screen. */
    private static CellPosition openGridMenu(BaiduLauncher launcher, String item) {
        CellPosition pos = new CellPosition();
        pos.screen = launcher.workspace.getCurrentScreen();
        CellLayout layout = launcher.getCellLayout(pos.screen);
        int[] cell = new int[2];
        assertTrue(layout.findCellForSpan(cell, 1, 1));
        pos.cellX = cell[0];
        pos.cellY = cell[1];
        launcher.showGridMenu(pos);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView grid = (AdapterView) menu.getContentView().findViewById(R.id.listView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(((Map) grid.getAdapter().getItem(i)).get("ccm_item_text")))) {
                grid.performItemClick(null, i, i);
                return pos;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** Long-presses the view and clicks the quick action's entry. */
    private static void quickAction(View view, int label) {
        assertTrue(view.performLongClick());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView().findViewById(R.id.quickaction);
        String text = view.getContext().getString(label);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView tv = (TextView) items.getChildAt(i).findViewById(R.id.quickaction_text);
            if (text.equals(tv.getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no quick action " + text);
    }

    private static String titleInDatabase(BaiduLauncher launcher, long id) {
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI, null, "_id=?",
                new String[] { String.valueOf(id) }, null);
        try {
            return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("title")) : null;
        } finally {
            c.close();
        }
    }

    /** L4: grid menu → shortcut → the app's picker → 活动 → an activity of a package becomes a desktop shortcut. */
    @Test
    public void activityPickedInTheAppsPickerBecomesADesktopShortcut() throws Exception {
        BaiduLauncher launcher = start();
        LauncherJobsTest.install("com.example.notes", "com.example.notes.Main", "Notes");
        CellPosition pos = openGridMenu(launcher, launcher.getString(StringResourceIds.ccm_shortcut));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView entries = picker.getListView();
        int activities = -1;
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (launcher.getString(StringResourceIds.pref_label_activities).equals(entries.getAdapter().getItem(i).toString())) {
                activities = i;
            }
        }
        entries.performItemClick(null, activities, activities);
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerActivity.class.getName(), request.getComponent().getClassName());

        ActivityPickerActivity activity = Robolectric.buildActivity(ActivityPickerActivity.class, request).setup().get();
        for (int i = 0; i < 100 && activity.getExpandableListAdapter() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        ExpandableListView list = activity.getExpandableListView();
        int group = -1;
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if ("com.example.notes".equals(((PackageInfo) list.getExpandableListAdapter().getGroup(i)).packageName)) {
                group = i;
            }
        }
        list.expandGroup(group);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        list.performItemClick(null, flat, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());

        View shortcut = (View) launcher.workspace.findViewsOfPackage("com.example.notes").get(0);
        assertEquals("Notes", ((TextView) shortcut).getText().toString());
        assertEquals(pos.cellX, ((unnamed.ItemInfo) shortcut.getTag()).cellX);
        assertEquals("Notes", titleInDatabase(launcher, ((unnamed.ItemInfo) shortcut.getTag()).id));
    }

    /** L5: grid menu → application → the list of all apps (fewer than 20) → two checked → both on the desktop. */
    @Test
    public void severalAppsAddedFromTheListWithFewerThanTwentyInstalled() {
        BaiduLauncher launcher = start();
        LauncherJobsTest.install("com.example.notes", "com.example.notes.Main", "Notes");
        LauncherJobsTest.install("com.example.maps", "com.example.maps.Main", "Maps");
        openGridMenu(launcher, launcher.getString(StringResourceIds.ccm_baidu_application));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        AllAppListActivity list = Robolectric.buildActivity(AllAppListActivity.class, started).setup().get();
        idle();
        ListView rows = list.getListView();
        assertTrue(rows.getChildCount() > 2 && rows.getChildCount() < 20);
        for (int i = 0; i < rows.getChildCount(); i++) {
            String label = ((TextView) rows.getChildAt(i).findViewById(R.id.all_application_text)).getText().toString();
            if (label.equals("Notes") || label.equals("Maps")) {
                rows.getChildAt(i).performClick();
            }
        }
        list.findViewById(R.id.all_applications_footer_button).performClick();
        assertTrue(list.isFinishing());
        assertFalse(launcher.workspace.findViewsOfPackage("com.example.notes").isEmpty());
        assertFalse(launcher.workspace.findViewsOfPackage("com.example.maps").isEmpty());
    }
}
