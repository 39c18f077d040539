package unnamed;

/**
 * Used by HeartbeatThread to report connection events to the PushManager.
 */
public interface PushCallback {
	/**
	 * Schedules the next heartbeat with the default delay (5 min).
	 * */
    void scheduleDefaultHeartbeat();
	
    /**
	 * Schedules the next heartbeat.
	 * 
	 * @param interval
	 *            delay in milliseconds.
	 * */
    void scheduleHeartbeat(long interval);

	/**
	 * Stops the thread and schedules a reconnect with a random delay (1-3 min).
	 * */
    void scheduleReconnect();
	
    /**
	 * Broadcasts a received message.
	 * */
    void broadcastMessage(String message);
}
