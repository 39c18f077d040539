/*
 * Click listener that reports the index fixed at construction to its BelleSelectBar through the
 * static notifySelected, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.common.ui.home.BelleSelectBar;

public final class BelleSelectBarClickListener
    implements android.view.View.OnClickListener
{

    final BelleSelectBar bar;
    private final int index;

    public BelleSelectBarClickListener(BelleSelectBar belleselectbar, int i)
    {
        bar = belleselectbar;
        index = i;
    }

    @Override
    public final void onClick(View view)
    {
        BelleSelectBar.notifySelected(bar, index);
    }
}
