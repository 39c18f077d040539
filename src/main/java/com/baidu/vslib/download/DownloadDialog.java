/*
 * Shows a progress screen for one download task, looked up by the id in the launching intent, and
 * closes at once when no task matches that id. When a task is found, onCreate builds the views
 * from the task's config, sets the bar maximum and shows the amount already downloaded. It also
 * registers a receiver for progress, finish and file-size broadcasts. Every change to the progress
 * or the maximum goes through updateProgress or setMax, and each of these posts at most one
 * pending what-0 message to the handler. The finished flag decides whether onStop hands the task
 * back to the notifier's notification with the bar's current percentage.
 */
package com.baidu.vslib.download;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.DownloadDialogClickListener;
import unnamed.DownloadDialogHandler;
import unnamed.DownloadDialogReceiver;
import unnamed.DownloadDialogStopListener;
import unnamed.DownloadInfo;
import unnamed.DownloadNotifier;
import unnamed.Analytics;
import unnamed.UpdateConfig2;

public class DownloadDialog extends Activity {
	private Intent intent;
	private DownloadNotifier downloadManager;
	private Handler progressHandler;
	private TextView statusText;
	private TextView detailText;
	private ProgressBar progressBar;
	private Button confirmButton;
	private Button cancelButton;
	private DownloadInfo downloadInfo;
	private BroadcastReceiver updateReceiver;
	private boolean finished = false;
	
	/**
	 * These static accessors expose the private views, task and notifier to code outside the
	 * class. Each returns null for a field that onCreate never set.
	 */
	public static ProgressBar getProgressBar(DownloadDialog dialog){
		return dialog.progressBar;
	}
	public static TextView getStatusText(DownloadDialog dialog){
		return dialog.statusText;
	}
	public static TextView getDetailText(DownloadDialog dialog){
		return dialog.detailText;
	}
	public static DownloadInfo getDownloadInfo(DownloadDialog dialog){
		return dialog.downloadInfo;
	}
	public static DownloadNotifier getDownloadManager(DownloadDialog dialog){
		return dialog.downloadManager;
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.intent = getIntent();
		this.downloadManager = DownloadNotifier.getInstance(null);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		int downloadInfoId = this.intent.getIntExtra("com.baidu.vslib.download.intent_extra.downloadInfo_id", 0);
		// An id of 0 is the getIntExtra default, so it means no id was passed. The task then stays
		// null and the dialog closes below.
		if(downloadInfoId !=0 && this.downloadManager != null){
			this.downloadInfo = DownloadNotifier.getTask(downloadInfoId);
		}
		
		// With no task, any notification under this id is cancelled. finishDownload also sets
		// finished, so onStop never touches the null task or the unset progress bar.
		if (this.downloadInfo == null) {
			NotificationManager notificationManager = (NotificationManager) this
					.getSystemService(NOTIFICATION_SERVICE);
			notificationManager.cancel(downloadInfoId);
			this.finishDownload();

		} else {
			// 从downloadInfo中拿到config对象
			UpdateConfig2 config = downloadInfo.config;
			setContentView(config.downloadLayoutId);
			this.downloadManager.pause(downloadInfo);

			this.progressBar = (ProgressBar) this.findViewById(config.progressViewId);
			this.statusText = (TextView) this.findViewById(config.percentId);
			this.detailText = (TextView) this.findViewById(config.numberId);
			this.confirmButton = (Button) this.findViewById(config.hideButtonId);
			this.cancelButton = (Button) this.findViewById(config.cancelButtonId);

			this.progressHandler = new DownloadDialogHandler(this);
			TextView title = (TextView) findViewById(config.titleId);
			title.setText(config.dialogTitle);

			// A type of 0 falls back to a 0 to 100 scale; any other type is used as the bar
			// maximum. The maximum is set before updateProgress so that its equality check
			// compares against the right bound. For example, type 0 with downloaded 100 closes the
			// dialog at once.
			if (downloadInfo.type == 0) {
				this.setMax(100);
			} else {
				this.setMax(downloadInfo.type);
			}
			this.updateProgress(downloadInfo.task.downloaded);
			
			this.confirmButton.setOnClickListener( new DownloadDialogClickListener(this));
			this.cancelButton
					.setOnClickListener(new DownloadDialogStopListener(this));
			
			// The receiver is registered only on this branch, which is why onDestroy checks it for
			// null before unregistering.
			this.updateReceiver = new DownloadDialogReceiver(this);
			IntentFilter filter = new IntentFilter(
					Intent.ACTION_MEDIA_MOUNTED);
			filter.addAction("com.baidu.vslib.download.download_dialog.update_dialog_progressbar");
			filter.addAction("com.baidu.vslib.download.download_dialog.finish_dialog");
			filter.addAction("com.baidu.vslib.download.download_dialog.set_file_size");
			this.registerReceiver(updateReceiver, filter);
		}
	}
	

	
	@Override
	protected void onDestroy() {
		if (this.updateReceiver != null) {
			this.unregisterReceiver(this.updateReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// Converts the bar to a percentage for the notifier. For example, progress 512 of max 2048
		// gives 512 / 2048.0 * 100 = 25; the double cast keeps integer division from yielding 0.
		if (!finished) {

			this.downloadManager.showNotification(downloadInfo);
			this.downloadManager
					.updateProgress(
							downloadInfo,
							(int) (this.progressBar.getProgress()
									/ (double) this.progressBar.getMax() * 100));
		}
		super.onStop();
	}

	protected void onPause(){
		super.onPause();
		Analytics.onPause(this);
	}
	
	protected void onResume(){
		super.onResume();
		Analytics.onResume(this);
		
	}
	
	@Override
	public void onBackPressed() {
		// Back closes the dialog without setting finished, so onStop passes the task on to the
		// notification.
		this.finish();
	}

	
	/**
	 * Reaching exactly the current maximum ends the dialog. Calls made before the views exist are
	 * ignored because progressBar is still null.
	 */
	public final void updateProgress(int progress) {
		if (progressBar != null) {
			progressBar.setProgress(progress);
			scheduleUpdate();
			if(progress==progressBar.getMax()){
				finishDownload();
			}
		}
	}
	
	public static void setMaxProgress(DownloadDialog downloadDialog, int max){
		downloadDialog.setMax(max);
	}
	
	private void setMax(int max) {
		if (progressBar != null) {
			progressBar.setMax(max);
			scheduleUpdate();
		}
	}
	/**
	 * Skips sending when a what-0 message is already queued, so many updates between handler runs
	 * collapse into one message.
	 */
	private void scheduleUpdate() {
		if (progressHandler != null && !progressHandler.hasMessages(0)) {
			progressHandler.sendEmptyMessage(0);
		}
	}

	
		
	public static void dismiss(DownloadDialog downloadDialog){
		downloadDialog.finishDownload();
	}
	
	/**
	 * Setting finished before finish() stops onStop from reposting the notification once the
	 * dialog closes on purpose.
	 */
	private void finishDownload() {
		this.finished = true;
		this.finish();
	}
}
