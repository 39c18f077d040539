/*
 * Handler bound to a RefreshActivity. A message whose what code is 4395605 finishes the activity;
 * any other message goes to Handler's default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.baidu.launcherex.app.RefreshActivity;

public final class RefreshHandler3 extends Handler {

    final RefreshActivity activity;

    public RefreshHandler3(RefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 4395605:
                activity.finish();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
