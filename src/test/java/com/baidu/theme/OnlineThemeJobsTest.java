/*
 * Drives the theme manager's online screens against the local theme server. The helpers work as a
 * chain: onlineTab() opens the activity and taps the online tab, await() polls a condition while
 * idling the main looper, onlineGrid() finds the grid backed by ThemeListAdapter, and layout()
 * gives views a fixed size so cells exist. The tests read state from the ThemeManager singleton
 * (themeList, localThemes, reachedEnd), which the activities fill in the background. One test
 * points HTTP at a closed proxy port, and noProxy() clears those properties after every test so
 * later tests connect directly.
 */
package com.baidu.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.baidu.launcherex.app.LauncherJobsTest;

import unnamed.ResourceIds2;
import unnamed.StoragePaths;
import unnamed.ThemeInfo2;
import unnamed.ThemeListAdapter;
import unnamed.ThemeManager;

/**
 * The theme manager's online jobs (list, detail, download and install) against
 * stubs/server/WallpaperServer.java, which serves the 20 themes of stubs/server/data/themes.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineThemeJobsTest {

    @After
    public void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Up to 600 rounds of 50 ms each, about 30 seconds, with an idle between checks so that
        // results posted to the main thread can land.
        for (int i = 0; i < 600 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle and check, so a condition that becomes true during the last round still
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.call());
    }

    /**
     * Depth-first search of the view tree for the first GridView whose adapter is a
     * ThemeListAdapter; returns null if there is none.
     */
    static GridView onlineGrid(View view) {
        if (view instanceof GridView && ((GridView) view).getAdapter() instanceof ThemeListAdapter) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = onlineGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    /** The theme manager, its online tab tapped and its first page loaded. */
    static ActivityController<ThemeMainActivity> onlineTab() throws Exception {
        ActivityController<ThemeMainActivity> controller = Robolectric.buildActivity(ThemeMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(ResourceIds2.online).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for either a filled list or a visible failure panel, so the same helper serves
        // both the success tests and the failure tests.
        await(() -> !ThemeManager.getInstance().themeList.themes.isEmpty()
                || controller.get().findViewById(ResourceIds2.fail).getVisibility() == View.VISIBLE);
        return controller;
    }

    static View layout(View view) {
        // A GridView only creates its cell views during layout, so measuring and laying out at 480
        // by 800 is what makes getChildAt return cells.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        return view;
    }

    /** A first page; scrolled to its end, the next page asked for is short: the list ends at 20. */
    @Test
    public void onlineListPagesToTheEnd() throws Exception {
        ThemeMainActivity activity = onlineTab().get();
        GridView grid = onlineGrid(activity.getWindow().getDecorView());
        // 12 (the scroll listener asks as it is set), or 20 when that load ended before the tab asked for its page of 24
        await(() -> activity.findViewById(ResourceIds2.progressBarload).getVisibility() == View.GONE);
        // Read after the progress bar is gone, so the count reflects a finished load.
        int first = grid.getAdapter().getCount();
        assertTrue(first == 12 || first == 20);
        assertEquals("蓝色海洋", ThemeManager.getInstance().themeList.getTheme(0).getThemeName());
        // reachedEnd must be set exactly when all 20 themes have already arrived.
        assertEquals(first == 20, ThemeManager.getInstance().reachedEnd);
        // Lays out the grid so that cell 0 exists, then waits for its preview image to load.
        layout(grid.getRootView());
        ImageView preview = (ImageView) grid.getChildAt(0).findViewById(ResourceIds2.preview);
        await(() -> preview.getDrawable() != null);

        // Selecting the last of the first 12 and laying out again triggers the scroll listener,
        // which asks for the next page; the server has 20 themes, so that page is short and ends
        // the list.
        grid.setSelection(11);
        layout(grid.getRootView());
        await(() -> ThemeManager.getInstance().reachedEnd);
        assertEquals(20, grid.getAdapter().getCount());
        assertEquals("翠竹", ThemeManager.getInstance().themeList.getTheme(16).getThemeName());

        // Scrolling to the end after the list has ended must hide the footer and load nothing
        // more.
        grid.setSelection(19);
        layout(grid.getRootView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(ResourceIds2.footer).getVisibility());
        assertEquals(20, ThemeManager.getInstance().themeList.themes.size());
    }

    /** Error path: with the server out of reach the failure panel shows; its retry loads the list. */
    @Test
    public void unreachableListShowsFailurePanelWhoseRetryLoads() throws Exception {
        int closed;
        // Binds a free port and closes it at once, leaving a port where connections should be
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Routes HTTP through that closed port, so the list request fails.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed));
        ThemeMainActivity activity = onlineTab().get();
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds2.fail).getVisibility());
        assertEquals(0, ThemeManager.getInstance().themeList.themes.size());

        activity.findViewById(ResourceIds2.buttonSetNetwork).performClick();
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        // Clears the proxy before the retry, so the retry connects directly to the server.
        noProxy();
        activity.findViewById(ResourceIds2.buttonRefresh).performClick();
        // The failure panel hides as soon as retry is tapped, before the load finishes.
        assertEquals(View.GONE, activity.findViewById(ResourceIds2.fail).getVisibility());
        // the retry asks for a page of 24: all 20 come, and that ends the list
        await(() -> ThemeManager.getInstance().reachedEnd);
        assertEquals(20, onlineGrid(activity.getWindow().getDecorView()).getAdapter().getCount());
    }

    /**
     * A tapped cell opens its detail at that position; paging the detail alone loads the list to its end, also with
     * more themes installed than the list holds; a theme_id opens the one theme.
     */
    @Test
    public void detailPagesFromTheListAndOpensOneThemeById() throws Exception {
        // Installs 20 local packages with the theme action, so the local list grows beyond the 20
        // online themes.
        for (int i = 0; i < 20; i++) {
            LauncherJobsTest.install("org.example.theme.t" + i, "org.example.theme.t" + i + ".ThemeActivity", "主题" + i, "com.baidu.launcherex.theme");
        }
        ThemeMainActivity activity = onlineTab().get();
        await(() -> activity.findViewById(ResourceIds2.progressBarload).getVisibility() == View.GONE);
        assertTrue(ThemeManager.getInstance().localThemes.themes.size() > 20);
        GridView grid = onlineGrid(activity.getWindow().getDecorView());
        // Tapping position 2 starts the detail activity; the intent it sent is reused below to
        // build the detail activity.
        grid.performItemClick(null, 2, 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetail.class.getName(), opened.getComponent().getClassName());

        ThemeDetail detail = Robolectric.buildActivity(ThemeDetail.class, opened).setup().get();
        ViewPager pager = (ViewPager) detail.findViewById(ResourceIds2.thmelist);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("森林小屋", ((TextView) detail.findViewById(ResourceIds2.settings_titleBar_title)).getText().toString());
        // Moving the pager changes the title bar to the theme at the new position.
        pager.setCurrentItem(3);
        assertEquals("落日余晖", ((TextView) detail.findViewById(ResourceIds2.settings_titleBar_title)).getText().toString());
        // the wallpaper module's detail of the same list
        WallpaperThemeDetail other = Robolectric.buildActivity(WallpaperThemeDetail.class, opened).setup().get();
        assertEquals("森林小屋", ((TextView) other.findViewById(ResourceIds2.settings_titleBar_title)).getText().toString());
        assertEquals(ThemeManager.getInstance().themeList.themes.size(), other.pagerAdapter.getCount());
        View page = (View) pager.findViewWithTag("l104").getParent();
        assertEquals("作者：小鱼", ((TextView) page.findViewById(ResourceIds2.author)).getText().toString());
        // Each step waits until the detail's adapter holds the next item before paging to it,
        // because the detail loads more of the list as it pages.
        for (int i = 4; i < 20; i++) {
            int next = i;
            await(() -> detail.pagerAdapter.getCount() > next);
            pager.setCurrentItem(next);
        }
        assertEquals(ThemeManager.getInstance().themeList.getTheme(19).getThemeName(),
                ((TextView) detail.findViewById(ResourceIds2.settings_titleBar_title)).getText().toString());

        // With a theme_id extra the detail loads one theme; its adapter is created asynchronously,
        // hence the wait for a non-null adapter.
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), ThemeDetail.class)
                .putExtra("theme_id", "com.baidu.launcherex.theme.night");
        ThemeDetail single = Robolectric.buildActivity(ThemeDetail.class, byId).setup().get();
        await(() -> single.pagerAdapter != null);
        assertEquals(1, single.pagerAdapter.getCount());
        assertEquals("静谧夜空", ((TextView) single.findViewById(ResourceIds2.settings_titleBar_title)).getText().toString());
        assertEquals("下载", ((TextView) single.findViewById(ResourceIds2.theme_btns)).getText().toString());
    }

    /** Error path: an id the server doesn't know shows the load failure and a retry button. */
    @Test
    public void unknownThemeIdShowsLoadFailure() throws Exception {
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), ThemeDetail.class).putExtra("theme_id", "no.such.theme");
        ThemeDetail detail = Robolectric.buildActivity(ThemeDetail.class, byId).setup().get();
        // Waits for the load-failure toast text, then checks that no adapter was made, the
        // progress view is hidden and the button offers a retry.
        await(() -> "主题详情加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(detail.pagerAdapter);
        assertEquals(View.GONE, detail.findViewById(ResourceIds2.progressload).getVisibility());
        assertEquals("重试", ((TextView) detail.findViewById(ResourceIds2.theme_btns)).getText().toString());
    }

    /** A cell's download button saves the theme APK and asks to install it; installed, the cell offers to use it and it lists locally. */
    @Test
    public void downloadSavesApkStartsInstallerAndInstalledThemeListsLocally() throws Exception {
        ActivityController<ThemeMainActivity> controller = onlineTab();
        ThemeMainActivity activity = controller.get();
        GridView grid = onlineGrid(activity.getWindow().getDecorView());
        layout(grid.getRootView());
        ThemeInfo2 theme = ThemeManager.getInstance().themeList.getTheme(1);
        File apk = new File(StoragePaths.themeDir, theme.getThemeId() + ".apk");
        // The old file is deleted first, so the length check below measures only this download.
        apk.delete();
        ThemeButton button = (ThemeButton) grid.getChildAt(1).findViewById(ResourceIds2.theme_btn);
        button.performClick();
        // Checked right after the click, before any download has completed.
        assertEquals(4, button.getButtonState());

        // Waits until the theme's status leaves the value it had during the download, then
        // requires the finished value.
        await(() -> theme.getStatus() != 4);
        assertEquals(5, theme.getStatus());
        assertEquals("安装", ((TextView) button.findViewById(ResourceIds2.theme_btns)).getText().toString());
        // The saved file's length must equal the size the server listed for the theme, which is
        // parsed from a string.
        assertEquals(Long.parseLong(theme.getSize()), apk.length());
        // The install request is started from the application, as a VIEW intent for the file with
        // the package-archive MIME type.
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apk), install.getData());

        // the system's installer: the package from the APK goes into the package manager
        PackageManager pm = activity.getPackageManager();
        // Reads the package out of the downloaded APK, as the system installer would, and installs
        // it in the shadow package manager.
        PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_ACTIVITIES);
        assertEquals(theme.getPackageName(), info.packageName);
        ActivityInfo themeActivity = info.activities[0];
        info.activities = null; // robolectric takes intent filters only for activities added on their own
        shadowOf(pm).installPackage(info);
        shadowOf(pm).addOrUpdateActivity(themeActivity);
        shadowOf(pm).addIntentFilterForActivity(new ComponentName(info.packageName, themeActivity.name),
                new IntentFilter("com.baidu.launcherex.theme"));
        // The package-added broadcast, with a "package:" URI, lets the app learn of the install;
        // the layout afterwards rebinds the cell.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)));
        shadowOf(Looper.getMainLooper()).idle();
        layout(grid.getRootView());
        // the cell's button now applies the installed theme
        assertEquals("使用", ((TextView) grid.getChildAt(1).findViewById(ResourceIds2.theme_btns)).getText().toString());
        // The activity goes through pause and resume before localThemes is checked.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        boolean listed = false;
        for (Object local : ThemeManager.getInstance().localThemes.themes) {
            // Collects the result across all entries, so a single matching package name is enough.
            listed |= theme.getPackageName().equals(((ThemeInfo2) local).getPackageName());
        }
        assertTrue(listed);
    }
}
