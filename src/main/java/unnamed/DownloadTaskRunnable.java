/*
 * Builds a download job for one advert item and hands it to the download notifier, using the
 * config JSON and download URL that UrlFetchThread stored on the network receiver before posting
 * this task to the main thread. If either value is missing or the URL is empty, it returns without
 * starting anything. The icon and theme objects are built from the item's name and id, and files
 * go to the advert storage directory.
 */
package unnamed;

import android.content.Context;

import com.baidu.launcherex.app.NetWorkReceiver;
import com.baidu.vslib.download.DownloadDialogSecond;

final class DownloadTaskRunnable implements Runnable {

    final UrlFetchThread owner;

    private final Context context;

    private final AdvertItem info;

    DownloadTaskRunnable(UrlFetchThread owner, Context context, AdvertItem advertInfo) {
        this.owner = owner;
        this.context = context;
        this.info = advertInfo;
    }

    @Override
    public final void run() {
        if (null == NetWorkReceiver.getConfigJson(owner.receiver)
                || null == NetWorkReceiver.getStatusText(owner.receiver)
                || NetWorkReceiver.getStatusText(owner.receiver).equals("")) {
            return;
        }

        String name = info.name;
        DownloadableAppInfo appInfo = new DownloadableAppInfo(context, name, info.id);
        NamedSingleton theme =
                NamedSingleton.getInstance(context, info.name);
        String downloadUrl = NetWorkReceiver.getStatusText(owner.receiver);
        // Integer.parseInt throws NumberFormatException on a non-numeric size, and nothing in run
        // catches it.
        int totalSilent = (Integer.parseInt(info.size));
        String dest = StoragePaths.advertDir;
        DownloadInfo downloadInfo = new DownloadInfo(downloadUrl, totalSilent, dest, appInfo, theme);
        downloadInfo.setUrl(info.url);
        downloadInfo.paused = true;
        DownloadNotifier.getInstance(context).start(
                downloadInfo, DownloadDialogSecond.class);
    }
}
