/*
 * Opens the detail screen for a tapped online theme: WallpaperThemeDetail in wallpaper mode,
 * ThemeDetail otherwise. Any failure to start it is ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.theme.ThemeDetail;
import com.baidu.theme.WallpaperThemeDetail;

final class ThemeItemClickListener2 implements AdapterView.OnItemClickListener {

    final OnlineThemeFragment owner;

    ThemeItemClickListener2(OnlineThemeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Intent it = new Intent();

            if (owner.isWallpaperMode) {
                it.setClass(owner.getActivity(), WallpaperThemeDetail.class);
            } else {
                it.setClass(owner.getActivity(), ThemeDetail.class);
            }

            // The position indexes themeList; from 0 is what the detail listeners check to read
            // themeList rather than localThemes.
            it.putExtra("position", position);
            it.putExtra("from", 0);
            owner.getActivity().startActivity(it);
        } catch (Exception e) {
        }
    }
}
