/*
 * Click listener that switches the TabBar it was built with to tab type 1, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.view.TabBar;

public final class SecondTabClickListener implements
        View.OnClickListener {
    final TabBar tabBar;

    public SecondTabClickListener(TabBar bar) {
        tabBar = bar;
    }

    @Override
    public final void onClick(View view) {
        tabBar.setTabType((Integer.valueOf(1)));
    }
}
