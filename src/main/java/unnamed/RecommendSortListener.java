/*
 * Sort button handler. It throttles clicks, empties the list, scrolls to the top and shows the
 * progress bar. It then requests a fresh load and switches the title bar's highlight between
 * hottest and latest. The fromCache flag picks the branch, and each branch sets the opposite
 * value, so successive clicks alternate between request code 100 with sort mode 1 and request code
 * 101 with sort mode 0. The notRetrived key is removed from the arguments after either request.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.baidu.wallpaper.ui.home.RecommendActivity;
import com.baidu.wallpaperex.R;

// Recommend sort button — toggles between hottest and latest ordering
public final class RecommendSortListener implements View.OnClickListener {

    final RecommendActivity activity;

    public RecommendSortListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same throttle and reset sequence as the refresh button; only the request and the title
        // bar differ.
        // read before the throttle's thread starts, which sets the flag at once
        boolean busy = RecommendActivity.isNeedBackButton(activity);
        new Thread(activity.scrollRunnable).start();
        // A click turned away while busy shows only the loading toast; the list, title bar and
        // flags stay as they were.
        if (busy) {
            CommonUtils.showToast(activity.getActivity(), R.string.recommendactivity_loading);
            return;
        }
        if (RecommendActivity.getAdapter(activity) != null) {
            RecommendActivity.getAdapter(activity).refresh();
        }
        View footerView = RecommendActivity.getFooterView(activity);
        footerView.setVisibility(View.GONE);
        RecommendActivity.getItems(activity).clear();
        RecommendActivity.getAdapter(activity).notifyDataSetChanged();

        // Scroll the list back to the top
        RecommendActivity.getListView(activity).scrollTo(
                0, RecommendActivity.dpToPx(RecommendActivity.getMainActivity(activity), 0f));

        RecommendActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        // With fromCache false, hottest is highlighted blue (#FF30a5ff), latest white and the sort
        // button gets btntitlebarsort2; the other branch mirrors this with btntitlebarsort1.
        if (!RecommendActivity.isFromCache(activity)) {
            // Unlike the refresh request, this one carries the arguments' title and type and a
            // non-zero final code.
            RecommendActivity.getDataManager(RecommendActivity.getDataSource(activity)).requestLoad(
                    true, RecommendActivity.getSortType(activity),
                    activity.getArguments().getString("title"),
                    activity.getArguments().getInt("type"),
                    activity.messageHandler, 100);
            RecommendActivity.getTitleBar(activity).getTextViewHotest()
                    .setTextColor(Color.parseColor("#FF30a5ff"));
            RecommendActivity.getTitleBar(activity).getTextViewLastest()
                    .setTextColor(Color.parseColor("#ffffff"));
            RecommendActivity.getTitleBar(activity).getSortButton()
                    .setBackgroundDrawable(RecommendActivity.getMainActivity(activity).getResources()
                            .getDrawable(R.drawable.btntitlebarsort2));
            // Flipping the flag here makes the next click take the other branch.
            RecommendActivity.setFromCache(activity, true);
            RecommendActivity.setSortMode(activity, 1);
        } else {
            RecommendActivity.getDataManager(RecommendActivity.getDataSource(activity)).requestLoad(
                    true, RecommendActivity.getSortType(activity),
                    activity.getArguments().getString("title"),
                    activity.getArguments().getInt("type"),
                    activity.messageHandler, 101);
            RecommendActivity.getTitleBar(activity).getTextViewLastest()
                    .setTextColor(Color.parseColor("#FF30a5ff"));
            RecommendActivity.getTitleBar(activity).getTextViewHotest()
                    .setTextColor(Color.parseColor("#ffffff"));
            RecommendActivity.getTitleBar(activity).getSortButton()
                    .setBackgroundDrawable(RecommendActivity.getMainActivity(activity).getResources()
                            .getDrawable(R.drawable.btntitlebarsort1));
            RecommendActivity.setFromCache(activity, false);
            RecommendActivity.setSortMode(activity, 0);
        }
        activity.getArguments().remove("notRetrived");
        if (RecommendActivity.getAdapter(activity) != null) {
            RecommendActivity.getAdapter(activity).reset();
        }
        // invalidateViews makes the list rebuild and redraw its visible rows, now from the emptied
        // item list.
        if (RecommendActivity.getListView(activity) != null) {
            RecommendActivity.getListView(activity).invalidateViews();
        }
    }
}
