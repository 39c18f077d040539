/*
 * Drives the launcher activity under Robolectric through its everyday jobs: the default desktop
 * and a screen fling, the Menu key's options menu, package install and removal broadcasts, and the
 * default-home prompt. Apps exist only as packages, activities and intent filters registered with
 * the shadow package manager. Each test builds the launcher through home(), which first installs
 * four system apps and turns off the first-start guide. After each step that posts work, the main
 * looper is idled so the views and started intents being asserted reflect it.
 * LauncherSettingsJobsTest reuses the install helpers and QueryProvider.
 */
package com.baidu.launcherex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.android.launcher.MyLauncherSettings;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SettingsPrefs;
import unnamed.ShortcutInfo;
import unnamed.StringResourceIds;
import unnamed.VsPreferences;

/** The launcher's jobs, each through BaiduLauncher as the app runs it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherJobsTest {

    /**
     * Installs an app with a launcher entry: the action is ACTION_MAIN, so the filter also gets
     * CATEGORY_LAUNCHER.
     */
    static void install(String pkg, String cls, String label) {
        install(pkg, cls, label, Intent.ACTION_MAIN);
    }

    /** Installs a package whose activity answers the action (a launcher entry for ACTION_MAIN). */
    public static void install(String pkg, String cls, String label, String action) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = pkg;
        ai.name = cls;
        ai.nonLocalizedLabel = label;
        // One ApplicationInfo object is shared by the activity and the package, so both report the
        // same package name.
        ai.applicationInfo = new ApplicationInfo();
        ai.applicationInfo.packageName = pkg;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai.applicationInfo;
        // The package is installed before its activity and intent filter are added, so the
        // component belongs to a package the manager knows.
        shadowOf(pm).installPackage(pi);
        shadowOf(pm).addOrUpdateActivity(ai);
        IntentFilter filter = new IntentFilter(action);
        // Only a main entry becomes a launcher icon; any other action gets a filter holding just
        // that action and no category.
        if (Intent.ACTION_MAIN.equals(action)) {
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        shadowOf(pm).addIntentFilterForActivity(new ComponentName(pkg, cls), filter);
    }

    /** Another app's provider that answers queries only (a live folder, another launcher's favorites, a widget's rows). */
    abstract static class QueryProvider extends ContentProvider {
        /**
         * onCreate returns true so the provider counts as loaded, and the write methods change
         * nothing, returning null or 0, so a subclass only has to answer query.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The launcher's desktop and dock are checked against these packages and labels, such as the
     * Phone dock button and the Settings icon.
     */
    public static void installSystemApps() {
        install("com.android.settings", "com.android.settings.Settings", "Settings");
        install("com.android.browser", "com.android.browser.BrowserActivity", "Browser");
        install("com.android.dialer", "com.android.dialer.DialtactsActivity", "Phone");
        install("com.android.mms", "com.android.mms.ui.ConversationList", "Messaging");
    }

    /**
     * Builds the launcher the way the system starts a home screen; setup() runs create, start and
     * resume, and idling the main looper then runs the tasks they posted.
     */
    private static ActivityController<BaiduLauncher> home() {
        installSystemApps();
        // past the first start's guide (LauncherSettingsJobsTest tests it)
        SettingsPrefs.getInstance(RuntimeEnvironment.getApplication()).disableGuideShow();
        ActivityController<BaiduLauncher> controller = Robolectric.buildActivity(BaiduLauncher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static BaiduLauncher start() {
        return home().get();
    }

    /**
     * True when the workspace finds at least one view for the package on its screens.
     */
    private static boolean onDesktop(BaiduLauncher launcher, String pkg) {
        return !launcher.workspace.findViewsOfPackage(pkg).isEmpty();
    }

    private static boolean inDrawer(BaiduLauncher launcher, String pkg) {
        // Walks the all-apps adapter, taking every item as a ShortcutInfo whose intent names a
        // component; the first package match ends the walk.
        for (int i = 0; i < launcher.appsView.getAdapter().getCount(); i++) {
            ShortcutInfo info = (ShortcutInfo) launcher.appsView.getAdapter().getItem(i);
            if (pkg.equals(info.intent.getComponent().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** The default desktop from the provider, the dock and the page indicator; a fling turns the screen. */
    @Test
    public void homeShowsDefaultDesktopAndSwitchesScreens() {
        BaiduLauncher launcher = start();
        // The launcher must open on its default screen, whatever number that is, and the fling
        // below is measured from it.
        int screen = launcher.workspace.getDefaultScreen();
        assertEquals(screen, launcher.workspace.getCurrentScreen());
        assertTrue(onDesktop(launcher, "com.android.settings"));
        assertFalse("uninstalled favorites are skipped", onDesktop(launcher, "com.android.camera"));
        assertEquals("Phone", launcher.firstActionButton.getContentDescription());
        // One indicator item for each workspace child, that is, for each screen.
        assertEquals(launcher.workspace.getChildCount(), launcher.pageIndicator.getItems());

        // A fast leftward drag: down at x=400, a move to 250, and up at 100 within 20 ms, 300 px
        // right to left, which must turn to the next screen, screen + 1.
        long t = SystemClock.uptimeMillis();
        launcher.workspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        launcher.workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 300, 0));
        launcher.workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
        assertEquals(screen + 1, launcher.workspace.getCurrentScreen());
    }

    /** The Menu key opens the options menu; its settings entries start their screens. */
    @Test
    public void menuKeyOpensOptionsMenuWhoseSettingsItemsAct() {
        BaiduLauncher launcher = start();
        // The key goes straight to onKeyDown, so only the activity's own handling is exercised;
        // the menu is a popup window, read back as the latest one the application created.
        launcher.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        AdapterView grid = (AdapterView) menu.getContentView().findViewById(com.baidu.wallpaperex.R.id.listView);

        // Each getNextStartedActivity call takes the next intent off the queue, so the clicks and
        // checks must alternate: first the system settings action, then the app's own settings
        // screen.
        clickItem(grid, launcher.getString(StringResourceIds.com_settings));
        assertEquals("android.settings.SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
        clickItem(grid, launcher.getString(StringResourceIds.com_baidu_settings));
        assertEquals(MyLauncherSettings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks the first row whose map holds ccm_item_text equal to the text, with a null view and
     * the position also given as the id; no match fails the test naming the text.
     */
    static void clickItem(AdapterView grid, String text) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(((Map) grid.getAdapter().getItem(i)).get("ccm_item_text")))) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /** An installed package joins the desktop and the drawer; a removed one leaves both. */
    @Test
    public void packageBroadcastsAddAndRemoveApps() {
        BaiduLauncher launcher = start();
        // Installing alone tells the launcher nothing; the broadcast does, and idling lets its
        // handler run before the desktop and drawer are checked.
        install("com.example.notes", "com.example.notes.Main", "Notes");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onDesktop(launcher, "com.example.notes"));
        assertTrue(inDrawer(launcher, "com.example.notes"));

        // The package leaves the package manager before the removal broadcast, so any lookup the
        // launcher makes while handling it no longer finds the app.
        shadowOf(launcher.getPackageManager()).removePackage("com.example.notes");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(onDesktop(launcher, "com.example.notes"));
        assertFalse(inDrawer(launcher, "com.example.notes"));
    }

    /** Not the default home, the prompt appears; choosing to set it asks the system and tells the result. */
    @Test
    public void defaultLauncherPromptRecordsTheChoice() {
        // A start after the first one of this version: no home copy, the prompt instead.
        VsPreferences.getInstance(RuntimeEnvironment.getApplication()).checkVersionChanged();
        ActivityController<BaiduLauncher> controller = home();
        BaiduLauncher launcher = controller.get();
        // Advancing the looper clock by 200 ms runs tasks posted with a delay up to then, before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        // The prompt's positive button leads to a second dialog, whose positive button must start
        // an intent with CATEGORY_HOME.
        prompt.findViewById(com.baidu.wallpaperex.R.id.positiveButton).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(com.baidu.wallpaperex.R.id.positiveButton).performClick();
        Intent asked = shadowOf(launcher).getNextStartedActivity();
        assertTrue(asked.hasCategory(Intent.CATEGORY_HOME));

        // Pausing and resuming returns to the launcher as after the system's chooser; nothing in
        // the test makes this app the default home, so the failure toast is expected.
        controller.pause().resume();
        assertEquals(launcher.getString(StringResourceIds.set_default_launcher_failed), ShadowToast.getTextOfLatestToast());
    }
}
