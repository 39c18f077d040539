/*
 * Drives the launcher's theme manager end to end under Robolectric. Each test starts the home
 * activity, opens the theme manager through the Menu popup, and checks the local grid, a theme's
 * detail screen, applying or uninstalling a theme, or the manager's desktop badge. The helpers
 * chain in order: homeController builds and idles the launcher, themeManager presses Menu and
 * clicks the theme entry and then builds the ThemeMainActivity that was started, and openDetail
 * taps a grid cell and builds the ThemeDetail it starts. freshProcess clears the static settings
 * and theme singletons before each test, and installTheme fills the shadow package manager. Colors
 * read from drawn bitmaps are the evidence of what each screen shows.
 */
package com.baidu.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.launcherex.app.BaiduLauncher;
import com.baidu.launcherex.app.LauncherJobsTest;
import com.baidu.launcherex.view.TabBar;
import com.baidu.wallpaperex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.LauncherTheme;
import unnamed.SettingsPrefs;
import unnamed.ShortcutInfo;
import unnamed.WallpaperManagerShadow;

import unnamed.StringResourceIds;

/** The theme manager's jobs, each through the app's own screens as it joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeJobsTest {

    /**
     * Package name of the installed theme. Its activity class is this name plus ".ThemeActivity",
     * and its Resources are registered under this same key, so the removal in
     * uninstallingThemeDropsItFromList must use both forms.
     */
    static final String THEME = "org.example.theme.blue";

    /** The stand-in theme APK (stubs/theme, packed by the build): its activity answers the theme action, its resources are the APK's. */
    static void installTheme() {
        // The label given here is the exact text the local grid is expected to list third, after
        // the system default and the built-in theme.
        LauncherJobsTest.install(THEME, THEME + ".ThemeActivity", "蓝色主题", "com.baidu.launcherex.theme");
        // Builds a Resources over the packed theme APK, so drawables looked up for the theme
        // package come from that file. The path is relative to the working directory, so the build
        // must have written the APK there before the tests run.
        AssetManager assets = new AssetManager();
        assets.addAssetPath(new File("target/stub-theme.apk").getAbsolutePath());
        // The app's display metrics and configuration are reused so that theme drawables resolve
        // at the same density and configuration as the app's own.
        Resources app = RuntimeEnvironment.getApplication().getResources();
        ShadowPackageManager.resources.put(THEME, new Resources(assets, app.getDisplayMetrics(), app.getConfiguration()));
    }

    /** The app's process starts afresh in each test: no settings or theme singletons of an earlier one. */
    @Before
    public void freshProcess() {
        // Both singletons would otherwise survive from one test into the next within the same JVM,
        // carrying the theme in use or the cleared badge with them.
        LauncherTheme.resetInstance();
        // The field is set by reflection to null so that the next instance lookup rereads the
        // stored preferences, as a new process would.
        ReflectionHelpers.setStaticField(SettingsPrefs.class, "instance", null);
    }

    /**
     * Installs the system apps first so that the desktop holds shortcuts such as Settings, which
     * desktopIcon looks up. setup() runs create, start, resume and visible, and idling the main
     * looper then runs the posted work that fills the workspace before the controller is returned.
     */
    private static ActivityController<BaiduLauncher> homeController() {
        LauncherJobsTest.installSystemApps();
        ActivityController<BaiduLauncher> controller = Robolectric.buildActivity(BaiduLauncher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * For tests that never need to pause or restart the launcher.
     */
    private static BaiduLauncher home() {
        return homeController().get();
    }

    /**
     * Renders the drawable into a fresh bitmap and returns the ARGB pixel at its center. Sizes are
     * clamped to at least 1 because a drawable without intrinsic size reports -1, and
     * Bitmap.createBitmap rejects sizes of zero or less. For example, a plain color background
     * gives a 1x1 bitmap whose pixel (0,0) is read, and a 48x48 icon gives pixel (24,24).
     */
    private static int centerPixel(Drawable drawable) {
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(w / 2, h / 2);
    }

    /**
     * Draws the view and scans only the middle row for an exact ARGB match, returning at the first
     * hit. The view must already be laid out, because a zero width or height makes createBitmap
     * throw. Anti-aliased edge pixels do not match, so the mark must have a solid pixel on that
     * row.
     */
    private static boolean shows(View view, int color) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            if (bitmap.getPixel(x, bitmap.getHeight() / 2) == color) {
                return true;
            }
        }
        return false;
    }

    /** The icon of the desktop shortcut of the activity. */
    private static Drawable desktopIcon(BaiduLauncher launcher, String pkg, String cls) {
        // Several shortcuts can share a package, so each view's ShortcutInfo tag is compared by
        // the activity class name of its intent.
        for (Object view : launcher.workspace.findViewsOfPackage(pkg)) {
            if (((ShortcutInfo) ((View) view).getTag()).intent.getComponent().getClassName().equals(cls)) {
                // Index 1 of the compound drawables is the top one, which is where the icon sits
                // above the label.
                return ((TextView) view).getCompoundDrawables()[1];
            }
        }
        // Failing with a message here gives a readable failure rather than a NullPointerException
        // in the caller.
        throw new AssertionError("no desktop icon of " + cls);
    }

    /**
     * Builds each cell afresh from the adapter, with no convert view, so the result does not
     * depend on which cells the grid has laid out. It reads the title text of every position, in
     * adapter order.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.theme_title)).getText().toString());
        }
        return names;
    }

    /** Menu key, then the theme item: the theme manager this starts shows its local and online tabs. */
    private static ThemeMainActivity openFromMenu(BaiduLauncher launcher) {
        return themeManager(launcher).get();
    }

    /**
     * Each popup item is a Map whose "ccm_item_text" entry is matched against the theme menu
     * string. The loop does not stop at a match, so every matching entry is clicked.
     * getNextStartedActivity consumes the intent, and the manager is built from that same intent
     * so any extras reach it. Idling afterwards lets the manager's posted loading finish.
     */
    private static ActivityController<ThemeMainActivity> themeManager(BaiduLauncher launcher) {
        launcher.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView grid = (AdapterView) menu.getContentView().findViewById(R.id.listView);
        String text = launcher.getString(StringResourceIds.com_wallpaper);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(((Map) grid.getAdapter().getItem(i)).get("ccm_item_text")))) {
                // The position doubles as the item id.
                grid.performItemClick(null, i, i);
            }
        }
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ThemeMainActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ThemeMainActivity> themes = Robolectric.buildActivity(ThemeMainActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return themes;
    }

    /** A tap on a theme of the local grid opens its detail. */
    private static ThemeDetail openDetail(ThemeMainActivity themes, int position) {
        // Positions follow the local grid's order, as localTabListsInstalledThemes fixes it: 0 is
        // the system default, 1 is the built-in theme and 2 is the installed theme.
        GridView grid = (GridView) themes.findViewById(R.id.thmelist);
        grid.performItemClick(null, position, 0);
        Intent detailIntent = shadowOf(themes).getNextStartedActivity();
        ThemeDetail detail = Robolectric.buildActivity(ThemeDetail.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** Menu → theme opens the theme manager on its local tab; the tab bar switches to the online list and back. */
    @Test
    public void menuOpensThemeManagerWithBothTabs() {
        ThemeMainActivity themes = openFromMenu(home());
        TabBar tabs = (TabBar) themes.findViewById(R.id.mainTabBar);
        assertTrue(tabs.tabButtons[0].isSelected());
        ViewGroup container = (ViewGroup) themes.findViewById(R.id.container);
        // Before any switch, only the local page has been added to the container.
        assertEquals(1, container.getChildCount());
        View local = container.getChildAt(0);
        assertTrue(local.findViewById(R.id.thmelist).isShown());

        tabs.tabButtons[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.tabButtons[1].isSelected());
        // The online page exists as the container's second child only after the first switch to
        // its tab.
        View online = container.getChildAt(1);
        assertTrue(online.isShown());
        assertFalse(local.isShown());

        tabs.tabButtons[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(local.isShown());
        assertFalse("the online list leaves", online.isShown());
    }

    /** The local tab lists the system default, the built-in and an installed theme; the one in use is marked. */
    @Test
    public void localTabListsInstalledThemes() {
        // Without this install, the grid would hold only two entries.
        installTheme();
        ThemeMainActivity themes = openFromMenu(home());
        GridView grid = (GridView) themes.findViewById(R.id.thmelist);
        assertEquals(Arrays.asList(themes.getString(StringResourceIds.pref_system_default_theme), "百度经典", "蓝色主题"), names(grid));
        // On a fresh start the built-in theme at index 1 is in use, so the selected mark must be
        // visible there and nowhere else.
        for (int i = 0; i < 3; i++) {
            View mark = grid.getAdapter().getView(i, null, grid).findViewById(R.id.selected);
            assertEquals("built-in theme in use", i == 1, mark.getVisibility() == View.VISIBLE);
        }
    }

    /** Applying the installed theme from its detail changes the running launcher's icons, dock and wallpaper. */
    @Test
    public void applyingThemeChangesRunningLauncher() {
        installTheme();
        ActivityController<BaiduLauncher> home = homeController();
        BaiduLauncher launcher = home.get();
        // Baseline colors taken before the change, so that the later assertions prove a change
        // happened.
        assertEquals("the built-in theme's icon", 0xffffaa42, centerPixel(desktopIcon(launcher, "com.android.settings", "com.android.settings.Settings")));
        assertEquals("the built-in theme's dock", 0xffe65100, centerPixel(launcher.dockView.getBackground()));
        ThemeMainActivity themes = openFromMenu(launcher);
        // The launcher is stopped while the theme manager covers it. The restart below then takes
        // up the new theme on resume.
        home.pause().stop();
        ThemeDetail detail = openDetail(themes, 2);
        detail.findViewById(R.id.btn_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Setting the theme finishes the detail screen.
        assertTrue(detail.isFinishing());

        // Brought back to the front, the launcher applies the theme that was just set.
        home.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xff3949ab, centerPixel(desktopIcon(launcher, "com.android.settings", "com.android.settings.Settings")));
        assertEquals(0xff1a237e, centerPixel(launcher.dockView.getBackground()));
        assertEquals(0xff0d47a1, centerPixel(launcher.appsView.getBackground()));
        assertEquals(0xff5c6bc0, centerPixel(((ImageView) launcher.findViewById(R.id.MAB)).getDrawable()));
        assertTrue("the theme's page dot", shows(launcher.pageIndicator, 0xff1565c0));
        // WallpaperManagerShadow keeps the last bitmap set as wallpaper, and its corner pixel
        // identifies the theme's wallpaper.
        assertEquals(0xff283593, WallpaperManagerShadow.lastBitmap.getPixel(0, 0));

        // The change-theme broadcast takes the built-in theme back, with its dock as before.
        home.pause().stop();
        // The built-in theme is named by the launcher's own package plus the suffix ".a002_".
        launcher.sendBroadcast(new Intent("com.baidu.launcherex.changetheme").putExtra("theme_package_name", launcher.getPackageName() + ".a002_"));
        shadowOf(Looper.getMainLooper()).idle();
        home.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xffe65100, centerPixel(launcher.dockView.getBackground()));
    }

    /** The detail's delete asks the system to uninstall the theme; its removal drops it from the lists, another package's removal does not. */
    @Test
    public void uninstallingThemeDropsItFromList() {
        installTheme();
        ActivityController<ThemeMainActivity> manager = themeManager(home());
        ThemeDetail detail = openDetail(manager.get(), 2);
        View delete = detail.findViewById(R.id.theme_del);
        // The delete button shows for the installed theme.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, asked.getAction());
        // Deleting does not remove anything itself; it only starts the system uninstall screen for
        // the theme's package URI.
        assertEquals("package:" + THEME, asked.getDataString());

        ViewPager pager = (ViewPager) detail.findViewById(R.id.thmelist);
        // A removal broadcast for an unrelated package must leave all three pages in place.
        detail.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.android.browser")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());

        // The activity and the package are removed before the broadcast, so that the lists the
        // broadcast rebuilds no longer find the theme.
        shadowOf(detail.getPackageManager()).removeActivity(new ComponentName(THEME, THEME + ".ThemeActivity"));
        shadowOf(detail.getPackageManager()).removePackage(THEME);
        detail.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + THEME)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getAdapter().getCount());
        // Pausing and resuming the manager makes it query its list again.
        manager.pause().resume();
        assertEquals(Arrays.asList(detail.getString(StringResourceIds.pref_system_default_theme), "百度经典"),
                names((GridView) manager.get().findViewById(R.id.thmelist)));
    }

    /** The theme manager's new-theme badge on its desktop icon is gone once the manager opened, also after a restart. */
    @Test
    public void themeBadgeClearedAfterManagerOpened() {
        // Color drawn at the center of the icon while the new-theme badge shows.
        final int badge = 0xffe5ab5b;
        BaiduLauncher launcher = home();
        String self = launcher.getPackageName();
        assertEquals(badge, centerPixel(desktopIcon(launcher, self, ThemeMainActivity.class.getName())));

        openFromMenu(launcher);
        // Opening the manager once removes the badge from the running launcher's icon.
        assertFalse(badge == centerPixel(desktopIcon(launcher, self, ThemeMainActivity.class.getName())));

        // Clears the singletons again in the middle of the test, so the new launcher below reads
        // only what was stored. The badge staying gone therefore proves the cleared state was
        // persisted.
        freshProcess();
        BaiduLauncher restarted = home();
        assertFalse(badge == centerPixel(desktopIcon(restarted, self, ThemeMainActivity.class.getName())));
    }
}
