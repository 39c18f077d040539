/*
 * Binder wrapping an UpdateService; each method forwards to an UpdateService static helper,
 * passing the stored service. Progress goes to showNotification, the pause flag to setCancelled,
 * and startDownload calls dismissNotification.
 */
package unnamed;

import android.os.Binder;

import com.baidu.vslib.update.UpdateService;

public final class UpdateBinder extends Binder {
    final UpdateService service;

    public UpdateBinder(final UpdateService service) {
        this.service = service;
    }

    public final void notifyProgress(final int progress, final int total) {
        UpdateService.showNotification(service, progress, total);
    }

    public final void setDownloadPaused(final boolean isDownloadPaused) {
        UpdateService.setCancelled(service, isDownloadPaused);
    }

    public final void startDownload() {
        UpdateService.dismissNotification(service);
    }
}
