/*
 * Abstract contract whose methods take fragments, container view IDs and tags, and mostly return z
 * so calls can be chained; c and d return ints.
 */
package unnamed;

import android.support.v4.app.Fragment;

public abstract class z
{
	public abstract z a(int containerViewId, Fragment fragment);

	public abstract z a(Fragment fragment);

	public abstract z a();

	public abstract z b();

	public abstract z a(int containerViewId, Fragment fragment, String tag);
	public abstract z b(int containerViewId, Fragment fragment, String tag);
	public abstract z b(Fragment fragment);
	public abstract int c();
	public abstract int d();
}
