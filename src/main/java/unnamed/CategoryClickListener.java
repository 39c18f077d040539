/*
 * Opens the discover screen for one category tile. The tile's CoverInfo tag supplies the type
 * number and title, and the fixed flags ask for back navigation, a back button and a colour reset
 * with data source 1.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.baidu.wallpaper.ui.home.HomeActivity;

public final class CategoryClickListener implements View.OnClickListener {
    final HomeActivity activity;

    public CategoryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The clicked view must carry a CoverInfo tag; any other tag throws ClassCastException.
        CoverInfo coverInfo = (CoverInfo) v.getTag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", coverInfo.tagNo);
        bundle.putString("title", coverInfo.tagName);
        bundle.putInt("dataSource", 1);
        bundle.putBoolean("notRetrived", true);
        bundle.putBoolean("needBack", true);
        bundle.putBoolean("needBackButton", true);
        bundle.putBoolean("resetColor", true);
        HomeActivity.getMainActivityOf(activity).getCurrentFragment();
        HomeActivity.getMainActivityOf(activity).showDiscover(bundle);
    }
}
