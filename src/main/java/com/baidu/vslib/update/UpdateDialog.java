/*
 * Shows the progress screen for an app update. Unless it was reopened from the update
 * notification, it also starts the update service and passes on its own extras. State is kept in
 * step through broadcasts: the registered receiver takes value, max, finish and toast actions. In
 * return, this screen sends show_notification when it stops or is destroyed while not finished,
 * and hide_notification when it comes back. maxProgress keeps the last maximum so those broadcasts
 * can carry it. The finished flag, set from outside through markFinished, suppresses them.
 */
package com.baidu.vslib.update;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.CommonUtils;
import unnamed.ProgressHandler;
import unnamed.UpdateConfig2;
import unnamed.UpdateDialogCancelListener;
import unnamed.UpdateDialogNotifyListener;
import unnamed.UpdateDialogReceiver;

public class UpdateDialog extends Activity {
	private ProgressBar progressBar;
	private TextView statusText;
	private TextView detailText;
	private Button confirmButton;
	private Button cancelButton;
	private Handler progressHandler;
	private BroadcastReceiver updateReceiver;
	private String packageName;
	private Intent launchIntent;
	private boolean finished = false;
	private int maxProgress;
	
	public static ProgressBar getProgressBar(UpdateDialog updateDialog){
		return updateDialog.progressBar;
	}
	public static TextView getStatusText(UpdateDialog updateDialog){
		return updateDialog.statusText;
	}
	public static TextView getDetailText(UpdateDialog updateDialog){
		return updateDialog.detailText;
	}
	/**
	 * Lets code outside the class mark the update complete, so that onStop and onDestroy stop
	 * requesting the notification.
	 */
	public static void markFinished(UpdateDialog updateDialog){
		updateDialog.finished = true;
	}
	
	public static int getMaxProgress(UpdateDialog updateDialog){
		return updateDialog.maxProgress;
	}
	
	public static String getPackageName(UpdateDialog updateDialog){
		return updateDialog.packageName;
	}
	
	
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.launchIntent = this.getIntent();
		// packageName stays null when this extra is absent, and the service action below is built
		// from it either way.
		if(this.launchIntent.hasExtra("com.baidu.vslib.update.intent_extra.packageName")){
			this.packageName = this.launchIntent.getStringExtra("com.baidu.vslib.update.intent_extra.packageName");
		}
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Precondition: the update_info extra must hold an UpdateConfig2, because the result of
		// castOrNull is used at once for the layout and view ids.
		UpdateConfig2 config = (UpdateConfig2) CommonUtils.castOrNull(this.launchIntent.getSerializableExtra("com.baidu.vslib.update.intent_extra.update_info"), UpdateConfig2.class);
		
		this.setContentView(config.downloadLayoutId);
		
		this.progressBar = (ProgressBar)this.findViewById(config.progressViewId);
		this.statusText = (TextView)this.findViewById(config.percentId);
		this.detailText =(TextView)this.findViewById(config.numberId);
		this.confirmButton = (Button)this.findViewById(config.hideButtonId);
		this.cancelButton = (Button)this.findViewById(config.cancelButtonId);
		
		this.confirmButton.setOnClickListener( new UpdateDialogNotifyListener(this) );
		this.cancelButton.setOnClickListener( new UpdateDialogCancelListener(this) );
		this.progressHandler = new ProgressHandler(this);
		this.updateReceiver = new UpdateDialogReceiver(this);
		
		// The action is the package name plus .UpdateService, and delivery is limited to this
		// app's package. For example, com.example.app gives the action
		// com.example.app.UpdateService.
		Intent updateServiceIntent = new Intent();
		updateServiceIntent.setAction(this.packageName + ".UpdateService");
		updateServiceIntent.setPackage(this.getPackageName());
		// All launch extras, the config included, are copied to the service only when update_info
		// is present. The package name is then put explicitly in both cases.
		if(this.launchIntent.getExtras().get("com.baidu.vslib.update.intent_extra.update_info") != null) {
			updateServiceIntent.putExtras(this.launchIntent.getExtras());
		}
		
		updateServiceIntent.putExtra("com.baidu.vslib.update.intent_extra.packageName", this.packageName);
		
