/*
 * Opens one socket session for HeartbeatThread. connect first makes sure a token is stored,
 * registering over a separate short-lived socket when it is not, then logs in and returns true
 * only after a successful login reply. The socket, data streams and cipher fields are
 * package-visible so the thread reads and writes packets on them after connect. Token, app id and
 * message status live in PushStorage, and a stored app id different from this one discards the
 * token first.
 */
package unnamed;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;

public final class PushConnection {
	Socket socket;
	DataInputStream input;
	DataOutputStream output;
	private String deviceId;
	private int appId;
	private String version;
	private Map tags;
	private TokenListener listener;

	/**
	 * The constructor leaves both null; closeCiphers resets any non-null one before each new
	 * socket so each stream starts from the initial cipher state.
	 */
	Rc4Cipher writeCipher, readCipher;

	public PushConnection(String deviceId, int appId, String version, Map tags,
			TokenListener listener) {
		this.deviceId = deviceId;
		this.appId = appId;
		this.version = version;
		this.tags = tags;
		this.listener = listener;

		this.writeCipher = null;
		this.readCipher = null;
	}

	private void closeCiphers() {
		if (this.writeCipher != null) {
			this.writeCipher.reset();
		}
		if (this.readCipher != null) {
			this.readCipher.reset();
		}
	}

	public final boolean connect() {
		// A missing app id reads as "0"; a different app id means the stored token is dropped,
		// which forces register below.
		int appid = Integer.parseInt(PushStorage.getString("appid", "0"));
		if (appid != this.appId) {
			PushStorage.remove("token");
		}

		// Registration runs only when no token is stored, and its failure aborts the connect.
		if (!PushStorage.contains("token") && !register()) {
			return false;
		}

		// The app id is stored only once a token exists for it.
		PushStorage.putString("appid", String.valueOf(this.appId));

		// Closes a socket left from an earlier connect before replacing it.
		if (this.socket != null && !this.socket.isClosed()) {
			try {
				this.socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			socket = new Socket();

			closeCiphers();

			socket.setKeepAlive(true);
			// Connects with a 10-second timeout; later read timeouts are set by HeartbeatThread.
			socket.connect(new InetSocketAddress("vs-andr-push.baidu.com",
					8900), 10000);

			this.input = new DataInputStream(socket.getInputStream());
			this.output = new DataOutputStream(socket.getOutputStream());

			String token = PushStorage.getString("token", null);
			PushPacket loginRequest = new LoginRequest(this.deviceId, this.appId, this.version, this.tags,
					token);
			loginRequest.write(this.output, this.writeCipher);

			PushPacket loginResposne = PushPacket.read(this.input, this.readCipher);
			// A null reply or code 2002 or 1004 removes the token so the next connect registers
			// again; other failure codes keep it.
			if (loginResposne == null || !((LoginResponse) loginResposne).isSuccess()) {
				if (loginResposne == null || ((LoginResponse) loginResposne).shouldResetToken()) {
					PushStorage.remove("token");
				}
				return false;
			}
		} catch (SocketTimeoutException e) {
			// Timeouts log a warning; any other exception, runtime ones included, is logged as an
			// error; both return false.
			Log.w("BaiduPush", "connection.connect() timeout, rescheduled.");
			return false;
		} catch (Exception e) {
			Log.e("BaiduPush", "connection.connect(): ", e);
			return false;
		}

		return true;
	}

	/**
	 * On success it gives the token to the listener before storing it, then empties all per-type
	 * status and seeds type 1 with the server's last message number, so only newer messages are
	 * delivered. The socket is closed in finally on every path.
	 */
	private boolean register() {

		RegisterRequest registerRequest = new RegisterRequest(this.deviceId, this.appId);
		Socket socket = new Socket();

		closeCiphers();

		try {
			socket.connect(new InetSocketAddress("vs-andr-push.baidu.com", 8900), 10000);

			OutputStream os = socket.getOutputStream();
			registerRequest.write(new DataOutputStream(os), this.writeCipher);

			InputStream is = socket.getInputStream();
            // The cast relies on read returning a RegisterResponse for this exchange.
            RegisterResponse registerResponse = (RegisterResponse) PushPacket.read(new DataInputStream(is), this.readCipher);
			
			if (registerResponse == null
					|| !registerResponse.isSuccess()) {
				return false;
			}

			if (listener != null) {
				listener.onTokenReceived(String.valueOf(registerResponse.getToken()));
			}
			PushStorage.putString("token", String.valueOf(registerResponse.getToken()));
			PushStorage.clearStatus();
			PushStorage.updateStatus(1, registerResponse.getLastMessageNumber());
		} catch (SocketTimeoutException e) {
			Log.w("BaiduPush", "connection.register() timeout, rescheduled.");
			return false;
		} catch (IOException e) {
			Log.e("BaiduPush", "connection.register(): ", e);
			return false;
		} finally {
			if (!socket.isClosed()) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Closing the socket also closes its streams; errors are ignored.
	 */
	public final void close() {
		try {
			if (this.socket != null && !this.socket.isClosed())
				this.socket.close();
		} catch (IOException e) {

		}
	}

}
