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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DownloadRecord;
import unnamed.WallpaperDataManager;
import unnamed.WallpaperDatabaseManager;

/**
 * The wallpaper module's jobs W2-W17, from TheHomeAcitvity as Android starts it, against the replacement
 * server (stubs/server). Grouped by screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {

    /** Runs the main looper in steps of 100 ms of clock (the banner gallery posts forever) until done. */
    static boolean until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            if (done.call()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return done.call();
    }

    static MainActivity startMain() throws Exception {
        TheHomeAcitvity shortcut = Robolectric.buildActivity(TheHomeAcitvity.class).create().get();
        Intent next = shadowOf(shortcut).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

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

    // ---- search tab (W6) ----

    @Test
    public void searchKeyOpensSearchWhereHotWordAndTypedWordSearch() throws Exception {
        final MainActivity main = startMain();
        // the hot words come with the home tab's data
        assertTrue(until(() -> WallpaperDataManager.getInstance().isLoaded()));
        main.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        assertTrue(until(() -> main.getCurrentFragment() instanceof SearchView));
        com.baidu.wallpaper.search.SearchBar bar = (com.baidu.wallpaper.search.SearchBar) main.findViewById(R.id.searchbar);
        bar.setSearchEditText("nosuchpicture");
        main.getTitleBar().getSearchButton().performClick();
        assertTrue(until(() -> main.getCurrentFragment() instanceof SearchNoResultView));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(until(() -> main.getCurrentFragment() instanceof SearchView));
        final KeywordsFlow flow = (KeywordsFlow) main.findViewById(R.id.hotword_area);
        assertTrue(until(() -> flow.getChildCount() > 0));
        TextView word = (TextView) flow.getChildAt(0);
        String hot = word.getText().toString();
        word.performClick();
        assertTrue(until(() -> main.getCurrentFragment() instanceof RecommendActivity));
        assertEquals(hot, main.getTitleBar().getTitle());
    }

    // ---- pictures database (W17) ----

    @Test
    public void picturesFolderJpegsOfEitherCaseAreRecorded() throws Exception {
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        for (String name : new String[] {"111,10.jpg", "222,20.JPG", "333,30.png"}) {
            new FileOutputStream(new File(pictures, name)).close();
        }
        startMain();
        final List<Intent> starts = new ArrayList<>();
        assertTrue(until(() -> starts.addAll(startedServices(PicturesDBUpdateService.class)) || !starts.isEmpty()));
        Robolectric.buildService(PicturesDBUpdateService.class, starts.get(0)).create().startCommand(0, 1);
        final WallpaperDatabaseManager records = new WallpaperDatabaseManager(RuntimeEnvironment.getApplication());
        assertTrue(until(() -> records.isDownloaded("222,20")));
        assertTrue(records.isDownloaded("111,10"));
        assertFalse(records.isDownloaded("333,30"));
    }
}