		// UpdateService's notification reopens this screen with the continue extra, so an update
		// already under way is not started a second time.
		if(!this.launchIntent.hasExtra("com.baidu.vslib.update.intent_extra.continue")) {
			this.startService(updateServiceIntent);
		}
		
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction("com.baidu.vslib.update.download_dialog.value");
		filter.addAction("com.baidu.vslib.update.download_dialog.max");
		filter.addAction("com.baidu.vslib.update.download_dialog.finish");
		filter.addAction("com.baidu.vslib.update.download_dialog.toast");
		this.registerReceiver(updateReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		// Leaving before the update is marked finished asks the service to show its notification
		// with the last known maximum, so the download stays visible after this screen is gone.
		if (!this.finished) {
			Intent showNotifactionIntent = new Intent("com.baidu.vslib.update.update_service.show_notification");
			showNotifactionIntent.putExtra("com.baidu.vslib.update.intent_extra.max", this.maxProgress);
			showNotifactionIntent.putExtra("com.baidu.vslib.update.intent_extra.packageName", this.packageName);
			this.sendBroadcast(showNotifactionIntent);
		}

		this.unregisterReceiver(this.updateReceiver);
		super.onDestroy();
	}
	@Override
	protected void onStop() {
		if (!this.finished) {
			Intent showNotifactionIntent = new Intent("com.baidu.vslib.update.update_service.show_notification");
			showNotifactionIntent.putExtra("com.baidu.vslib.update.intent_extra.max", this.maxProgress);
			showNotifactionIntent.putExtra("com.baidu.vslib.update.intent_extra.packageName", this.packageName);
			this.sendBroadcast(showNotifactionIntent);
		}
		super.onStop();
	}
	@Override
	protected void onRestart() {
		// Returning to the stopped screen asks the service to hide the notification that onStop
		// requested.
		Intent hideMNotifactionIntent = new Intent("com.baidu.vslib.update.update_service.hide_notification");
		hideMNotifactionIntent.putExtra("com.baidu.vslib.update.intent_extra.packageName", this.packageName);
		this.sendBroadcast(hideMNotifactionIntent);
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Only a screen opened from the notification, which carries the continue extra, hides the
		// notification on resume.
		if(this.launchIntent.hasExtra("com.baidu.vslib.update.intent_extra.continue")){
			Intent hideMNotifactionIntent = new Intent("com.baidu.vslib.update.update_service.hide_notification");
			hideMNotifactionIntent.putExtra("com.baidu.vslib.update.intent_extra.packageName", this.packageName);
			this.sendBroadcast(hideMNotifactionIntent);
		}
		
	}
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Consuming every press keeps the default Activity touch handling from seeing it. That
		// default handling can close a dialog-style window when the user touches outside it.
		if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
			return true;
		}
		return super.onTouchEvent(motionEvent);
	}
	
	@Override
	public void onBackPressed() {
		// Back always requests the notification before closing, even when finished is already set.
		Intent showNotifactionIntent = new Intent("com.baidu.vslib.update.update_service.show_notification");
		showNotifactionIntent.putExtra("com.baidu.vslib.update.intent_extra.max", this.maxProgress);
		showNotifactionIntent.putExtra("com.baidu.vslib.update.intent_extra.packageName", this.packageName);
		this.sendBroadcast(showNotifactionIntent);
		this.finish();
	}
	
	
	
	public final void updateProgress(int progress) {
		if (progressBar != null) {
			progressBar.setProgress(progress);
			scheduleUpdate();
		}
	}
	
	/**
	 * maxProgress is stored even when the views are missing, because the notification broadcasts
	 * need it in either case.
	 */
	public static void setMaxProgress(UpdateDialog updateDialog, int max){
		if (updateDialog.progressBar != null) {
			updateDialog.progressBar.setMax(max);
			updateDialog.scheduleUpdate();
		}
		updateDialog.maxProgress = max;
	}
	
	
	/**
	 * At most one what-0 message waits in the handler queue, so a burst of progress updates
	 * collapses into one.
	 */
	private void scheduleUpdate() {
		if (progressHandler != null && !progressHandler.hasMessages(0)) {
			progressHandler.sendEmptyMessage(0);
		}
	}
	
}
