/*
 * ViewFinder that resolves ids against its owning BaseActivity with findViewById, which yields
 * null when no view has the id.
 */
package unnamed;

import android.view.View;

final class LayoutViewFinder
    implements ViewFinder
{

    final BaseActivity owner;

    LayoutViewFinder(BaseActivity baseActivity)
    {
        owner = baseActivity;
    }

    @Override
    public final View findView(int i)
    {
        return owner.findViewById(i);
    }
}
