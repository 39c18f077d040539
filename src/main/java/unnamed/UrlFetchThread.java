/*
 * Background thread that requests JSON from the advert item's url and stores both the response and
 * its "url" string on the network receiver. It then posts a DownloadTaskRunnable to the main
 * thread to start the download. Any exception while fetching or reading the response is swallowed,
 * and then no task is posted.
 */
package unnamed;

import android.content.Context;

import com.baidu.launcherex.app.NetWorkReceiver;

public final class UrlFetchThread extends Thread {

    final NetWorkReceiver receiver;

    private final AdvertItem info;

    private final Context context;

    public UrlFetchThread(NetWorkReceiver receiver, AdvertItem advertInfo, Context context) {
        this.receiver = receiver;
        this.info = advertInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            String params = info.url;
            NetWorkReceiver.setConfigJson(receiver, NetUtil.requestJson(params));
            NetWorkReceiver.setStatusText(receiver, NetWorkReceiver.getConfigJson(receiver).getString("url"));
            Runnable downloadTask = new DownloadTaskRunnable(this, context, info);
            CommonUtils.postToMainThread(downloadTask);
        } catch (Exception e) {
        }
    }
}
