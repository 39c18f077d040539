/*
 * Lazily created singleton that starts downloads and drives their status-bar notifications. start
 * checks the static tasks map, keyed by the id from idFor, to resume a paused entry or refuse a
 * duplicate. It then checks connectivity, builds a notification, records the DownloadInfo and runs
 * a DownloadTask on it. showNotification, pause and updateProgress post or cancel the notification
 * under the same id and toggle the task's useNotification flag. buildNotification must run before
 * showNotification or updateProgress, because it creates the NotificationManager and the
 * notification those use.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.RemoteViews;

import com.baidu.vslib.download.DownloadDialog;

import java.util.HashMap;
import java.util.Map;

public final class DownloadNotifier {
    private Class<?> activityClass;
    /**
     * Static, so getTask and isDownloading can read entries without an instance.
     */
    static Map<Integer, DownloadInfo> tasks;
    Context context;
    NotificationManager notificationManager;
    private static DownloadNotifier instance;

    private DownloadNotifier(Context context) {
        this.activityClass = DownloadDialog.class;
        if (context != null) {
            this.context = context;
        }
    }

    public static DownloadNotifier getInstance(Context context) {
        // A null context on the first call leaves instance null, and callers keep getting null
        // until some call passes a context.
        if (instance == null && context != null) {
            instance = new DownloadNotifier(context);
        }
        return instance;
    }

    static {
        tasks = new HashMap();
    }

    public final void start(DownloadInfo downloadInfo, Class<?> cls) {
        // Read by buildNotification as the activity the notification opens.
        this.activityClass = cls;
        if (isDownloading(downloadInfo.id)) {
            // For an id already tracked, a caller whose own paused flag is set reaches the bare
            // return and nothing happens.
            if (!downloadInfo.paused.booleanValue()) {
                int uniqueId = downloadInfo.id;
                // Resume case: the tracked entry, which may be a different object from
                // downloadInfo, is unpaused and gets its notification rebuilt and shown.
                boolean contained = tasks.containsKey(uniqueId) && tasks.get(uniqueId).paused.booleanValue();
                if (contained) {
                    DownloadInfo info = tasks.get(downloadInfo.id);
                    info.paused = Boolean.valueOf(false);
                    buildNotification(info);
                    showNotification(info);
                    return;
                }
                CommonUtils.showToast(this.context, "已经在下载了");
                return;
            }
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService("connectivity");
        // No active network at all counts as unavailable.
        boolean available = cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo().isAvailable() : false;
        if (!available) {
            CommonUtils.showToast(this.context, downloadInfo.config.networkErrorText);
            return;
        }
        buildNotification(downloadInfo);
        DownloadTask task = new DownloadTask(this);
        // Recorded before the task runs, as its background part reads this entry; from here
        // isDownloading reports true for this id.
        tasks.put(downloadInfo.id, downloadInfo);
        task.execute(new DownloadInfo[]{downloadInfo});
        downloadInfo.task = task;
        // A download started paused runs with notification updates turned off.
        if (downloadInfo.paused.booleanValue()) {
            downloadInfo.task.useNotification = false;
        } else {
            showNotification(downloadInfo);
        }
        UpdateChecker.cache.put(downloadInfo.config.title.hashCode(), true);
    }

    public static boolean isDownloading(int id) {
        return tasks.containsKey(id);
    }

    public final void showNotification(DownloadInfo task) {
        // Requires buildNotification first, which creates notificationManager and sets
        // task.notification.
        this.notificationManager.notify(task.id, task.notification);
        if (task.task != null) {
            task.task.useNotification = true;
        }
    }

    /**
     * Hides the notification and stops updates only; the entry stays in tasks, so isDownloading
     * still reports true for this id.
     */
    public final void pause(DownloadInfo task) {
        cancelNotification(task.id);
        if (task.task != null) {
            task.task.useNotification = false;
        }
    }

    private void buildNotification(DownloadInfo task) {
        UpdateConfig2 info = task.config;
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) this.context.getSystemService("notification");
        }
        Notification notification = new Notification(info.style, info.notificationStart, System.currentTimeMillis());
        // An ongoing notification cannot be swiped away by the user.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(this.context.getPackageName(), info.notificationLayoutId);
        contentView.setImageViewResource(info.imageViewId, info.style);
        contentView.setTextViewText(info.fileNameId, info.negativeLabel);
        notification.contentView = contentView;
        Intent i = new Intent(this.context, this.activityClass);
        i.putExtra("com.baidu.vslib.download.intent_extra.downloadInfo_id", task.id);
        // Using the id as request code keeps each download's PendingIntent distinct, so a tap on
        // each notification carries its own id extra.
        notification.contentIntent = PendingIntent.getActivity(this.context, task.id, i, 0);
        task.notification = notification;
    }

    // Cancels the notification with the given id on the given notifier.
    static void cancelNotificationOf(DownloadNotifier notifier, int id) {
        notifier.cancelNotification(id);
    }

    private void cancelNotification(int id) {
        if (this.notificationManager != null) {
            this.notificationManager.cancel(id);
        }
    }

    public static DownloadInfo getTask(int id) {
        return tasks.containsKey(id) ? tasks.get(id) : null;
    }

    public final void updateProgress(DownloadInfo task, int percentage) {
        Notification notification = task.notification;
        UpdateConfig2 info = task.config;
        RemoteViews contentView = notification.contentView;
        contentView.setTextViewText(info.rateId, new StringBuilder(String.valueOf(percentage)).append("%").toString());
        // The bar's max is fixed at 100, so percentage is read on a 0 to 100 scale.
        contentView.setProgressBar(info.progressId, 100, percentage, false);
        this.notificationManager.notify(task.id, notification);
    }

    public static int idFor(String url) {
        return (url.split("\\.apk")[0] + "\\.apk").hashCode();
    }
}
