/*
 * Runs on the main looper and turns PushManager's handler messages into broadcasts: what 1 sends
 * the message text under the message action, what 2 sends the token under the token action.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class MessageHandler implements Handler.Callback {
    final PushManager manager;

    MessageHandler(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Intent intent = new Intent();
        boolean handled = true;
        switch (msg.what) {
        case 1:
            intent.setAction(this.manager.messageAction);
            intent.putExtra("message", (String) msg.obj);
            this.manager.context.sendBroadcast(intent);
            handled = true;
            break;
        case 2:
            intent.setAction(this.manager.tokenAction);
            intent.putExtra("token", (String) msg.obj);
            this.manager.context.sendBroadcast(intent);
            handled = true;
            break;
        // Returning false for other codes lets the Handler fall back to its own handleMessage.
        default:
            handled = false;
            break;
        }
        return handled;
    }
}
