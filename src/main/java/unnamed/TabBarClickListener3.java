/*
 * Click listener that passes the fixed tab index 3 to its TabBar's notifyListener, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.common.ui.main.TabBar;

public final class TabBarClickListener3
    implements android.view.View.OnClickListener
{

    final TabBar tabBar;

    public TabBarClickListener3(TabBar tabbar)
    {
        tabBar = tabbar;
    }

    @Override
    public final void onClick(View view)
    {
        tabBar.notifyListener(3);
    }
}
