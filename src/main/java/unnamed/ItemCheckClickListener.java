/*
 * Row click handler for AppSelectAdapter. It toggles the row's checkbox and keeps the adapter's
 * selectedItems and the AllAppListActivity footer in step.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.baidu.launcherex.app.AllAppListActivity;

final class ItemCheckClickListener implements View.OnClickListener {
    final AppSelectAdapter adapter;
    
    private final View itemView;
    private final Integer position;
	
    ItemCheckClickListener(final AppSelectAdapter adapter, final View itemView, final Integer position) {
    	this.adapter = adapter;
    	this.itemView = itemView;
    	this.position = position;
    }

	@Override
	public final void onClick(final View v) {
		CheckBox c = (CheckBox) itemView.findViewById(ResourceIds2.all_application_check);
		// The box is flipped first, then its new state decides whether the position is added or
		// removed.
		c.setChecked(!c.isChecked());
		if (c.isChecked()) {
			// At the limit the flip is undone and a toast is shown, so the list never grows past
			// maxSelected.
			if (adapter.selectedItems.size() >= adapter.maxSelected) {
                CommonUtils.showToast(adapter.context, StringResourceIds.all_applications_list_toast_noplace);
                c.setChecked(false);
			} else {
				adapter.selectedItems.add(position);
				// The footer is enabled on the 0-to-1 transition and disabled on 1-to-0. This
				// casts the adapter's context, so that context must be an AllAppListActivity.
				if (adapter.selectedItems.size() == 1) {
                    ((AllAppListActivity) adapter.context).setFooterEnabled(true);
                }
			}
		} else {
			// position is an Integer, so remove(Object) drops that value, not the element at that
			// index.
			adapter.selectedItems.remove(position);
			if (adapter.selectedItems.size() == 0) {
                ((AllAppListActivity) adapter.context).setFooterEnabled(false);
            }
		}
	}
}
