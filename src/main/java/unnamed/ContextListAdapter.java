/*
 * Base list adapter that holds an item list and a layout inflater for subclasses, which supply the
 * rows; count and item lookups go straight to the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ContextListAdapter extends BaseAdapter
{

	protected int selectedIndex;
	protected Context context;
	/**
	 * Kept by reference, not copied, so changes to the caller's list change getCount and getItem
	 * at once.
	 */
	protected ArrayList items;
	protected LayoutInflater inflater;
	protected View.OnClickListener itemClickListener;

	public ContextListAdapter(Context context1, ArrayList arraylist)
	{
		context = context1;
		items = arraylist;
		inflater = (LayoutInflater)context1.getSystemService("layout_inflater");
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int i)
	{
		return items.get(i);
	}

	@Override
	public long getItemId(int i)
	{
		// The position doubles as the id, so ids shift when items are added or removed.
		return i;
	}

	public final void setItemClickListener(View.OnClickListener onclicklistener)
	{
		itemClickListener = onclicklistener;
	}
}
