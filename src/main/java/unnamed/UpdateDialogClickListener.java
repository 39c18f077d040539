/*
 * Handles a click on the update dialog. It either opens the package installer on an already
 * downloaded apk, or posts a download notification and starts UpdateCheckThread to fetch the
 * download details. The launcher fields updateResult, downloadUrl and updateFailed are shared
 * state, written here, by that thread and by the tasks it posts. The notification id
 * update.url.hashCode() is also the key that StartDownloadTask and DownloadErrorTask cancel by.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import java.io.File;

final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
	final Launcher launcher;
	private final boolean installDirectly;
	private final AdvertItem update;

	UpdateDialogClickListener(Launcher launcher,
			boolean installDirectly, AdvertItem update) {
		this.launcher = launcher;
		this.installDirectly = installDirectly;
		this.update = update;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (installDirectly) {
			String apkPath = StoragePaths.advertDir + update.id
					+ ".apk";
			Uri apkUri = Uri.fromFile(new File(apkPath));
			Intent installIntent = new Intent("android.intent.action.VIEW");
			installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installIntent.setDataAndType(apkUri,
					"application/vnd.android.package-archive");
			launcher.startActivity(installIntent);
		} else {
			// The notification manager is fetched lazily and cached on the launcher, where the
			// download tasks also use it.
			if (launcher.notificationManager == null)
				launcher.notificationManager = ((NotificationManager) launcher
						.getSystemService("notification"));
			Notification notification = new Notification(
					DrawableIds.downloadicon, launcher
							.getString(StringResourceIds.update_notification_start),
					System.currentTimeMillis());
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			PendingIntent pendingIntent = PendingIntent.getActivity(
					launcher, update.url.hashCode(), new Intent(), 0);
			notification.contentIntent = pendingIntent;
			RemoteViews remoteViews = new RemoteViews(
					launcher.getPackageName(), LayoutIds2.notification_layout);
			remoteViews.setImageViewResource(
					ResourceIds2.update_notification_imageView, DrawableIds.downloadicon);
			remoteViews.setTextViewText(
					ResourceIds2.update_notification_fileName, update.name);
			notification.contentView = remoteViews;
			launcher.notificationManager.notify(update.url.hashCode(),
					notification);
			// The shared result fields are reset before the thread starts, so a previous check's
			// values cannot carry into this one.
			launcher.updateResult = null;
			launcher.downloadUrl = null;
			launcher.updateFailed = false;
			new UpdateCheckThread(this, update).start();
		}
	}
}
