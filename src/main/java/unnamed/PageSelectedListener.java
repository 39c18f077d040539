/*
 * Moves the page-indicator dot when the banner gallery selects a new item: the old dot gets
 * point_normal and the dot at the wrapped position gets point_selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.wallpaper.ui.home.HomeActivity;
import com.baidu.wallpaperex.R;

public final class PageSelectedListener implements AdapterView.OnItemSelectedListener {
    final HomeActivity activity;

    public PageSelectedListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView parent, View view, int position, long id) {

        DebugLog.info("POSITION", new StringBuilder(String.valueOf(position)).toString());

        // With no banners loaded, HomeActivity.defaultBannerCount is used as the dot count, so the
        // modulo below never divides by zero.
        int size = (HomeActivity.getDataManager(activity).bannerCount == 0) ? HomeActivity.defaultBannerCount : HomeActivity.getDataManager(activity).bannerCount;
        try {
            HomeActivity.getPointViews(activity)[HomeActivity.getSelectedPoint(activity)].setBackgroundResource(R.drawable.point_normal);
            // Position 7 with 5 dots selects dot 2; an index beyond the dot array throws and is
            // printed by the catch.
            HomeActivity.setSelectedPoint(activity, position % size);
            HomeActivity.getPointViews(activity)[HomeActivity.getSelectedPoint(activity)].setBackgroundResource(R.drawable.point_selected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onNothingSelected(AdapterView parent) {
    }
}
