package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.home.RecommendActivity;
import com.baidu.wallpaperex.R;

// Recommend refresh button — clears the list and reloads the data
public final class RecommendRefreshListener implements View.OnClickListener {

    final RecommendActivity activity;

    public RecommendRefreshListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logged before the throttle check, so a click that is turned away is still counted.
        Analytics.onEvent(RecommendActivity.getMainActivity(activity), "RecommendRefresh", "Refresh");

        // The throttle task starts on every click, including one the check turns away with a
        // loading toast; the flag is read before the task starts, since the task sets it at once.
        boolean busy = RecommendActivity.isNeedBackButton(activity);
        new Thread(activity.scrollRunnable).start();
        if (busy) {
            CommonUtils.showToast(activity.getActivity(), R.string.recommendactivity_loading);
            return;
        }
        if (RecommendActivity.getAdapter(activity) != null) {
            RecommendActivity.getAdapter(activity).refresh();
        }
        View footerView = RecommendActivity.getFooterView(activity);
        footerView.setVisibility(View.GONE);
        // Items are cleared and the adapter notified before scrolling, so the list is empty at the
        // top while the loading bar shows.
        RecommendActivity.getItems(activity).clear();
        RecommendActivity.getAdapter(activity).notifyDataSetChanged();

        // Scroll the list back to the top
        RecommendActivity.getListView(activity).scrollTo(
                0, RecommendActivity.dpToPx(RecommendActivity.getMainActivity(activity), 0f));

        RecommendActivity.getProgressBar(activity).setVisibility(View.VISIBLE);

        RecommendActivity.getDataManager(RecommendActivity.getDataSource(activity)).requestLoad(
                true, RecommendActivity.getSortType(activity),
                null, 0, activity.messageHandler, 0);

        activity.getArguments().remove("notRetrived");

        if (RecommendActivity.getAdapter(activity) != null) {
            RecommendActivity.getAdapter(activity).reset();
        }
        if (RecommendActivity.getListView(activity) != null) {
            RecommendActivity.getListView(activity).invalidateViews();
        }
    }
}
