/*
 * Mutable record for one download: URL, file name, type, notification, running task and a paused
 * flag, plus an UpdateConfig2 built from the dialog config and source. Its id, from
 * DownloadNotifier.idFor, is the key under which DownloadNotifier tracks it.
 */
package unnamed;

import android.app.Notification;

public final class DownloadInfo {
    public int id;
    public Boolean paused;
    String url;
    Notification notification;
    public UpdateConfig2 config;
    private String savedUrl;
    public int type;
    String fileName;
    public DownloadTask task;

    public DownloadInfo(String _url, int type, String packageName, DialogConfig config, DownloadSource downloadSource) {
        this.id = DownloadNotifier.idFor(_url);
        this.url = _url;
        this.type = type;
        this.fileName = packageName;
        this.config = new UpdateConfig2(config, downloadSource);
        this.paused = Boolean.valueOf(false);
        this.savedUrl = this.url;
    }

    public final void setUrl(String urlStr) {
        this.id = DownloadNotifier.idFor(urlStr);
        // Only id and savedUrl change; url keeps the value given to the constructor.
        this.savedUrl = urlStr;
    }
}
