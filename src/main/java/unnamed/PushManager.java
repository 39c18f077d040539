/*
 * Process-wide singleton that owns the push session: it registers the connectivity and keep-alive
 * receivers, starts and stops the HeartbeatThread, and acts as that thread's PushCallback and
 * TokenListener. Keep-alive alarms use one PendingIntent that each schedule replaces, so only the
 * latest delay is pending; when it fires, KeepAliveReceiver starts a thread if none is recorded.
 * Messages and tokens from the worker thread go through a main-looper Handler that broadcasts
 * them. start initializes PushStorage and the session parameters that each new thread copies.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.Random;

public final class PushManager implements TokenListener, PushCallback {
	private static PushManager instance = null;
	
	// Flag for heartbeat thread.
	private boolean started;
	
	private String deviceId;
	/**
	 * Actions that MessageHandler uses for the token and message broadcasts.
	 */
	String tokenAction;
	String messageAction;
	private String version;
	private int appId;
	private Map tags;
	
	private Handler.Callback handlerCallback;
	/**
	 * Set by stop so the next start registers the receivers again; the constructor registers them
	 * once.
	 */
	private boolean receiversUnregistered;
	private BroadcastReceiver networkReceiver;
	/**
	 * Package-visible because KeepAliveReceiver synchronizes and waits on this object.
	 */
	BroadcastReceiver keepAliveReceiver;
	
	private Random random;
	
	Context context;
	
	private Handler handler;
	ConnectivityManager connectivityManager;
    private AlarmManager alarmManager;
    
    /**
     * Current worker, or null after stopThread; both receivers start a new one only while it is
     * null.
     */
    HeartbeatThread pushThread;
	
	private PushManager(Context context) {
		started = false;
		
		appId = 0;
		tags = null;
		
		this.random = new Random();
		this.pushThread = null;
		this.networkReceiver = new NetworkChangeReceiver2(this);
		this.keepAliveReceiver = new KeepAliveReceiver(this);
		this.handlerCallback = new MessageHandler(this);
		
		this.context = context;
		this.connectivityManager = null;
		this.alarmManager = null;

		this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		this.handler = new Handler(context.getMainLooper(), handlerCallback);
		
		context.registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		context.registerReceiver(this.keepAliveReceiver, new IntentFilter("com.baidu.android.push.intent.KEEP_ALIVE"));
	}

	/**
	 * The first caller's context is kept for the life of the process; later contexts are ignored.
	 */
	public static synchronized PushManager getInstance(Context context) {
		if (instance == null) {
			instance = new PushManager(context);
		}
		
		return instance;
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
	
	/**
	 * Only the first call after construction or stop takes effect; the userId argument becomes the
	 * thread's deviceId and the deviceId argument its version. It always returns 3.
	 */
	public final synchronized int start(int appId, String userId, String msgAction, String bindAction, String deviceId,
			Map tags) {
		if (!started) {
			PushStorage.init(context);
			this.appId = appId;
			this.deviceId = userId;
			this.messageAction = msgAction;
			this.tokenAction = bindAction;
			this.version = deviceId;
			this.tags = tags;
			if (receiversUnregistered) {
				context.registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
				context.registerReceiver(this.keepAliveReceiver, new IntentFilter("com.baidu.android.push.intent.KEEP_ALIVE"));
				receiversUnregistered = false;
			}
			startThread();
			started = true;
		}
		return 3;
	}
	
	public final synchronized void stop() {
		if (!started) {
			return;
		}
		
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which is ignored so stop still finishes.
			this.context.unregisterReceiver(this.keepAliveReceiver);
		} catch (IllegalArgumentException e) {
		}
		
		try {
			this.context.unregisterReceiver(this.networkReceiver);
		} catch (IllegalArgumentException e) {
		}
		receiversUnregistered = true;
		
		stopThread();
		started = false;
	}
	
	final synchronized void startThread() {
		// A missing or dead thread is replaced; a live one is kept.
		if (this.pushThread == null || (!this.pushThread.isAlive())) {
			this.pushThread = new HeartbeatThread(this.deviceId, this.appId, this.version, this.tags, this, this);
			this.pushThread.start();
		}
	}
	
	private synchronized void stopThread() {
		if (this.pushThread != null) {
			// An interrupt does not break a blocking socket read, so the callback is detached to
			// stop a still-running thread from scheduling or broadcasting; the alarm is cancelled
			// through an equal PendingIntent.
			this.pushThread.interrupt();
			this.pushThread.detachCallback();
            this.pushThread = null;
            Intent intent = new Intent("com.baidu.android.push.intent.KEEP_ALIVE");
            PendingIntent pending = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            this.alarmManager.cancel(pending);
		}
	}
	
	/**
	 * Same action and request code 0 each time, so FLAG_CANCEL_CURRENT replaces any earlier alarm;
	 * e.g. interval 300000 at elapsed time 1000000 wakes the device at 1300000 ms.
	 */
	private void scheduleAlarm(long interval) {
		if (PushConfig.debugEnabled) {
			Log.d("BaiduPush", "scheduled to after " + interval + "ms");
		}
		Intent intent = new Intent("com.baidu.android.push.intent.KEEP_ALIVE");
		PendingIntent pending = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		long timeout = SystemClock.elapsedRealtime() + interval;
		
		this.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeout, pending);
	}

	@Override
	public final void scheduleDefaultHeartbeat() {
		scheduleAlarm(300000);
	}

	@Override
	public final void scheduleReconnect() {
		// stopThread runs first because it cancels the alarm and clears the thread, so the new
		// alarm survives and KeepAliveReceiver finds no thread; nextInt(120000) gives 0 to 119999,
		// making the delay 60000 to 179999 ms.
		stopThread();
		scheduleAlarm(this.random.nextInt(120000) + 60000);
	}
	
	@Override
	public final void broadcastMessage(String payload) {
		// Code 1 is the message broadcast in MessageHandler; posting moves delivery from the
		// worker thread to the main looper.
		handler.obtainMessage(1, payload).sendToTarget();
	}

	@Override
	public final void scheduleHeartbeat(long interval) {
		scheduleAlarm(interval);
	}

	@Override
	public final void onTokenReceived(String token) {
		// Code 2 is the token broadcast in MessageHandler.
		handler.obtainMessage(2, token).sendToTarget();
	}
}
