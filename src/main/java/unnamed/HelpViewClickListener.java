/*
 * Click handler that sends the help view given at construction back, through HelpView's static
 * goBack.
 */
package unnamed;

import android.view.View;

import com.baidu.wallpaper.ui.more.HelpView;

public final class HelpViewClickListener implements View.OnClickListener {
    final HelpView helpView;

    public HelpViewClickListener(HelpView view) {
        helpView = view;
    }

    @Override
    public final void onClick(View view) {
        HelpView.goBack(helpView);
    }
}
