/*
 * Switches the owning ThemeMainFragment to tab 1, which holds the online themes fragment.
 */
package unnamed;

import android.view.View;

final class OnlineTabClickListener implements View.OnClickListener {

    final ThemeMainFragment outer;

    OnlineTabClickListener(ThemeMainFragment thememainfragment) {
        outer = thememainfragment;
    }

    @Override
    public final void onClick(View v) {
        outer.selectTab(1);
    }
}
