/*
 * Holds mutable state for one hosted list view: its owner, content observer, handler, refresh
 * target, label and position, starting with no list view and position -1.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.widget.AbsListView;

/**
 * State of a hosted list view and its position.
 */
final class ListViewState {
    ContentObserver observer;
	final WidgetRoot owner;
    CharSequence label;
    int position;
    AbsListView listView;
    RefreshTarget actionTarget;
    Handler handler;

    ListViewState(final WidgetRoot owner) {
		this.owner = owner;
        this.listView = null;
        this.position = -1;
    }
}
