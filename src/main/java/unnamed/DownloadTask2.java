/*
 * AsyncTask that downloads the update file named by the first parameter into the update directory,
 * using the update info's positiveLabel as the file name. doInBackground runs downloadFile on a
 * worker thread, and publishProgress forwards each new percent to onProgressUpdate on the UI
 * thread, which updates UpdateService, sends a progress broadcast and refreshes the notification.
 * onPostExecute maps the result to a toast, a VIEW intent on the URL, the package installer on the
 * saved file, or nothing when stopped. In every case it then broadcasts finish, dismisses the
 * notification and stops the service. The url field is written in the background and read
 * afterwards in onPostExecute.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.baidu.vslib.update.UpdateService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.URLConnection;
import java.net.UnknownHostException;

public final class DownloadTask2 extends AsyncTask<String, Integer, DownloadResult>
{
	final UpdateService service;
	
	private DownloadTask2(final UpdateService service){
		super();
		this.service=service;
	}
	
	/**
	 * The marker byte is never read; it only makes this the public constructor.
	 */
	public DownloadTask2(final UpdateService service, final byte marker){
		this(service);
	}
	
	/**
	 * Written by downloadFile on the worker thread and read in onPostExecute for browser fallback;
	 * AsyncTask runs the two in that order.
	 */
	private String url="";
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final DownloadResult doInBackground(final String... params) {
		return downloadFile(params);
	}

	@Override
	protected final void onProgressUpdate(final Integer... values) {
		super.onProgressUpdate(values);
		// values[0] carries the downloaded byte count and values[1] the percent; the notification
		// bar and its text use only the percent, on a scale of 100.
		UpdateService.setProgressValue(service, values[0].intValue());
		final Intent intent = new Intent("com.baidu.vslib.update.download_dialog.value");
		intent.putExtra("com.baidu.vslib.update.intent_extra.value", values[0]);
		intent.putExtra("com.baidu.vslib.update.intent_extra.packageName", UpdateService.getPackageName(service));
		service.sendBroadcast(intent);
    	if (UpdateService.getNotification(service) != null) {
    		
    		RemoteViews contentView=UpdateService.getNotification(service).contentView; 
    		contentView.setTextViewText(UpdateService.getUpdateInfo(service).rateId, values[1] + "%");
    		contentView.setProgressBar(UpdateService.getUpdateInfo(service).progressId, 100, values[1], false);
    		// The notification ID is the package name's hash, so each update replaces the same
    		// notification.
    		UpdateService.getNotificationManager(service).notify(UpdateService.getPackageName(service).hashCode(),UpdateService.getNotification(service));
		}
	}

	@Override
	protected final void onPostExecute(final DownloadResult result) {
		super.onPostExecute(result);
		final Intent launchIntent=new Intent();
		if (result.equals(DownloadResult.NETWORK_ERROR)) {
			Toast.makeText(service,UpdateService.getUpdateInfo(service).networkErrorText,Toast.LENGTH_SHORT).show();
		} else if(result.equals(DownloadResult.IO_ERROR)) {
			Toast.makeText(service,UpdateService.getUpdateInfo(service).ioErrorText,Toast.LENGTH_SHORT).show();
		} else if(result.equals(DownloadResult.BROWSER_DOWNLOAD)) {
			launchIntent.setAction("android.intent.action.VIEW");
			launchIntent.setData(Uri.parse(url));
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(launchIntent);
		} else if(result.equals(DownloadResult.DOWNLOAD_STOPPED)) {
		} else {
			// Rebuilds the same path that downloadFile wrote to, since updateDir already ends with
			// "/".
			final Uri data=Uri.fromFile(new File(new StringBuilder(String.valueOf(AppPaths.updateDir)).append(UpdateService.getUpdateInfo(service).positiveLabel).toString()));
			launchIntent.setAction("android.intent.action.VIEW");
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			launchIntent.setDataAndType(data, "application/vnd.android.package-archive");
			service.startActivity(launchIntent);
		}
		// The finish broadcast, notification dismissal and stopSelf run for every result,
		// including a cancelled download.
		final Intent finishIntent = new Intent("com.baidu.vslib.update.download_dialog.finish");
		finishIntent.putExtra("com.baidu.vslib.update.intent_extra.packageName", UpdateService.getPackageName(service));
		service.sendBroadcast(finishIntent);
		UpdateService.dismissNotification(service);
		service.stopSelf();
	}

	private DownloadResult downloadFile(final String... params) {
		FileOutputStream fileOutputStream=null;
		InputStream inputStream=null;
		this.url=params[0];
		final File downloadFile=new File(AppPaths.updateDir, UpdateService.getUpdateInfo(service).positiveLabel);
		DownloadResult localDownloadResult=DownloadResult.DOWNLOAD_COMPLETED;
		try {
			// Creates the folder and an empty file only when missing; an existing file is
			// truncated anyway when the FileOutputStream opens it.
			if (!downloadFile.exists()) {
				new File(AppPaths.updateDir).mkdirs();
				downloadFile.createNewFile();
			}
			final URLConnection urlConnection = NetUtil.openGetConnection(this.url);
			
			// The content length is read before connect and is -1 when the server does not send
			// it.
			UpdateService.setMaxValue(service, urlConnection.getContentLength());
			urlConnection.connect();
			inputStream=urlConnection.getInputStream();
			
			final Intent maxIntent = new Intent("com.baidu.vslib.update.download_dialog.max");
			maxIntent.putExtra("com.baidu.vslib.update.intent_extra.value", UpdateService.getMaxValue(service));
			maxIntent.putExtra("com.baidu.vslib.update.intent_extra.packageName", UpdateService.getPackageName(service));
			service.sendBroadcast(maxIntent);
			long downloadedLength=0;
			fileOutputStream=new FileOutputStream(downloadFile);
			int readLength=0;
			byte[] array=new byte[1024];
			int percent=0;
			while (true) {
				readLength = inputStream.read(array);
				if (readLength < 0) {
					break;
				}
				// Cancellation is checked after a read and before the write, so the chunk just
				// read is dropped. Resetting the flag keeps a later download from stopping at
				// once.
				if (UpdateService.isCancelled(service)) {
					localDownloadResult = DownloadResult.DOWNLOAD_STOPPED;
					UpdateService.setCancelled(service, false);
					break;
				}  
				
				downloadedLength+=readLength;
				// Progress is published only when the whole percent rises, e.g. with a maximum of
				// 2048 the first 1024 bytes publish (1024, 50). With a maximum of -1 the percent
				// stays negative and nothing is published; with 0 the long division throws
				// ArithmeticException, which the last catch turns into BROWSER_DOWNLOAD.
				if ((int)(downloadedLength * 100L / UpdateService.getMaxValue(service)) > percent) {
					percent = (int)(downloadedLength * 100L / UpdateService.getMaxValue(service));
					publishProgress((int)(downloadedLength * UpdateService.getMaxValue(service) / UpdateService.getMaxValue(service)), percent);
				}
				fileOutputStream.write(array, 0, readLength);
			}  
			
		} catch (SocketException ex) {
			localDownloadResult=DownloadResult.NETWORK_ERROR;
		} catch (UnknownHostException ex2) {
			localDownloadResult=DownloadResult.NETWORK_ERROR;
		} catch (IOException ex3) {
			localDownloadResult=DownloadResult.BROWSER_DOWNLOAD;
		} catch (Exception ex4) {
			localDownloadResult=DownloadResult.BROWSER_DOWNLOAD;
		} finally{
			if (inputStream!=null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
			try {
				// If the output stream was never opened, a result still marked completed becomes
				// NETWORK_ERROR. A failure to close overrides any earlier result with IO_ERROR.
				if (fileOutputStream==null) {
					if(localDownloadResult==DownloadResult.DOWNLOAD_COMPLETED){
						localDownloadResult=DownloadResult.NETWORK_ERROR;
					}
				} else {
					fileOutputStream.close();
				}
			}catch(Exception e){
				localDownloadResult=DownloadResult.IO_ERROR;
			}
		}
		return localDownloadResult;
	}
}
