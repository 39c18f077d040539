/*
 * Handles a tap on one interval row. It rebuilds the config as the enabled value, "_", and that
 * row's label, records the index, refreshes the list, saves, and closes the dialog.
 */
package unnamed;

import android.view.View;

final class AutoSetItemClickListener implements View.OnClickListener {
	final AutoSetAdapter adapter;
	private final int position;

	AutoSetItemClickListener(AutoSetAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Choosing a row always enables auto change and drops any fields after the label.
		this.adapter.dialog.selection = this.adapter.dialog.enabledValue
				+ this.adapter.dialog.separator
				+ this.adapter.dialog.context.getResources().getString(
						this.adapter.dialog.timeLabelIds[position]);
		this.adapter.dialog.selectedIndex = position;
		this.adapter.setSelectedIndex(this.adapter.dialog.selectedIndex);
		this.adapter.notifyDataSetChanged();
		this.adapter.dialog.saveConfig();

		// 选择之后隐藏
		if (this.adapter.dialog.shownDialog != null
				&& this.adapter.dialog.shownDialog.isShowing()) {
			this.adapter.dialog.shownDialog.dismiss();
		}
	}
}
