/*
 * Mutable record pairing a tag and tab index with the fragment class to create and the fragment
 * instance currently in use, if any.
 */
package unnamed;

import android.support.v4.app.Fragment;

public final class FragmentTag{
	
	final Class fragmentClass;
	
	public Fragment fragment = null;
	
	public int index;
	
	final String tag;
	
	public FragmentTag(int index, String tag, Class fragmentClass){
		this.index = index;
		this.tag = tag;
		this.fragmentClass = fragmentClass;
	}
}
