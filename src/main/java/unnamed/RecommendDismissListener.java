/*
 * Retry click handler that hides the load state view and, for data types 1 and 3, reloads with the
 * current sort type. It then hides the retry button, the arrow and the info text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.wallpaper.ui.home.RecommendActivity;

// Hides the retry views and reloads the data
public final class RecommendDismissListener implements View.OnClickListener {

    final RecommendActivity activity;
    private final int customDataType;
    private final ImageView arrow;
    private final TextView txtInputInfo;

    public RecommendDismissListener(RecommendActivity activity, int customDataType, ImageView arrow, TextView txtInputInfo) {
        this.activity = activity;
        this.customDataType = customDataType;
        this.arrow = arrow;
        this.txtInputInfo = txtInputInfo;
    }

    @Override
    public void onClick(View arg0) {
        RecommendActivity.showLoadState(activity, false, 1);
        // Types 1 and 3 run the same reload. Any other type only hides the views and requests
        // nothing.
        if (customDataType == 1) {
            activity.reloadWithSort(RecommendActivity.getSortType(activity));
        } else if (customDataType == 3) {
            activity.reloadWithSort(RecommendActivity.getSortType(activity));
        }
        activity.retryButton.setVisibility(View.GONE);
        arrow.setVisibility(View.GONE);
        txtInputInfo.setVisibility(View.GONE);
    }
}
