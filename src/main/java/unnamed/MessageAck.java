/*
 * Builds the type-5 acknowledgement that HeartbeatThread writes back for each message packet,
 * echoing its number and type with "ret" 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageAck extends PushPacket {
	public MessageAck(long messageNumber, int messageType) {
        super((short) 5);

        this.body = new JSONObject();
        try {
            this.body.put("ret", 0);
            this.body.put("msg_num", messageNumber);
            this.body.put("type", messageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
