/*
 * Handler that ImageLoader3 posts runnables to; its handleMessage ignores messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class EmptyHandler extends Handler {

	public final void handleMessage(Message message) {
		int i = message.what;
	}
}
