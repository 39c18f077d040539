/*
 * Drives the launcher's settings and the work behind them under Robolectric: screen navigation,
 * the about page, the first-start guide, feedback, updates, the daily report, the drawer colour,
 * adverts and copying another launcher's home. Before each test, freshProcess clears three
 * preference singletons by reflection and installs the system apps; tests then open activities
 * with open() or follow the intents that screens start with follow(). Network jobs talk to a
 * server whose logs, version file and APKs sit under DATA, and waitFor keeps running the main
 * looper until results posted by background tasks appear. The update test rewrites version.json
 * for a while and restores it in a finally block.
 */
package com.baidu.launcherex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.launcher.MyLauncherHelpAndAboutSettings;
import com.android.launcher.MyLauncherSettings;
import com.baidu.launcherex.view.Guide;
import com.baidu.wallpaperex.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdvertItem;
import unnamed.AppPaths;
import unnamed.DownloadNotifier;
import unnamed.FavoritesTable;
import unnamed.LauncherSettings;
import unnamed.SettingsPrefs;
import unnamed.StoragePaths;
import unnamed.StringResourceIds;
import unnamed.VsPreferences;

/** The launcher's settings and the screens they open, each through BaiduLauncher as the app runs it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSettingsJobsTest {

    /**
     * Resolved against the process's working directory; the server's received logs, its version
     * file and the APKs it serves are read from here.
     */
    static final File DATA = new File("stubs/server/data");

    /** Each test is a new process: the app's preference singletons forget the previous test's application. */
    @Before
    public void freshProcess() throws Exception {
        // Each pair names a class and one of its static fields; setting it to null makes the next
        // getInstance build a new object for this test's application instead of keeping the
        // previous test's.
        for (Object[] field : new Object[][] {{SettingsPrefs.class, "instance"}, {VsPreferences.class, "instanceRef"}, {DownloadNotifier.class, "instance"}}) {
            Field f = ((Class) field[0]).getDeclaredField((String) field[1]);
            // setAccessible lets the write through whatever access modifier the field has.
            f.setAccessible(true);
            f.set(null, null);
        }
        LauncherJobsTest.installSystemApps();
    }

    /**
     * Unlike LauncherJobsTest.home, this neither installs apps (freshProcess did) nor turns off
     * the guide, so calling it directly gives the first-start path.
     */
    private static ActivityController<BaiduLauncher> home() {
        ActivityController<BaiduLauncher> controller = Robolectric.buildActivity(BaiduLauncher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        idle();
        return controller;
    }

    /** A start after the first one of this version and after the guide: no home copy, no guide. */
    private static ActivityController<BaiduLauncher> laterHome() {
        // Both preferences are set before the activity is built, so its creation already sees
        // them.
        VsPreferences.getInstance(RuntimeEnvironment.getApplication()).checkVersionChanged();
        SettingsPrefs.getInstance(RuntimeEnvironment.getApplication()).disableGuideShow();
        return home();
    }

    private static void idle() {
        // Advances the main looper's clock by 200 ms, running every task due by then, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Runs the main looper until the condition holds: background tasks post their results to it. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, condition, false);
    }

    /** With stepwise, the condition is tested after each task of the looper. */
    private static void waitFor(String what, BooleanSupplier condition, boolean stepwise) throws InterruptedException {
        // A wall-clock deadline of 20 s: background threads run in real time, so the loop also
        // sleeps 20 ms between looper runs to let them make progress.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Stepwise mode runs one queued task and tests again, so a short-lived state, such as
            // a dialog shown and then replaced, is not skipped; once the looper is idle it falls
            // back to advancing time.
            if (stepwise && !shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                continue;
            }
            // Advancing 50 ms of looper time fires delayed tasks, while the real sleep gives
            // worker threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Builds and fully starts an activity with no intent, then lets its posted tasks run.
     */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /**
     * Takes the next intent the source started off its queue, checks its target class, and
     * launches that class with the same intent so its extras arrive; no intent fails naming the
     * source.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return activity;
    }

    private static void clickPreference(PreferenceActivity settings, String key) {
        // The root adapter flattens categories and preferences into one list, so the position
        // found here is the one onItemClick expects; items that are not a Preference are passed
        // over.
        ListAdapter entries = settings.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            if (entries.getItem(i) instanceof Preference && key.equals(((Preference) entries.getItem(i)).getKey())) {
                // Clicking through the screen's item handler runs the same path as a tap,
                // including starting any intent the preference holds.
                settings.getPreferenceScreen().onItemClick(settings.getListView(), null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + key);
    }

    /**
     * Collects the text of every TextView under the view, depth first; buttons count since they
     * are TextViews, and other leaf views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Returns the server log's lines that start with the prefix, or an empty list when the log
     * does not exist yet.
     */
    private static List<String> lines(String log, String prefix) throws Exception {
        List<String> found = new ArrayList<>();
        File file = new File(DATA, log);
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (line.startsWith(prefix)) {
                    found.add(line);
                }
            }
        }
        return found;
    }

    /** Each entry of the launcher settings and of its help page opens its screen. */
    @Test
    public void settingsEntriesOpenTheirScreens() {
        MyLauncherSettings settings = open(MyLauncherSettings.class);
        // Each click queues an intent and follow consumes it, so clicks and follows must alternate
        // in this order.
        clickPreference(settings, "baidu_feedback");
        follow(settings, FeedbackActivity.class);
        clickPreference(settings, "baidu_help_and_about");
        MyLauncherHelpAndAboutSettings help = follow(settings, MyLauncherHelpAndAboutSettings.class);
        clickPreference(help, "baidu_about");
        follow(help, AboutActivity.class);
        clickPreference(help, "baidu_guide");
        follow(help, Guide.class);
        // Copy home finishes the settings screen instead of starting one, so there is nothing to
        // follow.
        clickPreference(settings, "baidu_copy_home");
        assertTrue("copy home goes back to the launcher", settings.isFinishing());
    }

    /** The about screen shows the app's version under its title. */
    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = open(AboutActivity.class);
        assertEquals(AppPaths.versionName, ((TextView) about.findViewById(R.id.settings_about_version)).getText().toString());
        assertTrue(texts(about.findViewById(R.id.settings_titleBar)).contains(text(StringResourceIds.settings_about_title)));
        about.findViewById(R.id.settings_titleBar_iconBack_button).performClick();
        assertTrue(about.isFinishing());
    }

    /** The first start shows the guide; once gone through, the launcher starts without it. */
    @Test
    public void guideShowsOnFirstStartOnly() {
        // home() keeps the guide enabled here, so this first start launches the guide.
        BaiduLauncher launcher = home().get();
        Guide guide = follow(launcher, Guide.class);
        guide.findViewById(R.id.go_main).performClick();
        assertEquals(BaiduLauncher.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The second start must start no activity at all, so the guide is not shown again.
        BaiduLauncher again = home().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** An empty text can't be sent; a sent text arrives at the server and is thanked for. */
    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        View submit = feedback.findViewById(R.id.settings_titleBar_confirm_button);
        EditText content = (EditText) feedback.findViewById(R.id.settings_feedback_edittext_feedback);
        // Text of only spaces counts as blank, so submit stays disabled.
        content.setText("   ");
        assertFalse("blank text is refused", submit.isEnabled());
        // The nanoTime suffix makes the text unique across runs, so exactly one matching line can
        // come from this run even though the log keeps earlier ones.
        String sent = "桌面很好用 " + System.nanoTime();
        content.setText(sent);
        EditText contact = (EditText) feedback.findViewById(R.id.settings_feedback_edittext_contact);
        // Sixty characters are typed first, then the whole text is replaced by fifty others; the
        // assertion checks the replacement is kept entire and not cut.
        contact.setText(new String(new char[60]).replace('\0', 'a'));
        String replaced = new String(new char[50]).replace('\0', 'b');
        contact.getText().replace(0, contact.length(), replaced);
        assertEquals("a contact replaced whole within the limit is taken", replaced, contact.getText().toString());
        contact.setText("qq 12345");
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor("the thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text(StringResourceIds.settings_feedback_submit_success)));
        // The server logs each feedback as tab-separated fields: the literal wallpaperex, the
        // contact, then the text.
        List<String> received = lines("feedback.txt", "wallpaperex\tqq 12345\t" + sent);
        assertEquals(1, received.size());
    }

    /** A newer version on the server is offered and downloaded; with the current one, none is. */
    @Test
    public void updateOfferedAndDownloadedOnlyWhenNewer() throws Exception {
        MyLauncherSettings settings = open(MyLauncherSettings.class);
        clickPreference(settings, "baidu_update");
        // The offer is recognised by the text 9.9.9 of the served version before it is accepted.
        waitFor("the update dialog", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("9.9.9"));
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.positiveButton).performClick();
        // The download lands in the app's update directory under a fixed name, and its size must
        // equal that of the APK served from DATA.
        File apk = new File(AppPaths.updateDir, "BaiDuWallPaperex.apk");
        waitFor("the installer", () -> {
            // peek leaves the intent queued so the getNextStartedActivity call below can still
            // take it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals(Uri.fromFile(apk), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        assertEquals(new File(DATA, "wallpaperex.apk").length(), apk.length());

        File version = new File(DATA, "version.json");
        byte[] newer = Files.readAllBytes(version.toPath());
        try {
            // Putting the installed versionCode in place of buildid 9999 makes the server report
            // the running version; finally restores the original bytes so later runs again see the
            // newer build.
            Files.write(version.toPath(), new String(newer, StandardCharsets.UTF_8).replace("\"buildid\":\"9999\"", "\"buildid\":\"" + AppPaths.versionCode + "\"")
                    .getBytes(StandardCharsets.UTF_8));
            clickPreference(settings, "baidu_update");
            waitFor("the answer", () -> text(StringResourceIds.settings_update_loading_toast_newest).equals(ShadowToast.getTextOfLatestToast()));
            // No new offer may appear: the latest dialog is still the earlier offer or the
            // download's progress dialog.
            assertTrue(ShadowDialog.getLatestDialog() == offer || ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        } finally {
            Files.write(version.toPath(), newer);
        }
    }

    /** The daily-use report reaches the server at a start, and not again the same day. */
    @Test
    public void dailyReportReachesTheServerOnceADay() throws Exception {
        // Counted before the start, since the log keeps lines from earlier runs.
        int before = lines("reports.log", "dau").size();
        ActivityController<BaiduLauncher> controller = laterHome();
        // The test waits for the recorded report time, then sleeps 300 ms to give the server time
        // to append its line.
        waitFor("the daily report", () -> VsPreferences.getInstance(controller.get()).getLastRecordDauTime() != null);
        Thread.sleep(300);
        int sent = lines("reports.log", "dau").size();
        assertTrue(sent > before);
        // A resume on the same day must not add another line.
        controller.pause().resume();
        Thread.sleep(300);
        idle();
        assertEquals("once a day", sent, lines("reports.log", "dau").size());
    }

    /** A colour chosen for the drawer in the advanced settings is the drawer's background. */
    @Test
    public void drawerColourChosenInSettings() {
        LauncherSettings settings = open(LauncherSettings.class);
        clickPreference(settings, "drawer_color");
        // Swatches are found by their colour stored as an Integer tag; clicking one must close the
        // picker.
        View swatch = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(Integer.valueOf(0xE0283593));
        swatch.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A new later start must show the saved colour; showAllApps and idling lay out the drawer
        // before its background is read.
        BaiduLauncher launcher = laterHome().get();
        launcher.showAllApps();
        idle();
        assertEquals(0xE0283593, ((ColorDrawable) launcher.appsView.getBackground()).getColor());
    }

    /**
     * At the first start the app's own adverts are placed; later the server's advert list adds
     * one; a click on either kind downloads its app through the address the advert's URL answers.
     */
    @Test
    public void advertsListedPlacedAndDownloaded() throws Exception {
        // A first start, not laterHome, so the app's own advert 1001 must be placed.
        BaiduLauncher first = home().get();
        idle();
        assertNotNull("local advert placed", advertView(first, "1001"));
        clickDownloads(advertView(first, "1001"), "每日新闻资讯", "1001", "news.apk");
        first.finish();

        TimeZone zone = TimeZone.getDefault();
        try {
            // adverts are fetched from 10:00 to 21:59 local time: make it noon
            int hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
            TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - hour)));
            ActivityController<BaiduLauncher> controller = laterHome();
            BaiduLauncher launcher = controller.get();
            // The later launcher goes through a full stop and restart before the test waits, up to
            // 20 s, for advert 2001.
            controller.pause().stop().restart().start().resume();
            waitFor("the server's advert", () -> advertView(launcher, "2001") != null);
            clickDownloads(advertView(launcher, "2001"), "海量免费小说", "2001", "reader.apk");
        } finally {
            // Restoring the zone keeps the shifted clock out of later tests.
            TimeZone.setDefault(zone);
        }
    }

    /** A click on the advert offers it with its note; its download button downloads the served APK for the installer. */
    private static void clickDownloads(View advert, String note, String id, String served) throws InterruptedException {
        // The offer must show the advert's note; accepting it downloads to the advert directory as
        // id.apk, for example 2001.apk for advert 2001, which must be handed to an ACTION_VIEW
        // intent and match the served file's size.
        advert.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains(note));
        offer.findViewById(R.id.positiveButton).performClick();
        File apk = new File(StoragePaths.advertDir, id + ".apk");
        waitFor("the installer", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals(Uri.fromFile(apk), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        assertEquals(new File(DATA, served).length(), apk.length());
    }

    private static View advertView(BaiduLauncher launcher, String id) {
        // Searches the direct children of every screen for a view tagged with an AdvertItem of
        // this id; null means not placed yet, which waitFor polls on.
        for (int screen = 0; screen < launcher.workspace.getChildCount(); screen++) {
            ViewGroup cells = (ViewGroup) launcher.workspace.getChildAt(screen);
            for (int i = 0; i < cells.getChildCount(); i++) {
                Object tag = cells.getChildAt(i).getTag();
                if (tag instanceof AdvertItem && id.equals(((AdvertItem) tag).id)) {
                    return cells.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** A launcher whose favorites the copy reads: two applications on its first screen. */
    public static class StandInFavorites extends LauncherJobsTest.QueryProvider {
        /**
         * The column order of the rows below; a projection is mapped onto it by name.
         */
        static final String[] COLUMNS = {"_id", "title", "intent", "container", "screen", "cellX", "cellY", "spanX", "spanY",
                "itemType", "appWidgetId", "iconType", "iconPackage", "iconResource", "icon"};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection == null ? COLUMNS : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[][] rows = {
                    {1, "Copied Settings", "#Intent;action=android.intent.action.MAIN;component=com.android.settings/.Settings;end", -100, 0, 0, 0, 1, 1, 0, -1, 0, null, null, null},
                    {2, "Copied Browser", "#Intent;action=android.intent.action.MAIN;component=com.android.browser/.BrowserActivity;end", -100, 0, 1, 0, 1, 1, 0, -1, 0, null, null, null}};
            // Any selection gets an empty cursor with the requested columns; only an unfiltered
            // query returns the two rows.
            if (selection != null) {
                return cursor;
            }
            for (Object[] row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // Each output column takes the row value at that name's index in COLUMNS, e.g.
                    // a projection {title, _id} yields {Copied Settings, 1} and {Copied Browser,
                    // 2}; every projected name must be one of COLUMNS.
                    values[i] = row[java.util.Arrays.asList(COLUMNS).indexOf(columns[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    /** Copy home from the settings: another launcher chosen and confirmed, its favorites join the desktop. */
    @Test
    public void copyHomeFromAnotherLauncher() throws Exception {
        // install gives the other app only a main launcher filter, so a HOME filter is added for
        // it to be offered as a launcher.
        LauncherJobsTest.install("com.example.home", "com.example.home.Home", "Other home");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName("com.example.home", "com.example.home.Home"), filter);
        // The favorites provider is registered under the other app's authority, where the copy
        // queries it.
        Robolectric.setupContentProvider(StandInFavorites.class, "com.example.home.settings");
        // The launcher is started before the copy, and its content resolver is later queried for
        // the copied rows.
        BaiduLauncher launcher = laterHome().get();

        MyLauncherSettings settings = open(MyLauncherSettings.class);
        clickPreference(settings, "baidu_copy_home");
        idle();
        AdapterView list = (AdapterView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView);
        // Keeps the last matching row; -1 means the other launcher was not offered.
        int entry = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // the entry shows the application's label, here its package name
            if (String.valueOf(((Map) list.getAdapter().getItem(i)).get("ccm_item_text")).startsWith("com.example.home")) {
                entry = i;
            }
        }
        assertTrue("the other launcher is offered", entry >= 0);
        list.performItemClick(null, entry, entry);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).toString(), texts(confirm.getWindow().getDecorView()).contains(text(StringResourceIds.copy_home_alert)));
        confirm.findViewById(R.id.positiveButton).performClick();
        List<Dialog> seen = new ArrayList<>();
        // Stepwise waiting records the latest dialog after each looper task, so the progress
        // dialog shown during the copy is seen before the done dialog replaces it.
        waitFor("the done dialog", () -> {
            seen.add(ShadowDialog.getLatestDialog());
            return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text(StringResourceIds.home_copy_ok));
        }, true);
        boolean progressShown = false;
        for (Dialog dialog : seen) {
            progressShown |= dialog instanceof ProgressDialog
                    && texts(dialog.getWindow().getDecorView()).contains(text(StringResourceIds.home_copying));
        }
        assertTrue("the progress dialog", progressShown);
        // Exactly one favorite titled Copied Browser shows the copied row was written once.
        Cursor copied = launcher.getContentResolver().query(FavoritesTable.CONTENT_URI, null, "title=?", new String[] {"Copied Browser"}, null);
        assertEquals(1, copied.getCount());
        copied.close();
    }
}
