package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the data of a scrollable widget's list; a change refreshes the list on the handler's
 * thread.
 */
final class ListHost extends ContentObserver {
    Refreshable refreshable;

    ListHost(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (refreshable != null) {
            refreshable.refresh();
        }
    }
}
