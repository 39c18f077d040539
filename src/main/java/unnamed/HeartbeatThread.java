/*
 * Runs one push session on its own thread. It connects and logs in through PushConnection, then
 * loops reading packets until it is interrupted, a read fails or a heartbeat goes unanswered. Each
 * message packet is acknowledged, recorded per type in PushStorage when newer than the stored
 * number, and handed to the callback when its tags match. The first read timeout sends one
 * HeartbeatRequest and shortens the read timeout to 10 seconds, and a second timeout ends the
 * loop. A failed connect and every break from the loop close the connection and ask the callback
 * to schedule a reconnect.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the push connection open, acknowledges incoming messages and sends a
 * heartbeat when a socket read times out. A timeout after a heartbeat closes
 * the connection.
 */
public final class HeartbeatThread extends Thread {
	private String deviceId;
	private int appId;
	private String version;
	private Map tags;
	private TokenListener listener;
	/**
	 * Set to null by detachCallback; each use copies it into a local first, so the null check and
	 * the call see the same value.
	 */
	private PushCallback callback;

	public HeartbeatThread(String deviceId, int appId, String version, Map tags,
			PushCallback callback, TokenListener listener) {
		this.deviceId = deviceId;
		this.appId = appId;
		this.version = version;
		this.tags = tags;
		this.callback = callback;
		this.listener = listener;
	}

	@Override
	public final void run() {
		PushConnection connection = new PushConnection(this.deviceId,
				this.appId, this.version, this.tags, this.listener);
		// True while a heartbeat reply is awaited; it selects the 10-second read timeout and makes
		// the next timeout end the session.
		boolean shouldSendHeartbeat = false;

		if (!connection.connect()) {
			connection.close();
			notifyDisconnected();
			return;
		}
		PushCallback startCallback = this.callback;
		if (startCallback != null) {
            startCallback.scheduleDefaultHeartbeat();
		}

		while (!Thread.currentThread().isInterrupted()) {
			try {
				int timeout = shouldSendHeartbeat ? 10000 : 300000; // 10 seconds after a heartbeat, otherwise 5 minutes.
				connection.socket.setSoTimeout(timeout);

				PushPacket packet = PushPacket.read(connection.input, connection.readCipher);
				// A null or invalid packet is treated like a closed stream: it is thrown as
				// IOException, which ends the loop.
				if (packet == null || !packet.isValid()) {
					throw new IOException("Received empty or invalid packet, probably server close the connection.");
				}

				// Writes any reply first; the casts rely on read returning a HeartbeatResponse for
				// type 4 and a PushMessage for type 5.
				switch (packet.getType()) {
				case 4:
					if (!((HeartbeatResponse) packet).isSuccess()) {
						Log.w("BaiduPush", "heartbeat ack failed: "
								+ packet.getBody().toString());
					}
					break;
				case 5:
					MessageAck ack = new MessageAck(((PushMessage) packet).getMessageNumber(), ((PushMessage) packet).getMessageType());
					ack.write(connection.output, connection.writeCipher);
					break;
				default:
                    Log.w("BaiduPush", "connection.read() received invalide type: " + (int) packet.getType());
                    // Nulling the packet makes the second switch skip unknown types.
                    packet = null;
					break;
				}

				switch (packet == null ? -1 : packet.getType()) {
				case 4:
					// Any heartbeat reply, even a failed one, clears the pending flag.
					shouldSendHeartbeat = false;
					break;
				case 5:
					PushMessage pushMessage = (PushMessage) packet;
					long msgNumber = pushMessage.getMessageNumber();
					long msgType = pushMessage.getMessageType();

					// Only numbers above the stored last number for this type are handled, so a
					// redelivered message is acknowledged but not broadcast again; e.g. with 41
					// stored, 41 is dropped and 42 is stored and delivered.
					if (msgNumber > PushStorage.getLastTime(msgType)) {
						PushStorage.updateStatus(msgType, msgNumber);
						
						Map msgTags = pushMessage.getTags();
						
						boolean shouldNotifyActivity = true;
						// With no tags or an empty map the message goes to everyone; otherwise
						// every tag key must exist locally with an equal String value, and a null
						// local map refuses delivery.
						if (msgTags != null && msgTags.size() !=  0) {
                            shouldNotifyActivity = this.tags != null;
                            for (Iterator i = msgTags.keySet().iterator(); shouldNotifyActivity && i.hasNext(); ) {
                            	Object key = i.next();
                            	if (! this.tags.containsKey(key) ||
                            			(! ((String) msgTags.get(key)).equals(this.tags.get(key)))) {
                            		shouldNotifyActivity  = false;
									break;
                            	}
							}
						}
						if (shouldNotifyActivity) {
	                        String payload = ((PushMessage) packet).getContent();
	                        PushCallback cb = this.callback;
	                        if (cb != null) {
	                            cb.broadcastMessage(payload);
	                        }
						}
					}
					break;
				}
				// The next alarm follows the same flag: 300000 ms normally, or 10000 ms if a
				// message arrived while a heartbeat reply is still pending.
				timeout = shouldSendHeartbeat ? 10000 : 300000;
				PushCallback cb = this.callback;
				if (cb != null) {
                cb.scheduleHeartbeat(timeout);
                }
				continue;
			} catch (SocketTimeoutException e) {
				// First timeout: send a heartbeat if a token is stored and arm the short timeout;
				// with no token nothing is sent but the flag is still set, so the next timeout
				// ends the session.
				if (!shouldSendHeartbeat) {
					try {
						String token = PushStorage.getString("token", null);
						if (token == null) {
							Log.w("BaiduPush",
									"connection.keepAlive() called without token");
						} else {
							HeartbeatRequest heartbeat = new HeartbeatRequest(
									token);
							heartbeat.write(connection.output, connection.writeCipher);
						}
                        shouldSendHeartbeat = true;
						continue;
					} catch (IOException e0) {
						Log.w("BaiduPush", "write exception, exit.", e0);
						break;
					}
				} else {
					Log.w("BaiduPush", "timeout after heartbeat, close connectoin");
				}
			} catch (IOException e) {
				// Any other read or write error also falls through to the break below.
				e.printStackTrace();
			}
			// Reached only by the catch paths that did not continue.
			break;
		}
		connection.close();
		notifyDisconnected();
	}

	/**
	 * The manager's scheduleReconnect stops this thread and sets a later alarm; after
	 * detachCallback nothing is scheduled.
	 */
	private void notifyDisconnected() {
		PushCallback cb = this.callback;
		if (cb != null) {
			cb.scheduleReconnect();
		}
	}

	/**
	 * Called as the manager stops the thread, so a session still running afterwards no longer
	 * schedules alarms or broadcasts.
	 */
	public final void detachCallback() {
		this.callback = null;
	}
}
