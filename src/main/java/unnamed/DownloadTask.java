/*
 * Downloads one file on an AsyncTask background thread into the directory info.fileName, under the
 * name resources.positiveLabel. Progress is published only when the percentage rises and at least
 * one second has passed since the last update. On the main thread, errors are shown as toasts,
 * BROWSER_DOWNLOAD opens the URL with ACTION_VIEW, and a completed download launches the package
 * installer. Whatever the result, the notification is cancelled, the entry is removed from
 * DownloadNotifier.tasks and UpdateChecker.cache, and a finish broadcast carrying info.id is sent.
 * Other code stops the transfer through the public cancelled flag, which is polled once per read
 * chunk.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.UnknownHostException;

public final class DownloadTask extends AsyncTask {

	/**
	 * These fields are filled at the start of download() on the background thread and read later
	 * by onProgressUpdate and onPostExecute.
	 */
	private DownloadInfo info = null;
	private String url = null; // apk url
	private UpdateConfig2 resources = null; // 本次更新的信息
	private Notification notification = null; //下载进度通知
	/**
	 * Set from outside to stop the transfer; the read loop resets it to false when it acts on it.
	 */
	public boolean cancelled = false; //下载任务取消了
	public boolean useNotification = true; //是否用通知

	/**
	 * Taken from info.type; 0 means the size is unknown and must be read from the Content-Length
	 * header.
	 */
	private int totalSize = 0; // apk总的size
	public int downloaded = 0; //已下载的size
	final DownloadNotifier owner;

	@Override
	protected final Object doInBackground(Object... downloadInfo) {
		// This cast needs the caller to pass a DownloadInfo[] array to execute; separate arguments
		// would arrive as an Object[] and fail the cast.
		return download((DownloadInfo[]) downloadInfo);
	}

	/**
	 * 请求结束后, 在主线程处理结果
	 */
	@Override
	protected final void onPostExecute(Object result) {
		DownloadResult downloadState = (DownloadResult) result;
		super.onPostExecute(result);
		// A paused download skips every user-facing reaction, but the cleanup after this block
		// still runs.
		if (!info.paused) { // 未暂停时才处理结果
			if (downloadState.equals(DownloadResult.NETWORK_ERROR)) { //网络访问错误
				Toast.makeText(owner.context, resources.networkErrorText, Toast.LENGTH_SHORT).show();
			} else if (downloadState.equals(DownloadResult.IO_ERROR)) { //文件读/写错误
				Toast.makeText(owner.context, resources.ioErrorText, Toast.LENGTH_SHORT).show();
			} else if (downloadState.equals(DownloadResult.BROWSER_DOWNLOAD)) { //有错误,用浏览器下载
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW); // 用浏览器打开链接, 下载
				intent.setData(Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				owner.context.startActivity(intent);
			} else if (!downloadState.equals(DownloadResult.DOWNLOAD_STOPPED)) { //正常下载结束
				String downloadPath = info.fileName + resources.positiveLabel;
				Uri uri = Uri.fromFile(new File(downloadPath));
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
				owner.context.startActivity(intent);
			}
		}
		// Cleanup runs for every outcome, including a paused or stopped download.
		DownloadNotifier.cancelNotificationOf(owner, info.id); //不管下载失败与否, 都要取消前端的progress对话框或状态栏
		if(DownloadNotifier.tasks.containsKey(info.id)) {
			DownloadNotifier.tasks.remove(Integer.valueOf(info.id));
		}

		// UpdateChecker.cache is keyed by the hash of the config title, not by the download id.
		if(UpdateChecker.cache.containsKey(info.config.title.hashCode())) {
			UpdateChecker.cache.remove(Integer.valueOf(info.config.title.hashCode()));
		}

		// Tells any progress dialog listening for this download id that the task has ended.
		Intent intent = new Intent("com.baidu.vslib.download.download_dialog.finish_dialog");
		intent.putExtra("com.baidu.vslib.download.intent_extra.downloadInfo_id", info.id);
		owner.context.sendBroadcast(intent);

	}

	/**
	 * 进度发布处理在主线程
	 */
	@Override
	protected final void onProgressUpdate(Object... objs) {
		// The cast holds because download() always publishes an Integer[] array of {downloaded
		// bytes, percent}.
		Integer[] currentAndTotal = (Integer[]) objs;
		super.onProgressUpdate(currentAndTotal);

		// The notification path shows the percent at index 1; without a notification, the byte
		// count at index 0 is broadcast instead.
		if (notification != null && useNotification) {
			RemoteViews view = notification.contentView;
			view.setTextViewText(resources.rateId, currentAndTotal[1] + "%");
			view.setProgressBar(resources.progressId, 100, currentAndTotal[1], false);
			owner.notificationManager.notify(info.id, notification);
		} else {
			Intent intent = new Intent("com.baidu.vslib.download.download_dialog.update_dialog_progressbar");
			intent.putExtra("com.baidu.vslib.download.intent_extra.downloadInfo_id", info.id);
			intent.putExtra("com.baidu.vslib.download.intent_extra.rate", currentAndTotal[0]);
			owner.context.sendBroadcast(intent);
		}
	}

	/**
	 * 后台分线程
	 *
	 * @param downloadInfo 要下载的文件信息
	 * @return 下载状态结果
	 */
	private DownloadResult download(DownloadInfo... downloadInfo) {
		this.info = downloadInfo[0];
		this.url = this.info.url;
		this.resources = this.info.config;
		this.notification = this.info.notification;
		this.totalSize = this.info.type;
		URLConnection conn;
		InputStream inputStream = null;
		FileOutputStream fos = null;
		File file = new File(this.info.fileName, resources.positiveLabel);
		DownloadResult downloadState = DownloadResult.DOWNLOAD_COMPLETED; // 下载完成状态初始值
		try {
			if (!file.exists()) {
				// 如果目录不存在，则创建目录
				new File(this.info.fileName).mkdirs();
				file.createNewFile();
			}
			conn = NetUtil.openGetConnection(this.url);
			// When the size is unknown it is read from Content-Length and broadcast. It is also
			// stored in the tasks entry's type field, so a later run with that DownloadInfo skips
			// this step.
			if(totalSize == 0) {
				this.totalSize = conn.getContentLength();
				Intent intent = new Intent("com.baidu.vslib.download.download_dialog.set_file_size");
				intent.putExtra("com.baidu.vslib.download.intent_extra.file_size", totalSize);
				intent.putExtra("com.baidu.vslib.download.intent_extra.downloadInfo_id", this.info.id);
				owner.context.sendBroadcast(intent);
				DownloadNotifier.tasks.get(this.info.id).type = totalSize;
			}

			conn.connect();
			inputStream = conn.getInputStream();
			fos = new FileOutputStream(file);
			byte[] buff = new byte[1024];
			long downloadSize = 0; // 已下载的字节数
			int numRead;
			int previousProgress = 0; // 之前的下载进度百分比
			long lastEventMiliseconds = 0; // 最后一次事件发生的毫秒数
			// read returns -1 only at end of stream; a read of 0 bytes just loops again.
			while ((numRead = inputStream.read(buff)) >= 0)
			{
				// Cancellation is checked before the chunk just read is written, so that chunk is
				// dropped.
				if (cancelled) { //任务被取消了
					downloadState = DownloadResult.DOWNLOAD_STOPPED;
					cancelled = false;
					break;
				}
				downloadSize += numRead;
				// The product is computed in long to avoid int overflow; for example, 512000 of
				// 1024000 bytes gives 100*512000/1024000 = 50.
				int nProgress = (int) (100 * downloadSize / this.totalSize);
				// 进度改变了, 并且距离上一回事件改变有1秒的时间差才发布
				if ((nProgress > previousProgress) && (System.currentTimeMillis() - lastEventMiliseconds > 1000))
				{
					lastEventMiliseconds = System.currentTimeMillis();
					previousProgress = (int) (100 * downloadSize / this.totalSize);
					// This evaluates to downloadSize narrowed to int; for example, a total of 2000
					// with 1500 read gives 2000*1500/2000 = 1500.
					this.downloaded = (int) (this.totalSize * downloadSize / this.totalSize);
					publishProgress(new Integer[]{this.downloaded, previousProgress});
				}
				fos.write(buff, 0, numRead);
			}

		}
		catch (SocketException se) {
			// SocketException, UnknownHostException and SocketTimeoutException are subclasses of
			// IOException, so these clauses must stay ahead of the IOException clause to map to
			// NETWORK_ERROR.
			Log.e(UpdateChecker.TAG, "Error downloading apk: " + se.getMessage());
			downloadState = DownloadResult.NETWORK_ERROR;
		} catch (UnknownHostException uhe) {
			Log.e(UpdateChecker.TAG, "Error downloading apk: " + uhe.getMessage());
			downloadState = DownloadResult.NETWORK_ERROR;
		} catch (SocketTimeoutException ste) {
			Log.e(UpdateChecker.TAG, "Error downloading apk: " + ste.getMessage());
			downloadState = DownloadResult.NETWORK_ERROR;
		} catch (IOException ioe) {
			Log.e(UpdateChecker.TAG, "Error downloading apk: " + ioe.getMessage());
			// Any other I/O failure, including failure to create the target file, falls back to a
			// download through the browser.
			downloadState = DownloadResult.BROWSER_DOWNLOAD;
		} catch (Exception e) {
			Log.e(UpdateChecker.TAG, "Error downloading apk: " + e.getMessage());
			downloadState = DownloadResult.BROWSER_DOWNLOAD;
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
			} catch (Exception e) {
				Log.e(UpdateChecker.TAG, "Error downloading apk: " + e.getMessage());
			}
			try {
				if (fos != null)
					fos.close();
				else if (downloadState == DownloadResult.DOWNLOAD_COMPLETED) { //下载完成,但是文件没生成
					downloadState = DownloadResult.NETWORK_ERROR;
				}
			} catch (Exception e) {
				Log.e(UpdateChecker.TAG, "Error downloading apk: " + e.getMessage());
				// A failure while closing the output file turns any earlier result into IO_ERROR.
				downloadState = DownloadResult.IO_ERROR;
			}
		}
		return downloadState;
	}

	/**
	 * 下载准备, 主线程
	 */
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	public DownloadTask(DownloadNotifier notifier) {
		super();
		owner = notifier;
	}

}
