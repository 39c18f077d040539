/*
 * Holds one category cover; index is its display position, used for sorting.
 */
package unnamed;

public final class CoverInfo {
	int index;
	public String tagName;
	public int tagNo;
	public boolean hot;
	public boolean visible;
	public String objUrl;
	public int width;
	public int height;

	public CoverInfo() {
		tagName = "";
		visible = false;
	}
}
