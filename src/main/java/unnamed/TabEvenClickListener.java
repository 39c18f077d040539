/*
 * Opens the discover screen for the second category in a row of two. rowIndex 1 gives type 2 and
 * the title at categoryTextIds[1], and rowIndex 2 gives type 4 and categoryTextIds[3].
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.baidu.wallpaper.ui.home.HomeActivity;

public final class TabEvenClickListener implements View.OnClickListener {
    final HomeActivity activity;
    private final int index;

    public TabEvenClickListener(HomeActivity activity, int rowIndex) {
        this.activity = activity;
        this.index = rowIndex;
    }

    public final void onClick(View v) {


        Bundle bundle = new Bundle();
        // rowIndex is 1-based, and the type is always one more than the title's array index, so
        // type and title stay paired.
        bundle.putInt("type", (index - 1) * 2 + 2);
        bundle.putString("title", activity.getResources().getString(activity.categoryTextIds[(index - 1) * 2 + 1]));
        bundle.putInt("dataSource", 1);
        bundle.putBoolean("notRetrived", true);
        bundle.putBoolean("needBack", true);
        bundle.putBoolean("needBackButton", true);
        bundle.putBoolean("resetColor", true);
        HomeActivity.getMainActivityOf(activity).getCurrentFragment();
        HomeActivity.getMainActivityOf(activity).showDiscover(bundle);
    }
}
