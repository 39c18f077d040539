/*
 * Runs the data layer against the local picture server in two ways. ImageDataManager pages through
 * one category and posts one message code per page to a main-looper Handler. ImageLoader3 hands a
 * picture that can't be fetched to a listener. Both tests wait in await, which runs the paused
 * main looper between polls so that handler messages and callbacks are delivered. They depend on
 * the server's data folder holding the expected pictures.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallpaper data layer against stubs/server/WallpaperServer.java on its data folder (started by
 * stubs/server/run-with-server.sh; host names through stubs/server/hosts).
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDataTest {

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 seconds, and idles the main looper each
     * round. On timeout it returns without failing, so the assertions that follow report the
     * problem.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Records the image handed to either callback. Only onSuccess sets saved, so a failure leaves
     * it false.
     */
    static class Outcome implements ImageResultListener {
        ImageData image;
        boolean saved;

        public void onSuccess(ImageData image) {
            this.image = image;
            saved = true;
        }

        public void onFailure(ImageData image) {
            this.image = image;
        }

        public void onProgress(int progress) {
        }
    }

    @Test
    public void categoryPagesArriveInOrderUntilTheLast() throws Exception {
        final ImageDataManager manager = ImageDataManager.getInstance(1);
        final List<Integer> codes = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message message) {
                codes.add(message.what);
            }
        };
        for (int page = 0; page < 3; page++) {
            final int count = page + 1;
            // The first request passes true and the next two pass false. Each request waits for
            // its page's message and for busy to clear before the next one is made.
            manager.requestLoad(page == 0, 0, null, 2, handler, 1);
            // count is page + 1: one code is expected after the first request and three after the
            // third.
            await(() -> codes.size() == count && !manager.busy);
        }
        // two pages (18 + 2 of the 20 colours), then the end of the list
        assertEquals(Arrays.asList(2, 2, 4), codes);
        // The two pages add up to the category's 20 images, with the first and last in file-name
        // order.
        assertEquals(20, manager.getList().size());
        assertTrue(((ImageData) manager.getList().get(0)).getObjUrl().endsWith("/black.png"));
        assertTrue(((ImageData) manager.getList().get(19)).getObjUrl().endsWith("/yellow.png"));
    }

    @Test
    public void missingImageTakesTheFailurePath() throws Exception {
        ImageData missing = new ImageData();
        // The URL names a picture that the server does not hold, so the load can't succeed.
        missing.setObjUrl("http://app.image.wallpaper.example/img/1_scenery/none.png");
        // The contsign names the saved file, which the last assertion checks as "1,1.jpg".
        missing.contsign = "1,1";
        missing.setWidth(64);
        missing.setHeight(96);
        final Outcome outcome = new Outcome();
        ImageLoader3.getInstance().requestImage(RuntimeEnvironment.getApplication(), missing, outcome);
        // Waits only for a callback to set image, since onProgress records nothing.
        await(() -> outcome.image != null);
        assertSame(missing, outcome.image);
        assertFalse(outcome.saved);
        // A failed load must leave no file in the pictures directory.
        assertFalse(new File(WallpaperImageLoader.getPicturesDirectory() + "1,1.jpg").exists());
    }
}
