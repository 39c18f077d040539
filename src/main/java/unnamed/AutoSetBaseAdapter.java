package unnamed;

import android.widget.BaseAdapter;

/**
 * A list adapter of choices with one selected row, which shows a check mark.
 */
abstract class AutoSetBaseAdapter extends BaseAdapter {
	protected int selectedIndex;

	public void setSelectedIndex(int value) {
		this.selectedIndex = value;
	}
}
