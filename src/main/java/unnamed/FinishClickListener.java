/*
 * Closes the wallpaper detail screen whenever the attached view is clicked, by calling finish on
 * the stored detail activity.
 */
package unnamed;

import android.view.View;

import com.baidu.theme.WallpaperThemeDetail;

public final class FinishClickListener implements View.OnClickListener {

    final WallpaperThemeDetail detail;

    public FinishClickListener(WallpaperThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        detail.finish();
    }
}
