/*
 * Copies the values of a push message's bundle into the receiver's fields, key by key as written.
 * It then shows a picture notification when the receiver has a context.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.wallpaper.push.VSPushReceiverEx;

public final class PushMessageHandler extends Handler {
    
    final VSPushReceiverEx receiver;
    
    public PushMessageHandler(VSPushReceiverEx receiver) {
        super();
        this.receiver = receiver;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
        // Missing keys give null for strings and 0 for ints, as Bundle does.
        final Bundle arrPushData = message.getData();
        receiver.contsign = arrPushData.getString("constsign");
        receiver.signature = arrPushData.getString("objurl");
        receiver.deviceId = arrPushData.getString("smallImageUrl");
        receiver.pushId = arrPushData.getInt("width");
        receiver.msgId = arrPushData.getInt("height");
        receiver.extraInfo = arrPushData.getString("fromurl");
        receiver.flags = arrPushData.getInt("filesize");
        // The whole message is passed on for the notification.
        if (VSPushReceiverEx.getContext(this.receiver) != null) {
            VSPushReceiverEx.showPictureNotification(this.receiver, VSPushReceiverEx.getContext(this.receiver), message);
        }
    }
}
