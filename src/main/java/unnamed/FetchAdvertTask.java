/*
 * Runs on the advert thread. It fetches the remote list, filters it with sortAndFilter, and if
 * anything is left posts a PostAdvertTask to the same handler. Any exception ends the run silently
 * without placing anything.
 */
package unnamed;

import java.util.ArrayList;

final class FetchAdvertTask implements Runnable {
    final AdvertManager manager;

    FetchAdvertTask(AdvertManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            ArrayList adverts = manager.fetchAdverts();
            if (adverts != null && adverts.size() > 0) {
                ArrayList advertToDownload = manager.sortAndFilter(adverts);
                if (advertToDownload != null && advertToDownload.size() > 0) {
                    manager.handler.post(new PostAdvertTask(this, advertToDownload));
                }
            }
        } catch (Exception ignored) {
        }
    }
}
