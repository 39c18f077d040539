/*
 * Retries the lookup for the detail screen's theme id after a failure. It resets the button to the
 * download state and shows the progress bar again. The item count is set to 1, and the answer
 * comes back through the screen's handler.
 */
package unnamed;

import android.view.View;

import com.baidu.theme.ThemeDetail;

final class ThemeDetailRetryListener implements View.OnClickListener {

    final DetailHandler outer;

    ThemeDetailRetryListener(DetailHandler detailHandler) {
        outer = detailHandler;
    }

    @Override
    public final void onClick(View v) {
        ThemeDetail.getButton(outer.detail).setButtonState(0);
        ThemeDetail.getProgressBar(outer.detail).setVisibility(View.VISIBLE);
        ThemeDetail.setItemCount(outer.detail, 1);
        ThemeManager.getInstance().checkThemeExists(ThemeDetail.getThemeId(outer.detail), outer.detail.handler);
    }
}
