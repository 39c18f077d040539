/*
 * Fetches the update's JSON off the main thread, then stores the response and its "url" field in
 * the launcher's shared fields and posts StartDownloadTask. If the request or the lookup throws,
 * it sets updateFailed and posts DownloadErrorTask instead.
 */
package unnamed;

import android.util.Log;

final class UpdateCheckThread extends Thread {
	final UpdateDialogClickListener owner;
	private final AdvertItem update;

	UpdateCheckThread(UpdateDialogClickListener owner,
			AdvertItem update) {
		this.owner = owner;
		this.update = update;
	}

	@Override
	public final void run() {
		try {
			owner.launcher.updateResult = NetUtil
					.requestJson(update.url);
			owner.launcher.downloadUrl = owner.launcher.updateResult
					.getString("url");
			CommonUtils.postToMainThread(new StartDownloadTask(this,
					update));
		} catch (Exception e) {
			owner.launcher.updateFailed = true;
			Log.d("Launcher", String.valueOf(e.getMessage()));
		}
		if (owner.launcher.updateFailed)
			CommonUtils.postToMainThread(new DownloadErrorTask(this,
					update));
	}
}
