/*
 * Tests the desktop widgets inside a launcher hosted by Robolectric. home() starts the launcher
 * with its guide disabled. pick() chooses an entry by its label from the most recent popup, and
 * addAppWidget() chains the empty-cell menu, the widget entry and the named widget. The clock and
 * clear-memory tests check the broadcasts recorded by the shadow application, as counted by
 * broadcasts() and lastBroadcast(), the toasts, and the memory values set on the shadow
 * ActivityManager. The last two tests read widget providers from the manifest, and drive a
 * third-party list widget through intents backed by NotesProvider. Broadcast counts are cumulative
 * across a test, so assertions compare them with earlier counts.
 */
package com.baidu.launcherex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.baidu.launcherex.widget.ClearMemoryWidgetLocal;
import com.baidu.launcherex.widget.ClearMemoryWidgetProvider;
import com.baidu.launcherex.widget.ClockWidgetProvider;
import com.baidu.wallpaperex.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mobi.intuitit.android.widget.BoundRemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.CellPosition;
import unnamed.StringResourceIds;

/** The desktop widgets' jobs, each through BaiduLauncher as the app runs it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherWidgetJobsTest {

    /**
     * Builds and fully starts the home activity, then drains the main looper so that work posted
     * at startup has run before the test touches it.
     */
    private static ActivityController<BaiduLauncher> home() {
        LauncherJobsTest.installSystemApps();
        // Written before the activity is built, so the launcher starts with the guide already
        // disabled.
        unnamed.SettingsPrefs.getInstance(RuntimeEnvironment.getApplication()).disableGuideShow();
        // setup() drives the activity through create, start, postCreate, resume and visible in one
        // call.
        ActivityController<BaiduLauncher> controller = Robolectric.buildActivity(BaiduLauncher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Picks an entry of the menu shown last. */
    private static void pick(String text) {
        // Reads the most recently shown popup, so each call acts on whatever menu the previous
        // step opened, including a submenu opened by a previous pick.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView list = (AdapterView) menu.getContentView().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is a Map whose "ccm_item_text" value is the shown label.
            // String.valueOf turns a missing label into "null", so that item is skipped instead of
            // throwing.
            if (text.equals(String.valueOf(((Map) list.getAdapter().getItem(i)).get("ccm_item_text")))) {
                // Clicks with no view, using position i as both position and id, then idles so the
                // click's effects have run before returning.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reaching here means no entry matched, so the test fails and the message names the
        // missing label.
        throw new AssertionError("no menu item " + text);
    }

    /** Long-press menu of an empty cell, its widget entry, then the widget of this app by name. */
    private static void addAppWidget(BaiduLauncher launcher, int nameRes) {
        // Only the screen is set; the other CellPosition fields keep their defaults.
        CellPosition pos = new CellPosition();
        pos.screen = launcher.workspace.getCurrentScreen();
        launcher.showGridMenu(pos);
        // This pick opens the widget list as a new popup, which the next pick then finds as the
        // latest one.
        pick(launcher.getString(StringResourceIds.ccm_baidu_appwidget));
        pick(launcher.getString(nameRes));
    }

    /**
     * Counts every broadcast recorded so far with this action. The record is never cleared, so
     * callers compare counts taken before and after a step.
     */
    private static int broadcasts(String action) {
        int count = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    /** A clock on the desktop gets its time update once a minute while the launcher is in front, none after. */
    @Test
    public void clockIsUpdatedWhileLauncherIsVisible() {
        ActivityController<BaiduLauncher> controller = home();
        addAppWidget(controller.get(), StringResourceIds.widget_clock_name);
        String tick = "com.baidu.widget.clock_update_time";
        // The baseline includes the update sent when the widget was added, so the later checks
        // count only ticks that come after it.
        int added = broadcasts(tick);
        assertTrue("an update right after adding", added > 0);
        // Advances the looper clock by 61 seconds, just past one minute, so exactly one more tick
        // is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(added + 1, broadcasts(tick));

        // While the launcher is paused, three minutes of looper time must bring no further ticks.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(added + 1, broadcasts(tick));
        controller.resume();
        // On resume the launcher sends at least one update without waiting for the next minute.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcasts(tick) > added + 1);
        controller.pause();
    }

    /** A tap on the clear-memory widget kills the background apps and tells how much memory it freed. */
    @Test
    public void clearMemoryWidgetKillsBackgroundAppsAndTellsTheResult() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = "com.example.notes";
        process.pkgList = new String[] { "com.example.notes" };
        // A single running process from another package, which the clear action is expected to
        // kill.
        shadowOf(am).setProcesses(Collections.singletonList(process));
        // Scaled by 1024 so that fractions of the total can be set as availMem, which the platform
        // gives in bytes.
        long total = ClearMemoryWidgetLocal.getTotalMemory() * 1024;
        // With 40% of memory free, the widget should show 60% used. For example, a total of
        // 1,000,000 gives 409,600,000 bytes free out of 1,024,000,000, which is 60% used.
        setAvailable(am, total * 4 / 10);

        BaiduLauncher launcher = home().get();
        addAppWidget(launcher, StringResourceIds.widget_clear_memory_name);
        List widgets = launcher.widgetContainer.findWidgets(ClearMemoryWidgetLocal.class);
        assertEquals(1, widgets.size());
        ClearMemoryWidgetLocal widget = (ClearMemoryWidgetLocal) widgets.get(0);
        // Draws the widget once into an off-screen bitmap before its percentage label is read.
        widget.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        assertEquals("60%", ((TextView) widget.findViewById(R.id.widget_clear_progress_text)).getText().toString());

        widget.findViewById(R.id.widget_clear_memory).performClick();
        // Raises free memory from 40% to 60% of the total after the click, so the freed amount is
        // positive and the toast reports a nonzero number of megabytes.
        setAvailable(am, total * 6 / 10);
        // Polls with real sleeps and looper idles because the result arrives asynchronously. It
        // gives up after 30 seconds, and the asserts below then fail.
        long end = System.currentTimeMillis() + 30000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The shadow records the package last passed to killBackgroundProcesses.
        assertEquals("com.example.notes", shadowOf(am).getBackgroundPackage());
        assertNotNull(ShadowToast.getLatestToast());
        // The toast text must be the fixed words around a positive whole number of megabytes with
        // no leading zero.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("已释放[1-9]\\d*MB内存"));
    }

    /**
     * Replaces the shadow's memory info; only availMem is set, and the other fields keep their
     * defaults.
     */
    private static void setAvailable(ActivityManager am, long bytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = bytes;
        shadowOf(am).setMemoryInfo(info);
    }

    /**
     * The clock and clear-memory providers are found by the widget service as on a device (the
     * manifest's receivers with their provider meta-data), so another launcher lists them; placed
     * through the widget manager they show their layouts.
     */
    @Test
    public void providersAreListedForAnyLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Finds the app's receivers for the widget update action. GET_META_DATA is needed so that
        // loadXmlMetaData below can reach their provider descriptors.
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        for (ResolveInfo receiver : receivers) {
            XmlResourceParser xml = receiver.activityInfo.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
            // Receivers without provider meta-data are not widget providers and are skipped.
            if (xml != null) {
                shadowOf(manager).addInstalledProvider(readProvider(app, receiver, xml));
            }
        }

        List<String> listed = new ArrayList<>();
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            listed.add(info.provider.getClassName());
            // Each provider needs a positive minimum size. readProvider returns 0 for a missing
            // attribute, so this check also catches one that is absent.
            assertTrue(info.minWidth > 0 && info.minHeight > 0);
            if (info.provider.getClassName().equals(ClockWidgetProvider.class.getName())) {
                assertEquals(R.layout.widget_clock, info.initialLayout);
                int id = shadowOf(manager).createWidget(ClockWidgetProvider.class, info.initialLayout);
                ImageView hour = (ImageView) shadowOf(manager).getViewFor(id).findViewById(R.id.widget_clock_hour_first);
                assertNotNull(hour.getDrawable());
            } else {
                assertEquals(R.layout.widget_clear_memory, info.initialLayout);
                int id = shadowOf(manager).createWidget(ClearMemoryWidgetProvider.class, info.initialLayout);
                // Placing the widget must wire a click handler onto its clear-memory view.
                assertTrue(shadowOf(manager).getViewFor(id).findViewById(R.id.widget_clear_memory).hasOnClickListeners());
            }
        }
        // Sorting makes the check independent of the order the package manager returns;
        // "ClearMemory" sorts before "Clock".
        Collections.sort(listed);
        assertEquals(java.util.Arrays.asList(ClearMemoryWidgetProvider.class.getName(), ClockWidgetProvider.class.getName()), listed);
    }

    /** The widget service's reading of a provider's meta-data. */
    private static AppWidgetProviderInfo readProvider(Context app, ResolveInfo receiver, XmlResourceParser xml) {
        try {
            // Skips to the first start tag, the root element. Any parse error is turned into an
            // AssertionError so the test fails.
            while (xml.next() != XmlResourceParser.START_TAG) {
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertEquals("appwidget-provider", xml.getName());
        // The TypedArray indexes follow this attribute array: 0 is minWidth, 1 is minHeight and 2
        // is initialLayout.
        TypedArray a = app.getResources().obtainAttributes(xml, new int[] { android.R.attr.minWidth,
                android.R.attr.minHeight, android.R.attr.initialLayout });
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name);
        info.minWidth = a.getDimensionPixelSize(0, 0);
        info.minHeight = a.getDimensionPixelSize(1, 0);
        info.initialLayout = a.getResourceId(2, 0);
        // The TypedArray is recycled after its values have been copied into the info.
        a.recycle();
        return info;
    }

    /** The content provider of the third-party list widget: one row a note, title and id. */
    public static class NotesProvider extends LauncherJobsTest.QueryProvider {
        /**
         * A mutable list seeded with two titles; each query reads its current contents.
         */
        final List<String> titles = new ArrayList<>(java.util.Arrays.asList("Milk", "Bread"));

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Builds a new cursor on every call with _id set to the list index, so "Bread" is row
            // 1. The URI, projection, selection and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "title" });
            for (int i = 0; i < titles.size(); i++) {
                cursor.addRow(new Object[] { i, titles.get(i) });
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the title, then notifies observers of the URI so that a list bound to it
            // requeries. The same URI is returned for the new row.
            titles.add(values.getAsString("title"));
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }
    }

    /**
     * A third-party widget placed from the widget picker is told the desktop scrolls; the list
     * it asks for shows its provider's rows in place of its view, and follows the provider's changes.
     */
    @Test
    public void scrollableWidgetListShowsItsProviderRows() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The widget's package: its layouts are in its APK of resources (here a copy of the app's).
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.sourceDir = new java.io.File("target/resources.ap_").getAbsolutePath();
        notes.applicationInfo.publicSourceDir = notes.applicationInfo.sourceDir;
        // Registers the package with the shadow package manager, so the launcher can find it and
        // load resources from the sourceDir set above.
        shadowOf(app.getPackageManager()).installPackage(notes);
        ComponentName provider = new ComponentName("com.example.notes", "com.example.notes.NotesWidget");
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        info.label = "Notes";
        info.minWidth = 100;
        info.minHeight = 100;
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).addInstalledProvider(info);
        // Registers NotesProvider under the authority used by the URI below, so queries and
        // inserts on that URI reach it.
        Robolectric.setupContentProvider(NotesProvider.class, "com.example.notes");
        Uri uri = Uri.parse("content://com.example.notes/notes");

        BaiduLauncher launcher = home().get();
        CellPosition pos = new CellPosition();
        pos.screen = launcher.workspace.getCurrentScreen();
        launcher.showGridMenu(pos);
        pick(launcher.getString(StringResourceIds.ccm_appwidget));
        // The launcher opens the picker for a result, with a widget id it has already allocated.
        // The test binds that id to the provider itself and answers RESULT_OK, as a picker would.
        Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        int appWidgetId = picker.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        shadowOf(manager).bindAppWidgetId(appWidgetId, provider);
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the latest READY broadcast; it must be addressed to the provider component.
        Intent ready = lastBroadcast("mobi.intuitit.android.hpp.ACTION_READY");
        assertNotNull("the widget is told the desktop scrolls", ready);
        assertEquals(provider, ready.getComponent());

        // The widget's answer: its layout, then a list in place of its date view, rows from its provider.
        AppWidgetHostView hostView = (AppWidgetHostView) launcher.workspace.findWidgets(AppWidgetHostView.class).get(0);
        hostView.updateAppWidget(new RemoteViews(app.getPackageName(), R.layout.widget_clock));
        // The values are read back by BoundRemoteViews.CREATOR in the order they are written.
        // setDataPosition(0) rewinds the parcel so the read starts at the first int.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(1);
        parcel.writeInt(1);
        parcel.writeInt(R.id.ccm_item_text);
        parcel.writeInt(1);
        parcel.writeString("");
        parcel.setDataPosition(0);
        BoundRemoteViews rows = (BoundRemoteViews) BoundRemoteViews.CREATOR.createFromParcel(parcel);
        // Asks the launcher to put a list over widget_clock_date, filled from the notes URI, with
        // each row built from the list-item layout and the parcelled views.
        launcher.sendBroadcast(listRequest(appWidgetId, uri, R.id.widget_clock_date, rows));
        shadowOf(Looper.getMainLooper()).idle();

        View list = hostView.findViewById(R.id.widget_clock_date);
        assertTrue(list instanceof ListView);
        // Two rows come from the provider's seed titles, and row 1 holds the second title.
        assertEquals(2, ((ListView) list).getAdapter().getCount());
        assertEquals("Bread", rowText((ListView) list, 1));

        ContentValues values = new ContentValues();
        values.put("title", "Eggs");
        // The insert triggers notifyChange, and the idle lets the observer refresh the adapter, so
        // a third row appears at index 2.
        app.getContentResolver().insert(uri, values);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ListView) list).getAdapter().getCount());
        assertEquals("Eggs", rowText((ListView) list, 2));

        // A list of data no provider serves is refused with the cursor error, to the widget.
        launcher.sendBroadcast(listRequest(appWidgetId, Uri.parse("content://com.example.gone/notes"), R.id.widget_clock_week, rows));
        shadowOf(Looper.getMainLooper()).idle();
        Intent error = lastBroadcast("mobi.intuitit.android.hpp.ERROR_SCROLL_CURSOR");
        assertEquals(provider, error.getComponent());
        assertTrue(hostView.findViewById(R.id.widget_clock_week) instanceof TextView);
    }

    /**
     * Builds the scroll-start request. The data URI is sent as a string extra, and the item layout
     * is the context-menu list-item layout.
     */
    private static Intent listRequest(int appWidgetId, Uri uri, int viewId, BoundRemoteViews rows) {
        return new Intent("mobi.intuitit.android.hpp.ACTION_SCROLL_WIDGET_START")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra("mobi.intuitit.android.hpp.EXTRA_DATA_URI", uri.toString())
                .putExtra("mobi.intuitit.android.hpp.EXTRA_VIEW_ID", viewId)
                .putExtra("mobi.intuitit.android.hpp.EXTRA_ITEM_LAYOUT_ID", R.layout.custom_context_menu_for_list_item)
                .putExtra("mobi.intuitit.android.hpp.EXTRA_ITEM_LAYOUT_REMOTEVIEWS", rows);
    }

    /**
     * Returns the last recorded broadcast with this action, or null if none was sent.
     */
    private static Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    /**
     * Passing null as convertView makes the adapter build a new row view, whose text is then read.
     */
    private static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.ccm_item_text)).getText().toString();
    }
}
