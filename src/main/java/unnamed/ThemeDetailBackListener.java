/*
 * Closes the theme detail screen when the back control is clicked, with no other state change.
 */
package unnamed;

import android.view.View;

import com.baidu.theme.ThemeDetail;

/**
 * 返回键点击监听
 */
public final class ThemeDetailBackListener implements View.OnClickListener {

    final ThemeDetail detail;

    public ThemeDetailBackListener(ThemeDetail theme) {
        detail = theme;
    }

    @Override
    public final void onClick(View v) {
        detail.finish();
    }
}
