/*
 * Runs on the advert thread and passes the filtered adverts on as a PlaceAdvertTask, handed to the
 * manager's UiThreadPoster through postToUiThread.
 */
package unnamed;

import java.util.ArrayList;

final class PostAdvertTask implements Runnable {
    final FetchAdvertTask parent;
    private final ArrayList adverts;

    PostAdvertTask(FetchAdvertTask parent, ArrayList adverts) {
        this.parent = parent;
        this.adverts = adverts;
    }

    @Override
    public final void run() {
        parent.manager.loader.postToUiThread(new PlaceAdvertTask(this, adverts));
    }
}
