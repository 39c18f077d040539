/*
 * Reacts to every broadcast it receives. On boot completion it makes sure the wallpaper service
 * runs and, if the preference store reports it enabled, starts the push service in this package.
 * Then, for every broadcast, it registers a repeating alarm that sends a restart broadcast to
 * RestartAlertReceiver.
 */
package com.baidu.wallpaper.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import unnamed.DebugLog;
import unnamed.PreferenceStore;
import unnamed.RestartAlertReceiver;
import unnamed.WallpaperServiceHelper;

public class BaiduWallpaperReceiver extends BroadcastReceiver {
	private final String bootAction = "android.intent.action.BOOT_COMPLETED";
	private final String logTag = "BaiduWallpaperReceiver";
	/**
	 * The alarm repeat interval, thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
	 */
	private final int restartInterval = 30 * 60 * 1000;
	public void onReceive(Context context, Intent intent) {
		DebugLog.logInfo(logTag, "get receiver");
		DebugLog.logInfo(logTag, intent.getAction().toString());
		if(intent.getAction().equals(bootAction)) {
			DebugLog.logInfo(logTag, "StartService");			
			WallpaperServiceHelper.ensureWallpaperService(context);
			
			/**
			 * 视频推送服务
			 */		    
			try {
			    // Called before the static isEnabled check. Any exception in this block is
			    // swallowed, so boot handling still goes on to set the alarm.
			    PreferenceStore.getInstance(context);
			    if (PreferenceStore.isEnabled()) {
			
			    Intent push_intent = new Intent("com.baidu.vs.video.push.intent.START_SERVICEEX").setPackage(context.getPackageName());
			    context.startService(push_intent);
			    }
			} catch (Exception e) {
			}
		}
		
		//set restart Alarm
		DebugLog.info("restart", "set alarm");
		Intent i = new Intent(context, RestartAlertReceiver.class);
		i.setAction("com.baidu.wallpaper.restart");
		
		// The request code, action and target are the same on every call, so each call resolves to
		// the same PendingIntent. setRepeating then replaces the earlier alarm rather than adding
		// a second one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
		long firstTime = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);					
		   
		//REPEAT_ALARM    
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, restartInterval, pendingIntent);		
	}	
}
