/*
 * Handler that handles no message types; runnables given to post() still run.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class NoopHandler extends Handler {
    NoopHandler() {
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        }
    }
}
