/*
 * Click listener that passes the fixed tab index 0 to its TabBar's notifyListener, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.common.ui.main.TabBar;

public final class TabBarClickListener0
    implements android.view.View.OnClickListener
{

    final TabBar tabBar;

    public TabBarClickListener0(TabBar tabbar)
    {
        tabBar = tabbar;
    }

    @Override
    public final void onClick(View view)
    {
        tabBar.notifyListener(0);
    }
}
