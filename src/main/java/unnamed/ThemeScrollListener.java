/*
 * Tracks whether the local theme grid is moving and refreshes it once scrolling stops. Touch
 * scrolling and fling both set the flag to true, and idle sets it to false and calls
 * notifyDataSetChanged. The flag is static on LocalThemeFragment, so every instance sees the same
 * value.
 */
package unnamed;

import android.widget.AbsListView;

final class ThemeScrollListener implements AbsListView.OnScrollListener {

    final LocalThemeFragment outer;

    ThemeScrollListener(LocalThemeFragment localthemefragment) {
        outer = localthemefragment;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
        switch (i) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                outer.scrolling = false;
                // The adapter must still be set, since onDestroy nulls it.
                outer.adapter.notifyDataSetChanged();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                outer.scrolling = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                outer.scrolling = true;
                break;
        }
    }
}
