/*
 * Wraps the type-1 login reply; "ret" 0 means success, and 2002 or 1004 tell PushConnection to
 * drop the stored token.
 */
package unnamed;

import org.json.JSONException;

public final class LoginResponse extends PushPacket {
	public LoginResponse() {
        super((short) 1);
    }

    public final boolean isSuccess() {
        try {
            // A missing or non-integer "ret" makes both checks return false.
            if (this.body.getInt("ret") == 0) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean shouldResetToken() {
        try {
            if (this.body.getInt("ret") == 2002 || this.body.getInt("ret") == 1004) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
