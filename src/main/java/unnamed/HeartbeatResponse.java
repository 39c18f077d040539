/*
 * Wraps the type-4 heartbeat reply; isSuccess is true only when the body's "ret" is 0, and false
 * when "ret" is missing or not an integer.
 */
package unnamed;

import org.json.JSONException;

public final class HeartbeatResponse extends PushPacket {
	public HeartbeatResponse() {
        super((short) 4);
    }

    public final boolean isSuccess() {
        try {
            if (this.body.getInt("ret") == 0) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
