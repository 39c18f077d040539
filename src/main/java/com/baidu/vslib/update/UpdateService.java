/*
 * Runs an update download in the background and keeps an ongoing notification for it in step with
 * the update screen. onStart reads the package name and config from the intent; when a non-empty
 * task URL is present, it executes a DownloadTask2 for that URL. A receiver registered in onCreate
 * handles show, hide and stop broadcasts. showNotification and cancelNotification both key the
 * notification by the package name's hash code, and onDestroy cancels it and unregisters the
 * receiver. Static accessors let code outside the class read and change the progress, maximum and
 * cancelled state.
 */
package com.baidu.vslib.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.widget.RemoteViews;

import unnamed.CommonUtils;
import unnamed.DownloadTask2;
import unnamed.UpdateBinder;
import unnamed.UpdateConfig2;
import unnamed.UpdateServiceReceiver;

public class UpdateService extends Service {

	private Notification notification;
	private NotificationManager notificationManager;
	/**
	 * Stays null until onStart receives an intent with extras. showNotification reads it without a
	 * check, so it must be set before any notification is shown.
	 */
	private UpdateConfig2 updateInfo = null;
	private boolean cancelled = false;
	private final UpdateBinder binder = new UpdateBinder(this);
	/**
	 * Starts as an empty string so the notification id can always be computed with hashCode(),
	 * even when no package name extra arrived.
	 */
	private String packageName = "";
	private BroadcastReceiver notificationReceiver;// 监听交互
	private int progressValue = 0;
	private int maxValue;
	
	public static UpdateConfig2 getUpdateInfo(UpdateService updateService){
		return updateService.updateInfo;
	}
	
	public static void setCancelled(UpdateService updateService, boolean cancelled){
		updateService.cancelled = cancelled;
	}
	
	public static boolean isCancelled(UpdateService updateService){
		return updateService.cancelled;
	}
	
	public static NotificationManager getNotificationManager(UpdateService updateService){
		return updateService.notificationManager;
	}
	
	public static Notification getNotification(UpdateService updateService){
		return updateService.notification;
	}
	
	public static UpdateBinder getBinder(UpdateService updateService){
		return updateService.binder;
	}
	
	public static void setMaxValue(UpdateService updateService, int maxValue){
		updateService.maxValue = maxValue;
	}
	
	public static int getMaxValue(UpdateService updateService){
		return updateService.maxValue;
	}
	
	public static String getPackageName(UpdateService updateService){
		return updateService.packageName;
	}
	
	public static void setProgressValue(UpdateService updateService, int progressValue){
		updateService.progressValue = progressValue;
	}
	
	public static int getProgressValue(UpdateService updateService){
		return updateService.progressValue;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent.hasExtra("com.baidu.vslib.update.intent_extra.packageName")) {
			this.packageName = intent.getStringExtra("com.baidu.vslib.update.intent_extra.packageName");
		}
		
		if (intent.getExtras() != null) {
			this.updateInfo = (UpdateConfig2)intent.getExtras().get("com.baidu.vslib.update.intent_extra.update_info");
		}
		
		// A task runs only when the task extra exists and its string is not empty. Every such
		// start request executes a new task.
		if ((intent.getExtras() != null) && (intent.getExtras().get("com.baidu.vslib.update.intent_extra.update_task") != null)){
			String url = intent.getStringExtra("com.baidu.vslib.update.intent_extra.update_task");
			if(CommonUtils.isNotEmpty(url)){
				DownloadTask2 task = new DownloadTask2(this, (byte) 0);
				task.execute(new String[]{ url });
			}
		}
		
	}

	public void onCreate() {
		super.onCreate();
		this.notificationReceiver = new UpdateServiceReceiver(this);

		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction("com.baidu.vslib.update.update_service.show_notification");
		filter.addAction("com.baidu.vslib.update.update_service.hide_notification");
		filter.addAction("com.baidu.vslib.update.update_service.stop_update");
		this.registerReceiver(notificationReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.cancelNotification();
		this.unregisterReceiver(notificationReceiver);
	}

	// 显示notification
	public static void showNotification(UpdateService updateService, int max, int progressValue) {
		updateService.notificationManager = (NotificationManager) updateService.getSystemService(NOTIFICATION_SERVICE);
		updateService.notification = new Notification(updateService.updateInfo.style,  updateService.updateInfo.notificationStart,
				System.currentTimeMillis());
		updateService.notification.flags |= Notification.FLAG_ONGOING_EVENT;
		RemoteViews views = new RemoteViews(updateService.getPackageName(), updateService.updateInfo.notificationLayoutId);
		views.setImageViewResource( updateService.updateInfo.imageViewId,  updateService.updateInfo.style);
		views.setTextViewText( updateService.updateInfo.fileNameId,  updateService.updateInfo.negativeLabel);
		// A progress of 0 leaves the rate text and bar as the layout defines them. Otherwise the
		// value is shown as a percentage on a fixed 0 to 100 bar; for example, 40 gives the text
		// 40% and a bar at 40 of 100.
		if (progressValue != 0) {
			views.setTextViewText( updateService.updateInfo.rateId, new StringBuilder(
					String.valueOf(progressValue)).append("%").toString());
			views.setProgressBar( updateService.updateInfo.progressId, 100, progressValue,
					false);
		}
		
		updateService.notification.contentView = views;
		
		// Tapping the notification reopens the update screen with continue set. That screen then
		// does not start this service again, and it hides the notification on resume.
		Intent intent = new Intent(updateService, UpdateDialog.class);
		intent.putExtra("com.baidu.vslib.update.intent_extra.max", max);
		intent.putExtra("com.baidu.vslib.update.intent_extra.update_info",  updateService.updateInfo);
		intent.putExtra("com.baidu.vslib.update.intent_extra.packageName",  updateService.packageName);
		intent.putExtra("com.baidu.vslib.update.intent_extra.continue", true);
		PendingIntent contentIntent = PendingIntent.getActivity(updateService,
				0, intent, 0);
		updateService.notification.contentIntent = contentIntent;
		// The id is the package name's hash code, the same one cancelNotification uses. Showing
		// again with the same package name replaces the existing notification.
		updateService.notificationManager.notify(updateService.packageName.hashCode(),
				updateService.notification);
	}
	
	public static void dismissNotification(UpdateService updateService){
		updateService.cancelNotification();
	}

	/**
	 * Does nothing until showNotification has run. Clearing notification makes any later call,
	 * such as onDestroy after a dismiss, do nothing as well.
	 */
	private void cancelNotification() {
		if ((this.notificationManager != null) && (this.notification != null)) {
			this.notificationManager.cancel(this.packageName.hashCode());
			this.notification = null;
			
		}
	}
}
