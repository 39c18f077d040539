package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Common base of the app's fragment-hosting activities (wallpaper main screen and theme screens).
 */
public class BaseActivity extends FragmentActivity {
}
