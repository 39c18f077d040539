/*
 * Opens the detail screen for the tapped grid item of LocalThemeFragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.theme.ThemeDetail;
import com.baidu.theme.WallpaperThemeDetail;

final class ThemeItemClickListener implements AdapterView.OnItemClickListener {

    final LocalThemeFragment outer;

    ThemeItemClickListener(LocalThemeFragment localthemefragment) {
        outer = localthemefragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        try {
            Intent intent = new Intent();
            // Wallpaper mode opens WallpaperThemeDetail and ThemeMainActivity opens ThemeDetail;
            // both get the grid position.
            if (outer.wallpaperMode) {
                intent.setClass(outer.getActivity(), WallpaperThemeDetail.class);
            } else {
                intent.setClass(outer.getActivity(), ThemeDetail.class);
            }
            intent.putExtra("position", i);
            // from 1 is the value that ThemeDetailLoadCallback treats as the local list. A failure
            // to start the activity is swallowed.
            intent.putExtra("from", 1);
            outer.getActivity().startActivity(intent);
        } catch (Exception e) {
        }
    }
}
