/*
 * Drives paging and image loading for the online grid from its scroll events.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class ThemeListScrollListener implements OnScrollListener {
    final OnlineThemeFragment owner;

    ThemeListScrollListener(OnlineThemeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last visible item is within four of the end: first 10, visible 8, total
        // 20 gives 18 > 16 and loads; first 6 gives 14 > 16 and does not. The manager must not
        // have reached the end, and isLoading must be false.
        if (firstVisibleItem + visibleItemCount > totalItemCount - 4 &&
                (ThemeManager.getInstance().reachedEnd == false) && owner.isLoading == false) {
            owner.footer.setVisibility(View.VISIBLE);
            ThemeManager.getInstance().startLoadingList(false, owner.handler);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView arg0, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_FLING:
                OnlineThemeFragment.isFlinging = true;
                break;
            // Rebinding on idle lets cells bound during a fling load their real images.
            case OnScrollListener.SCROLL_STATE_IDLE:
                OnlineThemeFragment.isFlinging = false;
                owner.themeAdapter.notifyDataSetChanged();
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // Touch scrolling clears the flag too, so only flings skip image loads.
                OnlineThemeFragment.isFlinging = false;
                break;
            default:
                break;
        }
    }
}
