/*
 * Runs on the main thread after UpdateCheckThread has stored the update response in the launcher.
 * It stops and sets updateFailed when there is no response or no non-empty download URL. Otherwise
 * it replaces the pending-update notification with a download started through DownloadNotifier and
 * marks the package as downloading.
 */
package unnamed;

import android.util.Log;

import com.baidu.vslib.download.DownloadDialogSecond;

final class StartDownloadTask implements Runnable {
	final UpdateCheckThread owner;
	private final AdvertItem update;

	StartDownloadTask(UpdateCheckThread owner,
			AdvertItem update) {
		this.owner = owner;
		this.update = update;
	}

	@Override
	public final void run() {
		if ((owner.owner.launcher.updateResult == null)) {
			// Only the flag is set on these paths; this task posts no error task itself.
			owner.owner.launcher.updateFailed = true;
			Log.d("Launcher",
					"updateResult=" + owner.owner.launcher.updateResult);
		} else if (owner.owner.launcher.downloadUrl == null
				|| owner.owner.launcher.downloadUrl.equals("")) {
			owner.owner.launcher.updateFailed = true;
			Log.d("Launcher", "downloadUrl="
					+ owner.owner.launcher.downloadUrl);
		} else {
			owner.owner.launcher.notificationManager.cancel(update.url
					.hashCode());
			DownloadableAppInfo appInfo = new DownloadableAppInfo(
					owner.owner.launcher, update.name, update.id);
			NamedSingleton namedSingleton = NamedSingleton
					.getInstance(owner.owner.launcher, update.name);
			// update.size must parse as a decimal int, or parseInt throws NumberFormatException on
			// the main thread.
			DownloadInfo downloadInfo = new DownloadInfo(
					owner.owner.launcher.downloadUrl,
					Integer.parseInt(update.size),
					StoragePaths.advertDir, appInfo,
					namedSingleton);
			downloadInfo.setUrl(this.update.url);
			DownloadNotifier.getInstance(owner.owner.launcher).start(downloadInfo, DownloadDialogSecond.class);
			AdvertManager.markDownloading(owner.owner.launcher,
					update.pkgName);
		}
	}
}
