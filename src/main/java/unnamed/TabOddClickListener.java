/*
 * Opens the discover screen for the first category in a row of two. rowIndex 1 gives type 1 and
 * the title at categoryTextIds[0], and rowIndex 2 gives type 3 and categoryTextIds[2].
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.baidu.wallpaper.ui.home.HomeActivity;

public final class TabOddClickListener implements View.OnClickListener {
    final HomeActivity activity;
    private final int index;

    public TabOddClickListener(HomeActivity activity, int rowIndex) {
        this.activity = activity;
        this.index = rowIndex;
    }

    public final void onClick(View v) {


        Bundle bundle = new Bundle();
        bundle.putInt("type", (index - 1) * 2 + 1);
        bundle.putString("title", activity.getResources().getString(activity.categoryTextIds[(index - 1) * 2]));
        // The remaining extras match the other category listeners, so the discover screen opens
        // with back navigation and a colour reset.
        bundle.putInt("dataSource", 1);
        bundle.putBoolean("notRetrived", true);
        bundle.putBoolean("needBack", true);
        bundle.putBoolean("needBackButton", true);
        bundle.putBoolean("resetColor", true);
        HomeActivity.getMainActivityOf(activity).getCurrentFragment();
        HomeActivity.getMainActivityOf(activity).showDiscover(bundle);
    }
}
