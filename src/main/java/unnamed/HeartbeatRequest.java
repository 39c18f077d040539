/*
 * Builds the type-4 heartbeat packet whose JSON body carries the stored token converted to a
 * number with Long.parseLong.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatRequest extends PushPacket {
	public HeartbeatRequest(String token) {
        super((short) 4);

        this.body = new JSONObject();

        try {
            this.body.put("token", Long.parseLong(token));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
