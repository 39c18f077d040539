/*
 * Runs the launcher's home activity under Robolectric with native graphics and records what its
 * home screen shows. The shared system-app setup runs first, then the activity is driven through
 * its lifecycle and the main looper is idled. After that, every child of every workspace screen is
 * printed with its cell position, followed by the four dock buttons. Finally the decor view is
 * laid out at 480 by 800 and drawn into a bitmap that is saved as a PNG.
 */
package com.baidu.launcherex.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.launcher.ActionButton;
import com.android.launcher.CellLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: the manifest's application, then the home activity through
 * onCreate, onStart and onResume. Prints what the screen holds and writes target/launcher-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    @Test
    public void start() throws Exception {
        // Runs before the activity is built, so that what this shared setup prepares is already in
        // place when onCreate runs.
        LauncherJobsTest.installSystemApps();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        BaiduLauncher launcher = Robolectric.buildActivity(BaiduLauncher.class, home).create().start().resume().visible().get();
        // Runs the work that startup posted to the main looper, so the screens are filled before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder out = new StringBuilder();
        for (int s = 0; s < launcher.workspace.getChildCount(); s++) {
            CellLayout screen = launcher.workspace.getScreen(s);
            for (int i = 0; i < screen.getChildCount(); i++) {
                View v = screen.getChildAt(i);
                // Assumes every child of a CellLayout carries CellLayout.LayoutParams; any other
                // params type would end the test with a ClassCastException.
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
                // A TextView prints its label and any other view prints its simple class name,
                // giving lines such as "screen 0 (1,2) " followed by the label.
                out.append("screen ").append(s).append(" (").append(lp.cellX).append(',').append(lp.cellY).append(") ")
                        .append(v instanceof TextView ? ((TextView) v).getText() : v.getClass().getSimpleName()).append('\n');
            }
        }
        // The dock index printed below follows this array's order, so index 1 is thirdActionButton
        // and index 2 is secondActionButton.
        ActionButton[] dock = { launcher.firstActionButton, launcher.thirdActionButton, launcher.secondActionButton, launcher.fourthActionButton };
        for (int i = 0; i < dock.length; i++) {
            out.append("dock ").append(i).append(": ").append(dock[i].getContentDescription()).append('\n');
        }
        System.out.print(out);

        View decor = launcher.getWindow().getDecorView();
        // Measures with EXACTLY specs at the same 480 by 800 as the bitmap created below, so the
        // drawing fills the image exactly.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the output folder first, because FileOutputStream cannot create missing
        // directories.
        new File("target").mkdirs();
        FileOutputStream png = new FileOutputStream("target/launcher-start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        png.close();
        // This is the only assertion: something was printed; the PNG is not inspected.
        assertTrue(out.length() > 0);
    }
}
