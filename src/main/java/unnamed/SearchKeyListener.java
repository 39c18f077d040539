/*
 * Closes the search popup on the back key and resets the provider's showing state, so a later tap
 * on the search widget can open the popup again.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.launcherex.widget.SearchWidgetProvider;

/**
 * The back key closes the search popup, so the search widget can open it again.
 */
public final class SearchKeyListener implements View.OnKeyListener {
    final SearchWidgetProvider provider;
    private final MenuPopupWindow popup;

    public SearchKeyListener(SearchWidgetProvider provider, MenuPopupWindow popup) {
        this.provider = provider;
        this.popup = popup;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key release acts, so one press dismisses once; the press itself and every other
        // key return false and pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            popup.dismiss();
            SearchWidgetProvider.resetSearchShowing(provider);
            return true;
        }
        return false;
    }
}
