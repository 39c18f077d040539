/*
 * Keeps the push client alive in the background. onCreate gets the PushManager instance and
 * registers a TimeTickReceiver for the per-minute time-tick broadcast. Each start command starts
 * the push client with the interval, device info, both broadcast actions, the app version and a
 * channel map, and returns its result as the restart mode. onDestroy stops the client, unregisters
 * the receiver and starts the service again.
 */
package com.baidu.wallpaper.push;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import unnamed.PushManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.ChannelReader;
import unnamed.DeviceUtils;
import unnamed.TimeTickReceiver;
import unnamed.WallpaperUtils;

/**
 * VSPush service
 * 
 */
public class VSPushServiceEX extends Service {

    private PushManager helper = null;
    /**
     * Passed unchanged as the first argument of PushManager.start.
     */
    private int pushInterval = 15;
    private String messageAction = "wallpaperex.push_message";
    private String tokenAction = "wallpaperex.push_token";
    private BroadcastReceiver timeReceiver = null;

    @Override
    public void onCreate() {
        super.onCreate();
        this.helper = PushManager.getInstance(this);
        // The null check keeps the receiver from being registered twice, since onStart and
        // onStartCommand also register it.
        if (this.timeReceiver == null) {
            registerTimeTickReceiver();
        }
    }

    @Override
    public IBinder onBind(Intent paramIntent) {
        return null;
    }

    @Override
    public void onDestroy() {
        this.helper.stop();
        unregisterReceiver(this.timeReceiver);
        this.timeReceiver = null;
        super.onDestroy();
        // Starting itself again right after destruction brings the service back whenever it is
        // stopped.
        Intent intent = new Intent(this, VSPushServiceEX.class);
        startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base implementation calls onStart, which already registers a missing receiver and
        // sends the RunAction broadcast, so the check below normally finds timeReceiver set.
        super.onStartCommand(intent, flags, startId);
        Map<String, String> matrix = new HashMap<String, String>();
        matrix.put("channel_id", ChannelReader.getChannel(getBaseContext()));
        if (this.timeReceiver == null) {
            registerTimeTickReceiver();
            Intent localIntent = new Intent("com.baidu.BaiduWallpaperexReceiver.RunAction");
            sendBroadcast(localIntent);
        }
        return this.helper.start(pushInterval, DeviceUtils.buildDeviceInfoParams(this), messageAction,
                tokenAction, WallpaperUtils.getVersionName(this), matrix);
    }

    /**
     * override onStart, register the receiver if it is missing
     */
    @Override
    public void onStart(Intent paramIntent, int paramInt) {
        super.onStart(paramIntent, paramInt);
        if (this.timeReceiver == null) {
            registerTimeTickReceiver();
            Intent localIntent = new Intent("com.baidu.BaiduWallpaperexReceiver.RunAction");
            sendBroadcast(localIntent);
        }
    }

    /**
     * register the time tick receiver
     */
    private void registerTimeTickReceiver() {
        // timeReceiver is set before registering, so if registerReceiver throws, the exception is
        // ignored and the field stays non-null; later calls then do not try again.
        this.timeReceiver = new TimeTickReceiver(this);
        IntentFilter timeReceiverFilter = new IntentFilter();
        timeReceiverFilter.addAction(Intent.ACTION_TIME_TICK);
        try {
            registerReceiver(this.timeReceiver, timeReceiverFilter);
            return;
        } catch (Exception localException) {
        }
    }

}
