/*
 * Holds the platform name, id and tag attributes as one array.
 */
package unnamed;

final class ViewTagAttrs
{
	public static final int[] attrs = {
		android.R.attr.name,
		android.R.attr.id,
		android.R.attr.tag
	};
}
