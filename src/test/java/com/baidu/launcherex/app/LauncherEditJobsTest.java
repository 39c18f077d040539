/*
 * Covers adding items through the launcher's pickers, renaming a shortcut, deleting a widget from
 * its quick action, and opening the drawer by swiping the dock buttons. Pickers and lists run as
 * their own Robolectric activities, built from the intent the launcher started; their results are
 * handed back with receiveResult, much as the system would return them. openGridMenu opens the add
 * menu for a free cell and clicks an entry by its text, and quickAction long-presses a view and
 * clicks a popup entry by its label. Outcomes are checked on the desktop's views and, through
 * titleOrNull, in the favorites table.
 */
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

import com.android.launcher.ActivityPickerActivity;
import com.android.launcher.CellLayout;
import com.baidu.wallpaperex.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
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
        // The guide preference is turned off before the activity is built. Unlike the drag tests'
        // home(), no window focus is given.
        unnamed.SettingsPrefs.getInstance(RuntimeEnvironment.getApplication()).disableGuideShow();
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
        // pos holds the free cell the menu acts on and is returned, so a test can compare it with
        // where the new item landed.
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
            // Menu items are maps with their label under "ccm_item_text". String.valueOf turns a
            // missing label into "null" rather than throwing.
            if (item.equals(String.valueOf(((Map) grid.getAdapter().getItem(i)).get("ccm_item_text")))) {
                grid.performItemClick(null, i, i);
                return pos;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** Long-presses the view and clicks the quick action's entry. */
    private static void quickAction(View view, int label) {
        // performLongClick must report the press as handled, or no quick-action popup exists to
        // search.
        assertTrue(view.performLongClick());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView().findViewById(R.id.quickaction);
        String text = view.getContext().getString(label);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Entries are matched by their text against the string resource, not by position.
            TextView tv = (TextView) items.getChildAt(i).findViewById(R.id.quickaction_text);
            if (text.equals(tv.getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no quick action " + text);
    }

    /** The row's title ("" when it has none), null when there is no row. */
    private static String titleOrNull(BaiduLauncher launcher, long id) {
        Cursor c = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI, null, "_id=?",
                new String[] { String.valueOf(id) }, null);
        try {
            // String.valueOf never returns null, so any existing row gives a non-null result; the
            // tests treat null as meaning the row is gone.
            return c.moveToFirst() ? String.valueOf(c.getString(c.getColumnIndexOrThrow("title"))) : null;
        } finally {
            c.close();
        }
    }

    /** Grid menu → shortcut → the app's picker → 活动 → an activity of a package becomes a desktop shortcut. */
    @Test
    public void activityPickedInTheAppsPickerBecomesADesktopShortcut() throws Exception {
        BaiduLauncher launcher = start();
        LauncherJobsTest.install("com.example.notes", "com.example.notes.Main", "Notes");
        CellPosition pos = openGridMenu(launcher, launcher.getString(StringResourceIds.ccm_shortcut));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView entries = picker.getListView();
        // The index of the entry whose text equals the activities label; if several match, the
        // last one is used.
        int activities = -1;
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (launcher.getString(StringResourceIds.pref_label_activities).equals(entries.getAdapter().getItem(i).toString())) {
                activities = i;
            }
        }
        entries.performItemClick(null, activities, activities);
        // The launcher asks for the activity picker through startActivityForResult; that request
        // is later used to route the reply.
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(ActivityPickerActivity.class.getName(), request.getComponent().getClassName());

        ActivityPickerActivity activity = Robolectric.buildActivity(ActivityPickerActivity.class, request).setup().get();
        // The picker fills its adapter later; this waits up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && activity.getExpandableListAdapter() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        ExpandableListView list = activity.getExpandableListView();
        int group = -1;
        // Groups are PackageInfo objects, one per package, found by package name.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if ("com.example.notes".equals(((PackageInfo) list.getExpandableListAdapter().getGroup(i)).packageName)) {
                group = i;
            }
        }
        list.expandGroup(group);
        // A child's packed position is turned into a flat list position, since performItemClick
        // takes flat positions.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        list.performItemClick(null, flat, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picker's result intent goes back to the launcher as the reply to the original
        // request, which makes the shortcut.
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());

        View shortcut = (View) launcher.workspace.findViewsOfPackage("com.example.notes").get(0);
        assertEquals("Notes", ((TextView) shortcut).getText().toString());
        assertEquals(pos.cellX, ((unnamed.ItemInfo) shortcut.getTag()).cellX);
        assertEquals("Notes", titleOrNull(launcher, ((unnamed.ItemInfo) shortcut.getTag()).id));
    }

    /** Grid menu → application → the list of all apps (fewer than 20) → two checked → both on the desktop. */
    @Test
    public void severalAppsAddedFromTheListWithFewerThanTwentyInstalled() throws Exception {
        BaiduLauncher launcher = start();
        LauncherJobsTest.install("com.example.notes", "com.example.notes.Main", "Notes");
        LauncherJobsTest.install("com.example.maps", "com.example.maps.Main", "Maps");
        openGridMenu(launcher, launcher.getString(StringResourceIds.ccm_baidu_application));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        AllAppListActivity list = Robolectric.buildActivity(AllAppListActivity.class, started).setup().get();
        idle();
        ListView rows = list.getListView();
        // Counts the rows laid out on screen; it has to be over 2 and under 20, below the size
        // that the later loading affects.
        int shown = rows.getChildCount();
        assertTrue(shown > 2 && shown < 20);
        // The background load of further pages (after its one-second wait) leaves the short list as it is.
        for (int i = 0; i < 30; i++) {
            SystemClock.sleep(50);
            idle();
        }
        // The adapter still holds exactly the rows first shown.
        assertEquals(shown, rows.getAdapter().getCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            String label = ((TextView) rows.getChildAt(i).findViewById(R.id.all_application_text)).getText().toString();
            if (label.equals("Notes") || label.equals("Maps")) {
                // A click on a row checks it; only the two new apps are clicked.
                rows.getChildAt(i).performClick();
            }
        }
        // The footer button confirms the checked apps and closes the list.
        list.findViewById(R.id.all_applications_footer_button).performClick();
        assertTrue(list.isFinishing());
        assertFalse(launcher.workspace.findViewsOfPackage("com.example.notes").isEmpty());
        assertFalse(launcher.workspace.findViewsOfPackage("com.example.maps").isEmpty());
    }

    /** A system widget placed through the widget picker is deleted from its quick action, view and row. */
    @Test
    public void systemWidgetDeletedFromItsQuickAction() {
        BaiduLauncher launcher = start();
        // A provider registered with the shadow widget manager shows up as installed to the
        // launcher's widget picker.
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("com.example.weather", "com.example.weather.Widget");
        provider.minWidth = 100;
        provider.minHeight = 100;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(launcher));
        widgets.addInstalledProvider(provider);
        openGridMenu(launcher, launcher.getString(StringResourceIds.ccm_appwidget));
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // The launcher allocates the widget id and sends it in the pick request. The test binds it
        // as the picker would, then returns it.
        int id = pick.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        widgets.bindAppWidgetId(id, provider.provider);
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        CellLayout screen = launcher.getCellLayout(launcher.workspace.getCurrentScreen());
        View widget = null;
        // Takes the last AppWidgetHostView on the current screen as the new widget.
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof AppWidgetHostView) {
                widget = screen.getChildAt(i);
            }
        }
        long row = ((unnamed.ItemInfo) widget.getTag()).id;
        // A non-null title means the widget's row exists before the delete.
        assertNotNull(titleOrNull(launcher, row));

        quickAction(widget, StringResourceIds.menu_delete);
        assertNull(widget.getParent());
        assertNull(titleOrNull(launcher, row));
    }

    /** A shortcut's rename from its quick action: an over-long name refused, the reset, the new label saved. */
    @Test
    public void shortcutRenamedAndResetFromItsQuickAction() {
        BaiduLauncher launcher = start();
        TextView shortcut = (TextView) launcher.workspace.findViewsOfPackage("com.android.browser").get(0);
        quickAction(shortcut, StringResourceIds.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.edit_name);
        assertEquals("Browser", name.getText().toString());

        // "Browser Web1" has twelve characters and is kept. The thirteenth, appended next, is
        // refused, and the max-length toast shows.
        name.setText("Browser Web1");
        name.getText().append("x");
        assertEquals("Browser Web1", name.getText().toString());
        assertEquals(launcher.getString(StringResourceIds.rename_dialog_toast_maxLength), ShadowToast.getTextOfLatestToast());
        // The neutral button puts back the original label.
        dialog.findViewById(R.id.neutralButton).performClick();
        assertEquals("Browser", name.getText().toString());

        name.setText("Web");
        // The positive button saves the name to both the view and the row, and closes the dialog.
        dialog.findViewById(R.id.positiveButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Web", shortcut.getText().toString());
        assertEquals("Web", titleOrNull(launcher, ((unnamed.ItemInfo) shortcut.getTag()).id));
    }

    private static void fling(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Three events 10 ms apart: down at (100, 100), a move halfway, then up at the full
        // offset. For dx -200 that is x 100, 0 and -100, or 200 pixels in 20 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    /** A dock button opens the drawer on a swipe up in portrait and on a swipe left in landscape. */
    @Test
    public void dockSwipesOpenTheDrawerInEachOrientation() {
        BaiduLauncher launcher = start();
        // In portrait a swipe left leaves the desktop showing, and only the swipe up opens the
        // drawer.
        fling(launcher.firstActionButton, -200, 0);
        assertTrue(launcher.isWorkspaceVisible());
        fling(launcher.firstActionButton, 0, -200);
        assertFalse(launcher.isWorkspaceVisible());

        // The landscape qualifier applies to activities built after this call, so a new launcher
        // is started. The second button is used there, where the swipe up does nothing and the
        // swipe left opens the drawer.
        RuntimeEnvironment.setQualifiers("+land");
        launcher = start();
        fling(launcher.secondActionButton, 0, -200);
        assertTrue(launcher.isWorkspaceVisible());
        fling(launcher.secondActionButton, -200, 0);
        assertFalse(launcher.isWorkspaceVisible());
    }
}
