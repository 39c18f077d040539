/*
 * Opens the large picture screen for a tapped thumbnail. It maps the tapped list row and the
 * recorded touch column to an item index and drops taps that come too soon after the last accepted
 * one.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.wallpaper.ui.home.LargePiclActivity;
import com.baidu.wallpaper.ui.home.RecommendActivity;

// Recommend item click listener — opens LargePiclActivity
public final class RecommendItemClickListener implements AdapterView.OnItemClickListener {

    final RecommendActivity activity;

    public RecommendItemClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A negative touch column makes the tap do nothing.
        if (RecommendActivity.getTouchColumn(activity) >= 0) {
            long currentTime = System.currentTimeMillis();
            // Taps within the refresh interval of the last accepted one are dropped; the timestamp
            // moves only when a tap passes.
            if (currentTime - RecommendActivity.getLastRefreshTime(activity)
                    >= RecommendActivity.getRefreshInterval(activity)) {
                RecommendActivity.setLastRefreshTime(activity, currentTime);
                // Each list row holds 3 items, so row 4, column 2 maps to item 14; an index past
                // the end of a short last row is ignored.
                int index = position * 3 + RecommendActivity.getTouchColumn(activity);
                if (index < RecommendActivity.getItems(activity).size()) {
                    // The activity's own arguments bundle is changed in place and sent as the
                    // intent's extras.
                    Bundle bundle = activity.getArguments();
                    bundle.putInt("position", index);
                    bundle.putInt("dataSource", RecommendActivity.getDataSource(activity));
                    bundle.putString("id", "RecommendActivity");

                    Intent intent = new Intent();
                    intent.setClass(activity.getActivity(), LargePiclActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
