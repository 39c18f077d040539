package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A theme picture's URL is signed: di is the MD5 of the key, the server-corrected time in "sec" and the source. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperUrlsTest {

    @Test
    public void signatureCoversServerTimeAndSource() throws Exception {
        // the gap to the server's time is fetched at start, in place of a stale one
        AppConfig.getInstance().putLong(AppConfig.keyTimeGap, 99999L);
        WallpaperImageLoader.startTimeSync();
        for (int i = 0; i < 200 && AppConfig.getInstance().getLong(AppConfig.keyTimeGap) == 99999L; i++) {
            Thread.sleep(50);
        }
        assertTrue(Math.abs(AppConfig.getInstance().getLong(AppConfig.keyTimeGap)) <= 2);

        long now = System.currentTimeMillis() / 1000L + UpdatePrefs.getInstance().getLong(UpdatePrefs.keyTimeGap);
        Uri url = Uri.parse(WallpaperUrls.buildSmallUrl("http://pics.example/a.jpg", RuntimeEnvironment.getApplication()));

        String sec = url.getQueryParameter("sec");
        assertTrue(Math.abs(Long.parseLong(sec) - now) <= 2);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("YOUR_SIGN_KEY" + sec + "http://pics.example/a.jpg").getBytes("UTF-8"));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), url.getQueryParameter("di"));
    }
}
