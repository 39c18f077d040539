/*
 * Applies download and list events to the wallpaper detail screen. what 1 refreshes the pager and
 * item count after more themes load. Codes 3, 4 and 5 carry an "index" in their data bundle and
 * only touch the action button when that index is the page on screen and the screen came from the
 * online list (from 0). Any exception is logged with the message code and not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.theme.WallpaperThemeDetail;

public final class WallpaperDetailHandler extends Handler {
    final WallpaperThemeDetail detail;

    public WallpaperDetailHandler(WallpaperThemeDetail detail) {
        super();
        this.detail = detail;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    detail.pagerAdapter.notifyDataSetChanged();
                    // The item count is taken from themeList after the pager has been told the
                    // data changed.
                    WallpaperThemeDetail.setItemCount(detail, ThemeManager.getInstance().themeList.themes.size());
                    break;
                case 3:
                    Bundle run1 = msg.getData();
                    // A message without an index counts as page 0.
                    int index = run1.getInt("index", 0);
                    if (index == WallpaperThemeDetail.getPosition(detail) && WallpaperThemeDetail.getFrom(detail) == 0) {
                        // Progress comes from the stored ThemeInfo2, not from the message, and the
                        // button is forced into the downloading state.
                        WallpaperThemeDetail.getButton(detail).setButtonState(4);
                        ThemeInfo2 info = ThemeManager.getInstance().themeList.getTheme(WallpaperThemeDetail.getPosition(detail));
                        if (info != null) {
                            WallpaperThemeDetail.getButton(detail).setButtonProcess(info.getProgress());
                        }
                    }

                    break;
                case 4:
                    Bundle run2 = msg.getData();
                    int pos2 = run2.getInt("index", 0);

                    if (pos2 == WallpaperThemeDetail.getPosition(detail) && WallpaperThemeDetail.getFrom(detail) == 0) {
                        // Marks the download finished: state 5 is what the button listener treats
                        // as ready to install.
                        WallpaperThemeDetail.getButton(detail).setButtonState(5);
                    }
                    break;
                case 5:
                    Bundle run5 = msg.getData();
                    int pos5 = run5.getInt("index", 0);

                    if (pos5 == WallpaperThemeDetail.getPosition(detail) && WallpaperThemeDetail.getFrom(detail) == 0) {
                        // Returns the button to state 0, the not-installed state.
                        WallpaperThemeDetail.getButton(detail).setButtonState(0);
                    }
                    break;
            }
        } catch (Exception ex) {
            Log.w("WallpaperDetailHandler", "handleMessage failed for what=" + msg.what, ex);
        }
    }
}
