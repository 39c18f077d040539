/*
 * Click listener that switches the TabBar it was built with to tab type 2, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.view.TabBar;

public final class ThirdTabClickListener implements
        View.OnClickListener {
    final TabBar tabBar;

    public ThirdTabClickListener(TabBar bar) {
        tabBar = bar;
    }

    @Override
    public final void onClick(View view) {
        tabBar.setTabType(Integer.valueOf(2));
    }
}
