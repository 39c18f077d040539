/*
 * Switches the owning ThemeMainFragment to tab 0, which holds the local themes fragment.
 */
package unnamed;

import android.view.View;

final class LocalTabClickListener implements View.OnClickListener {

    final ThemeMainFragment outer;

    LocalTabClickListener(ThemeMainFragment thememainfragment) {
        outer = thememainfragment;
    }

    @Override
    public final void onClick(View v) {
        outer.selectTab(0);
    }
}
