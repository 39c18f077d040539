/*
 * Supplies the 16 interval rows of AutoSetDialog, one per entry in timeLabelIds, and shows a
 * checked radio image on the row whose position equals the selected index. Each row gets its own
 * AutoSetItemClickListener that carries its position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wallpaperex.R;

final class AutoSetAdapter extends AutoSetBaseAdapter {
	final AutoSetDialog dialog;

	AutoSetAdapter(AutoSetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final int getCount() {
		// Fixed at 16 to match the length of timeLabelIds; a larger count would index past that
		// array in getView.
		return 16;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final void setSelectedIndex(int value) {
		super.setSelectedIndex(value);
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		RelativeLayout layout = (RelativeLayout) this.dialog.inflater.inflate(R.layout.auto_change_time_select_item, null);
		TextView textViewTime = ((TextView) layout.findViewById(R.id.time));
		textViewTime.setText(this.dialog.timeLabelIds[position]);
		// Copies the dialog's selectedIndex into the base adapter before the position check below,
		// so a choice made by the item listener shows after notifyDataSetChanged.
		super.setSelectedIndex(this.dialog.selectedIndex);
		ImageView imageViewCheck = (ImageView) layout.findViewById(R.id.image_check);
		if (position == this.selectedIndex) {
			imageViewCheck.setImageResource(R.drawable.image_more_radiobutton_checked);
		} else {
			imageViewCheck.setImageResource(R.drawable.image_more_radiobutton);
		}
		layout.setOnClickListener(new AutoSetItemClickListener(this, position));
		return layout;
	}
}
