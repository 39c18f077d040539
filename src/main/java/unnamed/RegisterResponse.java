package unnamed;

import org.json.JSONException;

public final class RegisterResponse extends PushPacket {
	public RegisterResponse() {
        super((short) 2);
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

    public final long getToken() {
        return this.body.optLong("token");
    }

    /**
     * Number of the last message sent so far, so that older ones are not shown.
     */
    public final long getLastMessageNumber() {
        return this.body.optLong("msg_num");
    }
}
