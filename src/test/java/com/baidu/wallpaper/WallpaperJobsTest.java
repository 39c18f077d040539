/*
 * Exercises the wallpaper module screen by screen, from the shortcut activity to MainActivity's
 * tabs, the viewer and preview, downloads, search, the Menu popup and More page, auto-change,
 * one-key shortcut, feedback, update and push, against a local HTTP server whose files sit under
 * stubs/server/data. startMain records every MainActivity controller in the static started list,
 * and pauseStarted pauses and drains them after each test. until is the waiting primitive
 * throughout: it alternates bounded runs of main-looper tasks with short real-time sleeps, so that
 * worker threads doing network and disk work can finish. startedServices drains Robolectric's
 * queue of started services, so that each call sees only the starts made since the previous one.
 */
package com.baidu.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.wallpaper.search.SearchNoResultView;
import com.baidu.wallpaper.search.SearchView;
import com.baidu.wallpaper.service.PicturesDBUpdateService;
import com.baidu.wallpaper.ui.home.KeywordsFlow;
import com.baidu.wallpaper.ui.home.RecommendActivity;
import com.baidu.wallpaper.ui.home.TheHomeAcitvity;
import com.baidu.wallpaperex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DownloadRecord;
import unnamed.WallpaperDataManager;
import unnamed.WallpaperDatabaseManager;

