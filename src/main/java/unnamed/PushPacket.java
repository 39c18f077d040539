package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A packet of the push protocol: the type as a 2-byte short, the body length
 * as a 4-byte int, then the body, a JSON object in UTF-8. With a cipher the
 * body bytes are encrypted; the header is not. A request and its response
 * share the type; read() builds the response class of the type.
 */
public class PushPacket {
	private final short type;
	protected JSONObject body;

	public PushPacket(short type) {
		this.type = type;
	}

	public final short getType() {
		return this.type;
	}

	public final JSONObject getBody() {
		return this.body;
	}

	/**
	 * False when the received body was not a JSON object.
	 */
	public final boolean isValid() {
		return this.body != null;
	}

	public final void write(DataOutputStream output, Rc4Cipher cipher) throws IOException {
		byte data[] = this.body.toString().getBytes("UTF-8");
		if (cipher != null) {
			data = cipher.encrypt(data);
		}
		output.writeShort(this.type);
		output.writeInt(data.length);
		output.write(data);
		output.flush();
	}

	/**
	 * @return the packet read, or null if the stream ended before a new packet.
	 */
	public static PushPacket read(DataInputStream input, Rc4Cipher cipher) throws IOException {
		short type;
		try {
			type = input.readShort();
		} catch (EOFException e) {
			return null;
		}
		byte data[] = new byte[input.readInt()];
		input.readFully(data);
		if (cipher != null) {
			data = cipher.decrypt(data);
		}

		PushPacket packet;
		switch (type) {
		case 1:
			packet = new LoginResponse();
			break;
		case 2:
			packet = new RegisterResponse();
			break;
		case 4:
			packet = new HeartbeatResponse();
			break;
		case 5:
			packet = new PushMessage();
			break;
		default:
			packet = new PushPacket(type);
			break;
		}
		try {
			packet.body = new JSONObject(new String(data, "UTF-8"));
		} catch (JSONException e) {
		}
		return packet;
	}
}
