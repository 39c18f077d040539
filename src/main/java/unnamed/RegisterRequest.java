/*
 * Builds the register packet: type 2, the type RegisterResponse also reads, with a JSON body of
 * device id and app id.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterRequest extends PushPacket {
	public RegisterRequest(String deviceId, int appId) {
        super((short) 2);

        this.body = new JSONObject();
        try {
            // A JSONException is only printed, so the packet keeps whichever keys were put.
            this.body.put("deviceid", deviceId);
            this.body.put("appid", appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
