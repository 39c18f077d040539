/*
 * Checks the wallpaper module's first start. The shortcut activity only forwards to MainActivity;
 * MainActivity shows a splash that, after two seconds of looper time, gives way to the home
 * fragment and the tab bar; and Back then opens an exit dialog instead of finishing. The
 * controller is paused at the end through WallpaperJobsTest.pause, so that no timer or delayed
 * message from this test runs into another.
 */
package com.baidu.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.wallpaper.ui.home.HomeActivity;
import com.baidu.wallpaper.ui.home.TheHomeAcitvity;
import com.baidu.wallpaperex.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallpaper shortcut opens MainActivity; the splash gives way to the tabs, and Back asks before exiting. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void shortcutStartsMainActivityThroughSplashToTabs() throws InterruptedException {
        // Only create() is run: the shortcut activity's job is to start MainActivity, and the
        // intent it started is read back.
        TheHomeAcitvity shortcut = Robolectric.buildActivity(TheHomeAcitvity.class).create().get();
        Intent next = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the forwarded intent, so it sees the same extras it would get
        // on a device.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).create().start().resume().visible();
        MainActivity main = controller.get();
        View splash = main.findViewById(R.id.mainSplash);
        assertEquals(View.VISIBLE, splash.getVisibility());

        // Advances the main looper's clock by two seconds, running the delayed task that hides the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, splash.getVisibility());
        assertTrue(main.getCurrentFragment() instanceof HomeActivity);
        assertEquals(View.VISIBLE, main.getTabBar().getVisibility());
        assertTrue(main.findViewById(R.id.home).isSelected());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit != null && exit.isShowing());
        assertTrue(!main.isFinishing());
        // paused, so the home banner's auto-scroll timer (real time) and its delayed service start post nothing into later tests
        WallpaperJobsTest.pause(controller);
    }
}
