/*
 * List adapter for checkable rows, where each row is a Map whose values are copied into the row's
 * views. fromKeys and toIds are parallel arrays: the value under fromKeys[i] goes to the view with
 * id toIds[i], as a background drawable for an ImageView or as text for a TextView. Checked state
 * lives in selectedItems as Integer row positions, which ItemCheckClickListener updates while
 * enforcing maxSelected. addAll grows data but not count, so setCount must follow before new rows
 * show.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public final class AppSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List data;
	private int layoutResource;
	private String[] fromKeys;
	private int[] toIds;
	Context context;
	/**
	 * Upper bound on selectedItems.size(), checked by ItemCheckClickListener before it adds a
	 * position.
	 */
	int maxSelected;
	/**
	 * Holds Integer row positions, not row objects, and is the same list passed to the
	 * constructor.
	 */
	List selectedItems;
	/**
	 * Rows shown: the items held at construction, grown by setCount as pages arrive; rows index
	 * data, so it must not exceed data.size().
	 */
	private int count;

	public AppSelectAdapter(final Context context, final List data, final int layoutResource, final String[] fromKeys,
			final int[] toIds, final int maxselect, final List items) {
		inflater = LayoutInflater.from(context);
		this.data = data;
		this.layoutResource = layoutResource;
		this.fromKeys = fromKeys;
		this.toIds = toIds;
		this.context = context;
		maxSelected = maxselect;
		selectedItems = items;
		count = data.size();
	}

	@Override
	public final int getCount() {
		return this.count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	@Override
	public final Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public final void addAll(List datalist) {
		for (Object map : datalist) {
			this.data.add(map);
		}
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		// Boxed once so the same Integer serves the contains check and the click listener, where
		// List.remove(Object) removes by value rather than by index.
		final Integer p = Integer.valueOf(position);
		if (convertView == null) {
			convertView = inflater.inflate(layoutResource, null);
		}
		CheckBox checkbox = (CheckBox) convertView.findViewById(ResourceIds2.all_application_check);
        checkbox.setChecked(selectedItems.contains(p));
		for (int i = 0; i < fromKeys.length; i++) {
			if (convertView.findViewById(toIds[i]) instanceof ImageView) {
				ImageView imlmageView = (ImageView) convertView.findViewById(toIds[i]);
				imlmageView.setBackgroundDrawable((Drawable) ((Map) this.data.get(position)).get(fromKeys[i]));
			} else if (convertView.findViewById(toIds[i]) instanceof TextView) {
				TextView textview = (TextView) convertView.findViewById(toIds[i]);
				textview.setText((String) ((Map) this.data.get(position)).get(fromKeys[i]));
			}
		}
		View view = convertView;
		// A new listener is attached on every bind, so a recycled view always toggles the position
		// it currently shows.
		view.setOnClickListener(new ItemCheckClickListener(this, view, p));
		return view;
	}
}
