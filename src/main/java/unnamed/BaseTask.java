package unnamed;

import android.app.Activity;

/**
 * Common base of the plain (fragment-less) activities, through DownloadStub.
 */
public class BaseTask extends Activity {
}
