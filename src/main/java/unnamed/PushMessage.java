package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A message pushed by the server. It is acknowledged with a MessageAck that
 * carries its number and type.
 */
public final class PushMessage extends PushPacket {
	public PushMessage() {
        super((short) 5);
    }

    /**
     * Key under which older versions stored the last message number of a type.
     */
    public static String statusKey(int type) {
        return "msg_num_" + type;
    }

    public final long getMessageNumber() {
        return this.body.optLong("msg_num");
    }

    public final int getMessageType() {
        return this.body.optInt("type");
    }

    public final String getContent() {
        return this.body.optString("content");
    }

    /**
     * @return the tags a receiver must have for the message, or null if it has none.
     */
    public final Map getTags() {
        JSONObject tags = this.body.optJSONObject("tags");
        if (tags == null) {
            return null;
        }
        Map ret = new HashMap();
        for (final Iterator i = tags.keys(); i.hasNext();) {
            final String key = (String) i.next();
            ret.put(key, tags.optString(key));
        }
        return ret;
    }
}
