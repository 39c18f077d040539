/*
 * Runs on each scroll change: it passes the visible positions and row count to the adapter's
 * setWindow, then asks the activity to load more items once the end of the list is close.
 */
package unnamed;

import com.baidu.wallpaper.ui.home.RecommendActivity;

// Scroll listener that loads more items when near the bottom
public final class RecommendScrollListener implements ScrollListener {

    final RecommendActivity activity;

    public RecommendScrollListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        if (RecommendActivity.getListView(activity) != null) {
            int startRow = RecommendActivity.getListView(activity).getFirstVisiblePosition();
            int endRow = RecommendActivity.getListView(activity).getLastVisiblePosition();
            int rowCount = RecommendActivity.getListView(activity).getCount();

            if (RecommendActivity.getAdapter(activity) != null) {
                RecommendActivity.getAdapter(activity).setWindow(startRow, endRow, rowCount);
            }

            // Pre-load more rows when nearly at the bottom
            if (endRow + (endRow - startRow) * 3 > rowCount && RecommendActivity.getDataManager(RecommendActivity.getDataSource(activity)) != null) {
                // Reached only when the last visible row plus three times the visible span exceeds
                // the count. Rows 10 to 15 of 30 give 15 + 15 = 30, not over 30; rows 11 to 16
                // give 31 and qualify. No load starts while the data manager is busy or the
                // network is down.
                if (RecommendActivity.getDataManager(RecommendActivity.getDataSource(activity)).busy
                        || !NetUtil.isNetworkAvailable(activity.getActivity())) {
                    return;
                }
                RecommendActivity.loadMore(activity);
            }
        }
    }
}
