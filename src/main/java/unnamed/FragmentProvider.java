/*
 * Abstract lookup of fragments by id or tag, plus a presence check and a transaction accessor.
 */
package unnamed;

import android.support.v4.app.Fragment;

public abstract class FragmentProvider {
    public abstract boolean hasFragments();
    public abstract z getFragmentTransaction();
    public abstract Fragment getFragment(int id);
    public abstract Fragment getFragmentByTag(String tag);
}
