/*
 * Builds the type-1 login packet: device id, app id, version, the token as a number, the stored
 * per-type status array, and the tag map as a JSON object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginRequest extends PushPacket {
	public LoginRequest(String deviceId, int appId, String version, Map data, String token) {
        super((short) 1);
        
        this.body = new JSONObject();
        
        try {
            this.body.put("deviceid", deviceId);
            this.body.put("appid", appId);
            this.body.put("version", version);
            // Long.parseLong throws NumberFormatException rather than JSONException for a null or
            // non-numeric token, so that error leaves the constructor.
            this.body.put("token", Long.parseLong(token));
            
            this.body.put("status", PushStorage.getJSONArray("status"));
            
            JSONObject tags = new JSONObject();
            // A null tag map still sends an empty "tags" object; each key is cast to String.
            if (data != null) {
                for (final Iterator i = data.keySet().iterator(); i.hasNext();) {
                    final Object key = i.next();
                    tags.put((String) key, data.get(key));
                }
            }
            this.body.put("tags", tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