/**
 * The wallpaper module's jobs, from TheHomeAcitvity as Android starts it, against the replacement
 * server (stubs/server). Grouped by screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {

    /** Runs the main looper a bounded number of tasks at a time (the banner gallery posts forever) until done. */
    static boolean until(Callable<Boolean> done) throws Exception {
        // Gives up after 1000 rounds; with the 30 ms sleeps, that is at least about 30 s of real
        // time. The condition is checked before each round and once more at the end.
        for (int i = 0; i < 1000; i++) {
            if (done.call()) {
                return true;
            }
            // At most 200 tasks per round: the banner gallery posts without end, so idling the
            // looper would never return.
            for (int task = 0; task < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // A real-time sleep, because network and disk work runs on other threads and does not
            // advance with the looper's clock.
            Thread.sleep(30);
        }
        return done.call();
    }

    static MainActivity startMain() throws Exception {
        // a static of the activity that the More page clears while it shows, as a fresh process has it
        MainActivity.menuEnabled = true;
        TheHomeAcitvity shortcut = Robolectric.buildActivity(TheHomeAcitvity.class).create().get();
        Intent next = shadowOf(shortcut).getNextStartedActivity();
        // Recording the controller lets pauseStarted pause it after the test.
        started.add(Robolectric.buildActivity(MainActivity.class, next).create().start().resume().visible());
        // Two seconds of looper time is enough for the splash to give way to the tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started.get(started.size() - 1).get();
    }

    /**
     * Filled by startMain and emptied by pauseStarted after each test.
     */
    static final List<org.robolectric.android.controller.ActivityController<MainActivity>> started = new ArrayList<>();

    /** Pauses what a test started: the home banner's auto-scroll timer runs on real time and would post on. */
    @After
    public void pauseStarted() throws InterruptedException {
        // Pauses every MainActivity the test started, not only the last one.
        for (org.robolectric.android.controller.ActivityController<MainActivity> main : started) {
            pause(main);
        }
        started.clear();
    }

    /** Pauses it and lets its delayed start of the update service (a thread's message after 1.5 s) land in this test, not a later one. */
    static void pause(org.robolectric.android.controller.ActivityController<MainActivity> main) throws InterruptedException {
        main.pause();
        // Joining the startup thread makes sure its delayed message has been posted, so the
        // bounded drain below runs it now rather than in a later test.
        main.get().startupThread.join();
        for (int task = 0; task < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /**
     * getNextStartedService removes each intent from the queue, so every call consumes all pending
     * starts. Calling it with Object.class, which matches no intent, just empties the queue. An
     * intent matches either by its explicit component or, when it is implicit, by the service the
     * package manager resolves for it.
     */
    static List<Intent> startedServices(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> found = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())
                    || type.getName().equals(app.getPackageManager().resolveService(intent, 0) == null ? null
                            : app.getPackageManager().resolveService(intent, 0).serviceInfo.name)) {
                found.add(intent);
            }
        }
        return found;
    }

    // ---- home tab ----

    @Test
    public void homeShowsTheOfflinePanelWithoutNetworkAndItsCoversOnceRefreshed() throws Exception {
        // a first start: the home data not loaded yet in this process
        java.lang.reflect.Field instance = WallpaperDataManager.class.getDeclaredField("instance");
        // Nulling the singleton makes the home tab load its data as on a first start, so
        // isLoaded() starts out false.
        instance.setAccessible(true);
        instance.set(null, null);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The original network infos are kept so the mobile one can be put back later.
        android.net.NetworkInfo wifi = connectivity.getNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI);
        android.net.NetworkInfo mobile = connectivity.getNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE);
        // Both networks and the active network are cleared, so the app sees no connection.
        shadowOf(connectivity).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final MainActivity main = startMain();
        final View offline = main.findViewById(R.id.LinearLayoutSetNetButtons);
        assertTrue(until(() -> offline.getVisibility() == View.VISIBLE));
        // The offline panel shows and no data has been loaded.
        assertFalse(WallpaperDataManager.getInstance().isLoaded());

        // back on Wi-Fi, with the SD card mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // A connected Wi-Fi network, made active below, so that the app takes the Wi-Fi path that
        // fetches thumbnails ahead.
        wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // The offline panel's refresh button is what starts loading again.
        main.findViewById(R.id.buttonRefresh).performClick();
        final ViewGroup rows = (ViewGroup) main.findViewById(R.id.classfi_view);
        assertTrue(until(() -> WallpaperDataManager.getInstance().isLoaded() && offline.getVisibility() != View.VISIBLE));
        // The server's home data holds two covers, and they fill a single row.
        assertEquals(2, WallpaperDataManager.getInstance().getCovers().size());
        assertTrue(until(() -> rows.getChildCount() == 1));
        // on Wi-Fi the thumbnails of the recommended pictures are fetched ahead
        final File thumbs = unnamed.WallpaperFiles.getImageCacheFile("");
        // list() returns null while the cache folder does not exist, so this waits for the folder
        // and for at least one file in it.
        assertTrue(until(() -> thumbs.list() != null && thumbs.list().length > 0));
    }

    @Test
    public void homeBannersOpenTheViewerAWebPageOrAnotherApp() throws Exception {
        final MainActivity main = startMain();
        assertTrue(until(() -> WallpaperDataManager.getInstance().isLoaded()));
        // Banner positions 0, 1 and 2 below match the three banner kinds the server returns:
        // picture, web page and another app.
        assertEquals(3, WallpaperDataManager.getInstance().bannerCount);
        android.widget.AdapterView<?> banners = (android.widget.AdapterView<?>) main.findViewById(R.id.poster);
        assertTrue(until(() -> banners.getAdapter() != null));

        // A picture banner opens the viewer with "Banner" as its id extra.
        banners.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(com.baidu.wallpaper.ui.home.LargePiclActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Banner", viewer.getStringExtra("id"));
        // it opens on the banners' pictures, the advert and the dump entry (the last one here) left out;
        // the latest pictures may follow them
        com.baidu.wallpaper.ui.home.LargePiclActivity pictures = Robolectric
                .buildActivity(com.baidu.wallpaper.ui.home.LargePiclActivity.class, viewer).create().start().resume().visible().get();
        // Only one banner item is left in the viewer once the advert and the dump entry are left
        // out.
        assertEquals(1, com.baidu.wallpaper.ui.home.LargePiclActivity.getBannerItems(pictures).size());
        assertTrue(((unnamed.ImageData) pictures.items.get(0)).getObjUrl().endsWith("/img/banner/harbor.png"));

        // Position 1 opens the in-app web view.
        banners.performItemClick(null, 1, 1);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(com.baidu.wallpaper.ui.main.WebViews.class.getName(), page.getComponent().getClassName());

        // Position 2 hands the URL to another app with ACTION_VIEW.
        banners.performItemClick(null, 2, 2);
        Intent other = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertTrue(other.getDataString().endsWith("/img/banner/harbor.png"));
    }

    // ---- category pages and discover ----

    @Test
    public void homeCoverOpensItsCategoryWhichSortsByHot() throws Exception {
        final MainActivity main = startMain();
        assertTrue(until(() -> WallpaperDataManager.getInstance().isLoaded()));
        final ViewGroup rows = (ViewGroup) main.findViewById(R.id.classfi_view);
        // Waits until the cover has a click listener, because clicking before the listener is
        // attached would do nothing.
        assertTrue(until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.left).hasOnClickListeners()));
        rows.getChildAt(0).findViewById(R.id.left).performClick();
        // The category screen replaces the home fragment and loads three pictures.
        assertTrue(until(() -> main.getCurrentFragment() instanceof RecommendActivity
                && RecommendActivity.getItems((RecommendActivity) main.getCurrentFragment()).size() == 3));
        final RecommendActivity category = (RecommendActivity) main.getCurrentFragment();
        // The regex keeps only the file's base name, so ".../hill.png" gives "hill": the newest
        // sort puts hill first.
        assertEquals("hill", ((unnamed.ImageData) RecommendActivity.getItems(category).get(0)).getObjUrl().replaceAll(".*/(\\w+)\\.png", "$1"));
        // Switching to the hot sort reloads the same three pictures; the selected sort label takes
        // the highlight color.
        main.getTitleBar().getTextViewSort().performClick();
        assertTrue(until(() -> RecommendActivity.getItems(category).size() == 3));
        assertEquals(android.graphics.Color.parseColor("#FF30a5ff"), main.getTitleBar().getTextViewHotest().getCurrentTextColor());
    }

    @Test
    public void discoverRetriesAfterAFailureAndLoadsMoreAtTheEndOfItsGrid() throws Exception {
        final MainActivity main = startMain();
        // with the server out of reach the tab shows its failure panel; its retry loads once it is back
        int closed;
        // Port 0 makes the system pick a free port, and the socket closes at the end of the try
        // block, so nothing listens on that port afterwards.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Pointing the HTTP proxy at the closed port makes every request fail with the connection
        // refused.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            main.openTab(1);
            assertTrue(until(() -> main.getCurrentFragment() instanceof RecommendActivity
                    && ((RecommendActivity) main.getCurrentFragment()).retryButton.getVisibility() == View.VISIBLE));
        } finally {
            // Cleared in finally, so that the retry below and all later tests reach the server
            // directly, even when the assertion fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        ((RecommendActivity) main.getCurrentFragment()).retryButton.performClick();
        // The first page holds 18 pictures, and the failure panel is gone once it has loaded.
        assertTrue(until(() -> RecommendActivity.getItems((RecommendActivity) main.getCurrentFragment()).size() == 18));
        assertTrue(((RecommendActivity) main.getCurrentFragment()).retryButton.getVisibility() != View.VISIBLE);
        RecommendActivity.loadMore((RecommendActivity) main.getCurrentFragment());
        // Loading more appends the next page of 5 pictures: 18 + 5 = 23.
        assertTrue(until(() -> RecommendActivity.getItems((RecommendActivity) main.getCurrentFragment()).size() == 23));
    }

    // ---- viewer, preview and downloads ----

    /** Opens the viewer on the first picture of the discover tab, as a tap on its grid cell does. */
    static com.baidu.wallpaper.ui.home.LargePiclActivity openFirstDiscoverPicture(final MainActivity main) throws Exception {
        main.openTab(1);
        assertTrue(until(() -> main.getCurrentFragment() instanceof RecommendActivity
                && RecommendActivity.getItems((RecommendActivity) main.getCurrentFragment()).size() > 0));
        final android.widget.ListView grid = (android.widget.ListView) main.getCurrentFragment().getView().findViewById(R.id.imagegridview);
        assertTrue(until(() -> grid.getChildCount() > 0));
        long now = android.os.SystemClock.uptimeMillis();
        // A down event at (5,5), inside the first cell, comes before the click, as it would in a
        // real tap.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(com.baidu.wallpaper.ui.home.LargePiclActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(com.baidu.wallpaper.ui.home.LargePiclActivity.class, open).create().start().resume().visible().get();
    }

    @Test
    public void viewerDownloadsAndSetsThePictureAndAppliesItAsThemeAlsoFromThePreview() throws Exception {
        MainActivity main = startMain();
        final com.baidu.wallpaper.ui.home.LargePiclActivity viewer = openFirstDiscoverPicture(main);
        final unnamed.ImageData picture = (unnamed.ImageData) viewer.items.get(0);
        // Baseline for setCount, which WallpaperManagerShadow raises on every wallpaper set; each
        // later step adds exactly one.
        final int before = unnamed.WallpaperManagerShadow.setCount;
        // with the SD card mounted, the download is recorded
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        viewer.findViewById(R.id.WallPaperSet_btn).performClick();
        assertTrue(until(() -> unnamed.WallpaperManagerShadow.setCount == before + 1));
        // The downloaded file is named after the picture's contsign plus ".jpg", inside the
        // pictures folder.
        assertTrue(new File(unnamed.WallpaperImageLoader.getPicturesDirectory() + picture.contsign + ".jpg").length() > 0);
        assertTrue(new WallpaperDatabaseManager(viewer).isDownloaded(picture.contsign));

        // apply as theme: the wallpaper is set again and the launcher is told to change theme
        viewer.findViewById(R.id.themeSet).performClick();
        assertEquals(before + 2, unnamed.WallpaperManagerShadow.setCount);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.baidu.launcherex.changetheme".equals(i.getAction())));

        // the details overlay: the title bar's back button first closes it, then leaves the viewer
        com.baidu.common.ui.main.TitleBar bar = (com.baidu.common.ui.main.TitleBar) viewer.findViewById(R.id.mainTitleBar);
        bar.getDetailButton().performClick();
        assertTrue(until(() -> viewer.informationView.isShown()));
        // With the details overlay open, the title bar's back button only closes the overlay.
        bar.getIconButton().performClick();
        assertFalse(viewer.informationView.isShown());
        assertFalse(viewer.isFinishing());

        // the home-screen preview's theme button sets it too
        viewer.findViewById(R.id.Preview).performClick();
        // The preview is built from the intent the viewer started, as the system would build it.
        Intent preview = shadowOf(viewer).getNextStartedActivity();
        com.baidu.wallpaper.ui.downloadmanage.LargePicPreActivity pre = Robolectric
                .buildActivity(com.baidu.wallpaper.ui.downloadmanage.LargePicPreActivity.class, preview).create().start().resume().visible().get();
        pre.findViewById(R.id.settheme).performClick();
        // The preview's theme button adds the third wallpaper set.
        assertTrue(until(() -> unnamed.WallpaperManagerShadow.setCount == before + 3));

        // With no overlay open, the same back button now finishes the viewer.
        bar.getIconButton().performClick();
        assertTrue(viewer.isFinishing());
    }

    /** Puts pictures in the folder and database the viewer's downloads use. */
    static void downloaded(String... contsigns) throws Exception {
        // Writes directly into the folder and database that the viewer's downloads use, so the
        // downloads tab, auto-change and one-key tests find pictures without downloading any.
        WallpaperDatabaseManager records = new WallpaperDatabaseManager(RuntimeEnvironment.getApplication());
        for (String contsign : contsigns) {
            // Copies a PNG from the server's data under a .jpg name. Files.copy throws if the
            // target already exists, so the same contsign cannot be given twice without deleting
            // the file first.
            java.io.InputStream png = new java.io.FileInputStream("stubs/server/data/1_scenery/hill.png");
            java.nio.file.Files.copy(png, new File(unnamed.WallpaperImageLoader.getPicturesDirectory() + contsign + ".jpg").toPath());
            png.close();
            DownloadRecord record = new DownloadRecord();
            // The contsign is used as the uid for the thumbnail, the large picture and the source
            // alike.
            record.thumbUid = record.largeUid = record.sourceUid = contsign;
            record.thumbSavePath = "baidu_wallpaper_download_thum/";
            record.largeSavePath = "baidu_wallpaper_download_large/";
            records.insertRecord(record);
        }
    }

    @Test
    public void downloadsTabOpensAPictureToDeleteAndDeletesSeveralSelected() throws Exception {
        // Three downloaded pictures, which the grid shows in one row of left, middle and right
        // cells.
        downloaded("11,1", "22,2", "33,3");
        final MainActivity main = startMain();
        main.openTab(2);
        assertTrue(until(() -> main.getCurrentFragment() instanceof com.baidu.wallpaper.ui.downloadmanage.DownloadmanageAct));
        final android.widget.ListView grid = (android.widget.ListView) main.findViewById(R.id.manager_grid);
        assertTrue(until(() -> grid.getChildCount() > 0));
        // multi-select: edit, pick two, delete, confirm
        main.getTitleBar().getEditButton().performClick();
        View row = grid.getChildAt(0);
        // Selects two of the three pictures, then deletes them and confirms with the dialog's
        // positive button.
        row.findViewById(R.id.imgGridLeft).performClick();
        row.findViewById(R.id.imgGridMiddle).performClick();
        main.getTitleBar().getDeleteButton().performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        final WallpaperDatabaseManager records = new WallpaperDatabaseManager(main);
        // Only the unselected picture's record remains.
        assertTrue(until(() -> records.database.loadRecords().size() == 1));

        // the one left opens in the viewer, which deletes it
        assertTrue(until(() -> grid.getChildAt(0) != null));
        // Out of edit mode, a click on the remaining cell opens the viewer.
        grid.getChildAt(0).findViewById(R.id.imgGridLeft).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        com.baidu.wallpaper.ui.home.LargePiclActivity viewer = Robolectric
                .buildActivity(com.baidu.wallpaper.ui.home.LargePiclActivity.class, open).create().start().resume().visible().get();
        // The viewer's delete, once confirmed, removes the last record.
        viewer.findViewById(R.id.delete).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> records.database.loadRecords().isEmpty()));
    }

    // ---- search tab ----

    @Test
    public void searchKeyOpensSearchWhereHotWordAndTypedWordSearch() throws Exception {
        final MainActivity main = startMain();
        // the hot words come with the home tab's data
        assertTrue(until(() -> WallpaperDataManager.getInstance().isLoaded()));
        // The Search key opens the search screen.
        main.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        assertTrue(until(() -> main.getCurrentFragment() instanceof SearchView));
        com.baidu.wallpaper.search.SearchBar bar = (com.baidu.wallpaper.search.SearchBar) main.findViewById(R.id.searchbar);
        // A word with no match leads to the no-result screen.
        bar.setSearchEditText("nosuchpicture");
        main.getTitleBar().getSearchButton().performClick();
        assertTrue(until(() -> main.getCurrentFragment() instanceof SearchNoResultView));

        // Back from the no-result screen returns to the search screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(until(() -> main.getCurrentFragment() instanceof SearchView));
        // The hot words appear as child text views of the flow once the home data has loaded.
        final KeywordsFlow flow = (KeywordsFlow) main.findViewById(R.id.hotword_area);
        assertTrue(until(() -> flow.getChildCount() > 0));
        TextView word = (TextView) flow.getChildAt(0);
        String hot = word.getText().toString();
        word.performClick();
        assertTrue(until(() -> main.getCurrentFragment() instanceof RecommendActivity));
        // The results screen carries the hot word as its title.
        assertEquals(hot, main.getTitleBar().getTitle());
        // the hot word is a picture's name: the search finds that picture alone
        assertTrue(until(() -> RecommendActivity.getItems((RecommendActivity) main.getCurrentFragment()).size() > 0));
        List<?> found = RecommendActivity.getItems((RecommendActivity) main.getCurrentFragment());
        // Since the hot word is a picture's name, exactly one picture is found, and its URL ends
        // with that name.
        assertEquals(1, found.size());
        assertTrue(((unnamed.ImageData) found.get(0)).getObjUrl().endsWith("/" + hot + ".png"));
    }

    // ---- Menu-key popup and More page ----

    static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static void menuItem(MainActivity main, int position) {
        // The Menu key opens a popup; its list of entries is found by searching the content view's
        // tree. As the tests use it, position 0 opens the More page, 1 auto-change, 2 feedback and
        // 3 the update check.
        main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.AdapterView<?> items = findAdapterView(popup.getContentView());
        // The child view at that position is passed, so handlers that read the clicked view get a
        // real one.
        items.performItemClick(items.getChildAt(position), position, position);
    }

    /**
     * Depth-first search returning the first AdapterView found, the view itself included; it
     * returns null when the tree has none.
     */
    static android.widget.AdapterView<?> findAdapterView(View view) {
        if (view instanceof android.widget.AdapterView) {
            return (android.widget.AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.AdapterView<?> found = findAdapterView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A touch on the switch released at x: off on the left half, on on the right half. */
    static void slide(View view, float x) {
        long now = android.os.SystemClock.uptimeMillis();
        // Only a down event at (1,1) and an up event 50 ms later at x, with no move events in
        // between.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void menuAndMorePageOpenEachEntryAndActAsTheySay() throws Exception {
        final MainActivity main = startMain();
        menuItem(main, 1);
        assertTrue(until(() -> main.getCurrentFragment() instanceof com.baidu.wallpaper.ui.more.AutoChangeView));
        // Back leaves each page and returns to the previous screen.
        back(main);
        menuItem(main, 2);
        assertTrue(until(() -> main.getCurrentFragment() instanceof com.baidu.wallpaper.ui.more.FeedbackView));
        back(main);
        menuItem(main, 0);
        assertTrue(until(() -> main.getCurrentFragment() instanceof com.baidu.wallpaper.ui.more.MoreView));
        // no newer version known: the installed 1.0 is as new as the default 1.0.0, no new-version mark
        assertEquals(View.GONE, main.findViewById(R.id.newimage).getVisibility());

        // Pairs each More-page entry's view id with the fragment class it must open; after each
        // one, Back must return to the More page.
        Object[][] pages = {
            {R.id.OneKeySetWallPaper, unnamed.OneKeySetFragment.class},
            {R.id.more_autoplay, com.baidu.wallpaper.ui.more.AutoChangeView.class},
            {R.id.more_feedback, com.baidu.wallpaper.ui.more.FeedbackView.class},
            {R.id.more_downloadaddr, unnamed.DownloadAddrFragment.class},
            {R.id.more_help, com.baidu.wallpaper.ui.more.HelpView.class},
            {R.id.more_about, com.baidu.wallpaper.ui.more.AboutView.class},
        };
        for (final Object[] page : pages) {
            main.findViewById((Integer) page[0]).performClick();
            // The class is the assertion's message, so a failure names the page that did not open.
            assertTrue(page[1].toString(), until(() -> ((Class<?>) page[1]).isInstance(main.getCurrentFragment())));
            back(main);
            assertTrue(until(() -> main.getCurrentFragment() instanceof com.baidu.wallpaper.ui.more.MoreView));
        }

        // picture quality: the first choice (high) is stored and shown
        main.findViewById(R.id.more_picQuality).performClick();
        android.app.Dialog quality = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView choices = (android.widget.ListView) quality.findViewById(R.id.listViewPicQuality);
        // populateItems makes the list create its child views, so the first row can be clicked.
        shadowOf(choices).populateItems();
        choices.getChildAt(0).performClick();
        quality.findViewById(R.id.linearLayoutPicQualityBottom).performClick();
        assertFalse(quality.isShowing());
        // The default of 2 is only returned when the key is missing, so reading 0 proves the
        // choice was written.
        assertEquals(0, main.getSharedPreferences(com.baidu.wallpaper.ui.more.MoreView.picQualityPrefsName, 0)
                .getInt(com.baidu.wallpaper.ui.more.MoreView.picQualityKey, 2));

        // clear cache: the thumbnail cache is emptied and the progress dialog closes
        File thumbs = new File(unnamed.WallpaperUtils.getStorageDir(main) + unnamed.WallpaperUtils.getThumbSavePath(main));
        thumbs.mkdirs();
        final File cached = new File(thumbs, "cached");
        new FileOutputStream(cached).close();
        main.findViewById(R.id.more_clearcache).performClick();
        final android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Waits for the file to be deleted and for the progress dialog's window to be hidden.
        assertTrue(until(() -> !cached.exists() && progress.getWindow().getDecorView().getVisibility() != View.VISIBLE));

        // push on: the start names the app's push service
        View push = main.findViewById(R.id.setpush);
        // Drains earlier service starts, so that the count below covers only the switch.
        startedServices(Object.class);
        // Released on the left, this turns the switch off, and the next slide, released on the
        // right, turns it back on; that produces exactly one start of the push service.
        slide(push, 1);
        slide(push, push.getWidth() - 1);
        assertEquals(1, startedServices(com.baidu.wallpaper.push.VSPushServiceEX.class).size());

        // push off, while the system lists the service as running: it is stopped
        android.app.ActivityManager.RunningServiceInfo running = new android.app.ActivityManager.RunningServiceInfo();
        running.service = new android.content.ComponentName(main, com.baidu.wallpaper.push.VSPushServiceEX.class);
        shadowOf((android.app.ActivityManager) main.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setServices(java.util.Collections.singletonList(running));
        slide(push, 1);
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(main.getPackageName(), stop.getPackage());
    }

    // ---- auto-change ----

    @Test
    public void autoChangeSwitchStartsTheTimerWhoseTickSetsTheNextWallpaper() throws Exception {
        downloaded("11,1", "22,2");
        final MainActivity main = startMain();
        menuItem(main, 1);
        assertTrue(until(() -> main.getCurrentFragment() instanceof com.baidu.wallpaper.ui.more.AutoChangeView));
        // Drains the starts made by startMain, such as the push service's.
        startedServices(Object.class);
        // turning it on asks for the app as the default home
        android.widget.CheckBox box = main.findViewById(R.id.checkBoxAutoChangeEnable);
        // With no default home set, turning the switch on only asks for one: the box stays
        // unchecked and no timer service starts.
        box.performClick();
        assertFalse(box.isChecked());
        android.content.IntentFilter home = new android.content.IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // Makes the launcher's activity the preferred home, so the second click is accepted.
        main.getPackageManager().addPreferredActivity(home, android.content.IntentFilter.MATCH_CATEGORY_EMPTY, null,
                new android.content.ComponentName(main, com.baidu.launcherex.app.BaiduLauncher.class));
        box.performClick();
        List<Intent> starts = startedServices(com.baidu.wallpaper.service.BaiduWallpaperService.class);
        assertFalse(starts.isEmpty());
        com.baidu.wallpaper.service.BaiduWallpaperService service = Robolectric
                .buildService(com.baidu.wallpaper.service.BaiduWallpaperService.class, starts.get(0)).create().get();
        // the service's timer, 30 minutes by default: its task is run as the timer would
        java.lang.reflect.Field task = com.baidu.wallpaper.service.BaiduWallpaperService.class.getDeclaredField("timerTask");
        task.setAccessible(true);
        int before = unnamed.WallpaperManagerShadow.setCount;
        ((Runnable) task.get(service)).run();
        assertEquals(before + 1, unnamed.WallpaperManagerShadow.setCount);
        ((Runnable) task.get(service)).run();
        assertEquals(before + 2, unnamed.WallpaperManagerShadow.setCount);
        // pictures deleted from the gallery, their thumbnails kept: a tick passes over each once and sets none
        for (String contsign : new String[] {"11,1", "22,2"}) {
            for (String kept : new String[] {"baidu_wallpaper_download_thum/", "baidu_wallpaper_download_large/"}) {
                File thumb = new File(Environment.getExternalStorageDirectory(), "baidu_wallpaper/" + kept + contsign);
                thumb.getParentFile().mkdirs();
                new FileOutputStream(thumb).close();
            }
            assertTrue(new File(unnamed.WallpaperImageLoader.getPicturesDirectory() + contsign + ".jpg").delete());
        }
        // With no picture file left, the tick passes over each of the two entries and sets
        // nothing, so the count stays at before + 2.
        service.setNextWallpaper();
        assertEquals(before + 2, unnamed.WallpaperManagerShadow.setCount);
        service.onDestroy();
        // turning it off is taken also when another home is the default
        main.getPackageManager().clearPackagePreferredActivities(main.getPackageName());
        box.performClick();
        assertFalse(unnamed.AutoSetDialog.getInstance(main).isEnabled());
    }

    // ---- one-key next wallpaper ----

    @Test
    public void oneKeyShortcutSetsTheNextWallpaper() throws Exception {
        downloaded("11,1");
        final MainActivity main = startMain();
        menuItem(main, 0);
        assertTrue(until(() -> main.getCurrentFragment() instanceof com.baidu.wallpaper.ui.more.MoreView));
        main.findViewById(R.id.OneKeySetWallPaper).performClick();
        assertTrue(until(() -> main.getCurrentFragment() instanceof unnamed.OneKeySetFragment));
        // The one-key button sends the launcher's install-shortcut broadcast; the loop keeps the
        // last such broadcast sent.
        main.findViewById(R.id.one_key_set).performClick();
        Intent install = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                install = sent;
            }
        }
        // The shortcut's own intent is what a tap on the installed shortcut would start.
        Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        Robolectric.buildActivity(com.baidu.wallpaper.ui.home.OneKeySetWallPaperActivity.class, shortcut).create();
        List<Intent> starts = startedServices(com.baidu.wallpaper.service.OneKeySetWallPaperService.class);
        // Creating the shortcut activity starts the one-key service exactly once.
        assertEquals(1, starts.size());
        final int before = unnamed.WallpaperManagerShadow.setCount;
        // startCommand runs with flags 0 and start id 1; the set happens off the main thread,
        // hence the wait.
        Robolectric.buildService(com.baidu.wallpaper.service.OneKeySetWallPaperService.class, starts.get(0)).create().startCommand(0, 1);
        assertTrue(until(() -> unnamed.WallpaperManagerShadow.setCount == before + 1));
    }

    // ---- feedback ----

    @Test
    public void feedbackRefusesEmptyTextAndSendsTheRest() throws Exception {
        final MainActivity main = startMain();
        menuItem(main, 2);
        assertTrue(until(() -> main.getCurrentFragment() instanceof com.baidu.wallpaper.ui.more.FeedbackView));
        android.widget.EditText content = (android.widget.EditText) main.findViewById(R.id.editTextFeedbackAboutMore);
        // Text of only spaces counts as empty: no request is sent and a toast asks for text.
        content.setText("   ");
        main.getTitleBar().getConfimButton().performClick();
        assertEquals(main.getString(R.string.app_titile_feedback_showText), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The nano time makes the text unique, so feedback written by an earlier run cannot
        // satisfy the check.
        final String text = "壁纸很好看 " + System.nanoTime();
        content.setText(text);
        ((android.widget.EditText) main.findViewById(R.id.editTextFeedbackContact)).setText("qq 12345");
        main.getTitleBar().getConfimButton().performClick();
        // The local server appends received feedback to this file.
        final File received = new File("stubs/server/data/feedback.txt");
        assertTrue(until(() -> received.exists() && new String(java.nio.file.Files.readAllBytes(received.toPath()), "UTF-8").contains(text)));
        assertTrue(until(() -> main.getString(R.string.app_more_feedback_infortext3).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    // ---- update ----

    static android.widget.Button button(View view, String text) {
        // contentEquals compares the button's CharSequence with the string. The search is
        // depth-first, returning the first match or null.
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
            return (android.widget.Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void updateCheckOffersTheNewVersionAndDownloadsIt() throws Exception {
        final MainActivity main = startMain();
        // Menu position 3 starts the update check, which shows the offer dialog once the server's
        // answer arrives.
        menuItem(main, 3);
        assertTrue(until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof unnamed.CustomDialog));
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String upgrade = unnamed.DialogStrings.getInstance(main).getLeftButtonText();
        button(offer.getWindow().getDecorView(), upgrade).performClick();
        final android.app.NotificationManager notifications = (android.app.NotificationManager) main.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        final List<android.app.Notification> progress = new ArrayList<>();
        // addAll returns true only when it added something, so this waits until at least one
        // notification exists.
        assertTrue(until(() -> progress.addAll(shadowOf(notifications).getAllNotifications())));
        // the progress notification opens the download dialog
        assertEquals(com.baidu.vslib.download.DownloadDialog.class.getName(),
                shadowOf(progress.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // the finished download is handed to the package installer
        assertTrue(until(() -> {
            // peekNextStartedActivity leaves the intent in the queue, so it can still be taken
            // once the wait ends.
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        }));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The installer receives a file as large as the APK the server offers.
        assertEquals(new File("stubs/server/data/wallpaperex.apk").length(), new File(install.getData().getPath()).length());
    }

    // ---- push ----

    @Test
    public void pushTextAndPictureMessagesBecomeNotifications() throws Exception {
        startMain();
        // startMain started the push service; the first start is run here by hand.
        List<Intent> starts = startedServices(com.baidu.wallpaper.push.VSPushServiceEX.class);
        assertFalse(starts.isEmpty());
        Robolectric.buildService(com.baidu.wallpaper.push.VSPushServiceEX.class, starts.get(0)).create().startCommand(0, 1);
        final android.app.NotificationManager notifications = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The two messages become notifications tagged "text" and "picture", both with id 1.
        assertTrue(until(() -> shadowOf(notifications).getNotification("text", 1) != null
                && shadowOf(notifications).getNotification("picture", 1) != null));

        Intent text = shadowOf(shadowOf(notifications).getNotification("text", 1).contentIntent).getSavedIntent();
        assertEquals(TheHomeAcitvity.class.getName(), text.getComponent().getClassName());
        assertEquals("今天有新的壁纸", text.getStringExtra("Content"));
        Intent picture = shadowOf(shadowOf(notifications).getNotification("picture", 1).contentIntent).getSavedIntent();
        assertEquals(com.baidu.wallpaper.ui.home.LargePiclActivity.class.getName(), picture.getComponent().getClassName());
        // The picture notification's extra key is "constsign".
        assertNotNull(picture.getStringExtra("constsign"));
        // the notification opens the viewer on that picture
        org.robolectric.android.controller.ActivityController<com.baidu.wallpaper.ui.home.LargePiclActivity> opened = Robolectric
                .buildActivity(com.baidu.wallpaper.ui.home.LargePiclActivity.class, picture).create().start().resume().visible();
        com.baidu.wallpaper.ui.home.LargePiclActivity viewer = opened.get();
        assertEquals(picture.getStringExtra("constsign"), ((unnamed.ImageData) viewer.items.get(0)).contsign);
        // back from its preview, the viewer loads pictures again
        viewer.findViewById(R.id.Preview).performClick();
        // Pausing and resuming after the preview must re-enable the shared image loader's static
        // flag.
        opened.pause().resume();
        assertFalse(unnamed.ImageLoader3.disabled);

        // a picture named by its contsign alone is looked up on the server
        Intent named = new Intent(RuntimeEnvironment.getApplication(), com.baidu.wallpaper.ui.home.LargePiclActivity.class)
                .putExtra("contsign", picture.getStringExtra("constsign"));
        final com.baidu.wallpaper.ui.home.LargePiclActivity lookup = Robolectric
                .buildActivity(com.baidu.wallpaper.ui.home.LargePiclActivity.class, named).create().start().resume().visible().get();
        assertTrue(until(() -> lookup.items.size() == 1));
        assertEquals(picture.getStringExtra("constsign"), ((unnamed.ImageData) lookup.items.get(0)).contsign);
    }

    // ---- pictures database ----

    @Test
    public void picturesFolderJpegsOfEitherCaseAreRecorded() throws Exception {
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        // Two JPEG names, in lower and upper case, and one PNG name that must not be recorded.
        for (String name : new String[] {"111,10.jpg", "222,20.JPG", "333,30.png"}) {
            new FileOutputStream(new File(pictures, name)).close();
        }
        startMain();
        final List<Intent> starts = new ArrayList<>();
        // Collects starts until at least one PicturesDBUpdateService start has been seen.
        assertTrue(until(() -> starts.addAll(startedServices(PicturesDBUpdateService.class)) || !starts.isEmpty()));
        Robolectric.buildService(PicturesDBUpdateService.class, starts.get(0)).create().startCommand(0, 1);
        // the scan runs on the service's worker thread and marks itself done when through
        final android.content.SharedPreferences scan = RuntimeEnvironment.getApplication().getSharedPreferences("DBUpdate", 0);
        // The scan writes 1 to "isupdate" only when it has finished, so the records below are
        // complete.
        assertTrue(until(() -> scan.getInt("isupdate", 0) == 1));
        WallpaperDatabaseManager records = new WallpaperDatabaseManager(RuntimeEnvironment.getApplication());
        assertTrue(records.isDownloaded("111,10"));
        assertTrue(records.isDownloaded("222,20"));
        assertFalse(records.isDownloaded("333,30"));
    }
}
