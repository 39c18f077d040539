/*
 * Posted to the main thread by UpdateCheckThread after a failure: it cancels the download
 * notification, keyed by the update URL's hash, and shows a network-error toast.
 */
package unnamed;

final class DownloadErrorTask implements Runnable {
	final UpdateCheckThread owner;
	private final AdvertItem update;

	DownloadErrorTask(UpdateCheckThread owner,
			AdvertItem update) {
		this.owner = owner;
		this.update = update;
	}

	@Override
	public final void run() {
		owner.owner.launcher.notificationManager.cancel(update.url
				.hashCode());
		CommonUtils.showToast(owner.owner.launcher,
				StringResourceIds.settings_update_downloading_toast_error_network);
	}
}
