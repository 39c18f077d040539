/*
 * Plain holder pairing a tab's title with its fragment class, arguments and instance.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class TabInfo
{

	public Bundle arguments;
	public Fragment fragment;

	public String title;
	public Class clazz;

}
