/*
 * An option menu built from a layout that holds an AbsListView with id listView. Each item is a
 * map of text, icon, index and tip flag, and its click listener sits at the same position in a
 * parallel list. bindAdapter() must run before insertItem or removeItem, because both notify the
 * adapter; attachView() adds the inflated layout to this view. When the list is a GridView and no
 * fixed column count was set, every item change recomputes columns and rows, which
 * OptionViewBinder reads to choose the visible divider marks.
 */
package unnamed;

import com.baidu.wallpaperex.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class OptionMenuView extends RelativeLayout
{
  /**
   * Item maps keyed by the ccm_item_* names that bindAdapter maps to view ids; this list is the
   * adapter's data and must stay aligned with listeners.
   */
  private ArrayList<Map<String, Object>> items = new ArrayList();
  /**
   * Click listeners, indexed like items; OptionItemClickListener looks them up by item id.
   */
  ArrayList listeners = new ArrayList();
  AbsListView listView;
  private SimpleAdapter adapter;
  private boolean autoColumns = true;
  /**
   * Called after an item's own listener; MenuPopupWindow sets one that dismisses the popup.
   */
  View.OnClickListener dismissListener = null;
  private RelativeLayout.LayoutParams itemLayoutParams;
  private View rootView;
  private int itemLayout;
  /**
   * Grid column and row counts, read by OptionViewBinder to place the divider marks.
   */
  int columnCount;
  int rowCount;

  public OptionMenuView(Context context, int layoutId, int itemLayoutId)
  {
    super(context);
    itemLayout = itemLayoutId;
    LayoutInflater inflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
    itemLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
    rootView = inflater.inflate(layoutId, null);
    listView = ((AbsListView)rootView.findViewById(R.id.listView));
    listView.setOnItemClickListener(new OptionItemClickListener(this));
  }

  protected final void setDismissListener(View.OnClickListener listener) {
    dismissListener = listener;
  }

  public final void addParentRule(int verb) {
    // Adds a parent-alignment rule (-1 means true) to the params that attachView uses for the
    // root.
    itemLayoutParams.addRule(verb, -1);
  }

  /**
   * Fixes the column count and stops updateColumns from changing it; the list view must be a
   * GridView, or the cast throws.
   */
  public final void setColumn(int columns) {
    columnCount = columns;
    autoColumns = false;
    ((GridView)listView).setNumColumns(columnCount);
  }

  public final void setHeader(String header) {
    if (rootView != null)
      ((TextView)rootView.findViewById(R.id.title)).setText(header);
  }

  /**
   * Appends an item; the index is stored as given and is not checked against the item's position.
   */
  public final void addItemWithTip(int textResId, int iconResId, int index, View.OnClickListener listener, boolean showTip)
  {
    HashMap item = new HashMap();
    item.put("ccm_item_text", getContext().getText(textResId));
    item.put("ccm_item_icon", Integer.valueOf(iconResId));
    item.put("ccm_item_index", Integer.valueOf(index));
    item.put("ccm_item_is_show_tip", Boolean.valueOf(showTip));
    items.add(item);
    listeners.add(listener);
    updateColumns();
  }

  /**
   * Inserts at index and renumbers later items so each stored index matches its position. For
   * example, inserting at 1 into three items sets the shifted items to 2 and 3. Requires
   * bindAdapter() first, because it notifies the adapter.
   */
  public final void insertItem(int textResId, int iconResId, View.OnClickListener listener, int index)
  {
    HashMap item = new HashMap();
    item.put("ccm_item_text", getContext().getText(textResId));
    item.put("ccm_item_icon", Integer.valueOf(iconResId));
    item.put("ccm_item_index", Integer.valueOf(index));
    item.put("ccm_item_is_show_tip", Boolean.valueOf(false));
    items.add(index, item);
    for (int i = index + 1; i < items.size(); i++)
      ((Map)items.get(i)).put("ccm_item_index", Integer.valueOf(i));
    listeners.add(index, listener);
    adapter.notifyDataSetChanged();
    updateColumns();
  }

  /**
   * Items added this way store no index or tip flag; their Drawable icon is set directly by
   * OptionViewBinder.
   */
  public final void addItemWithDrawable(String text, Drawable icon, View.OnClickListener listener) {
    HashMap item = new HashMap();
    item.put("ccm_item_text", text);
    item.put("ccm_item_icon", icon);
    items.add(item);
    listeners.add(listener);
    updateColumns();
  }

  public final void bindAdapter() {
    // The item index feeds four divider-mark views, and OptionViewBinder interprets both the index
    // and the tip flag.
    adapter = new SimpleAdapter(getContext(), items, itemLayout, new String[] { "ccm_item_icon", "ccm_item_text", "ccm_item_is_show_tip", "ccm_item_index", "ccm_item_index", "ccm_item_index", "ccm_item_index" }, new int[] { R.id.ccm_item_icon, R.id.ccm_item_text, R.id.ccm_item_new_tip, R.id.ccm_item_right_top, R.id.ccm_item_right_bottom, R.id.ccm_item_top_left, R.id.ccm_item_top_right });
    adapter.setViewBinder(new OptionViewBinder(this));
    HomeLauncherUtils.setAdapterCompat(listView, adapter);
  }

  public final void attachView() {
    addView(rootView, itemLayoutParams);
  }

  public final void setListViewBackground(int resId) {
    listView.setBackgroundResource(resId);
  }

  /**
   * Removes the item and renumbers from index onward so stored indexes stay equal to positions.
   * Removing index 1 of four items renumbers the last two to 1 and 2. Requires bindAdapter()
   * first.
   */
  public final void removeItem(int index) {
    items.remove(index);
    for (int i = index; i < items.size(); i++)
      ((Map)items.get(i)).put("ccm_item_index", Integer.valueOf(i));
    listeners.remove(index);
    adapter.notifyDataSetChanged();
    updateColumns();
  }

  /**
   * True when any value in an item equals the resource's text under equals().
   */
  public final boolean hasItemWithText(int textResId) {
    for (Map item : items) {
      if (item.containsValue(getContext().getText(textResId)))
        return true;
    }
    return false;
  }

  // Lays the items out in two rows unless a fixed column count was set.
  private void updateColumns() {
    if ((autoColumns) && ((listView instanceof GridView))) {
      // Columns are half the item count rounded up; rows are the count divided by columns, rounded
      // up. 5 items give 3 columns and 2 rows, 1 item gives 1 and 1, and 0 items give 0 and 0.
      columnCount = (items.size() / 2);
      if (items.size() % 2 != 0)
        columnCount += 1;
      // The zero check keeps an empty menu from dividing by zero.
      rowCount = (columnCount == 0) ? 0 : (items.size() / columnCount);
      if (columnCount != 0 && items.size() % columnCount != 0)
        rowCount += 1;
      ((GridView)listView).setNumColumns(columnCount);
    }
  }

  /**
   * Changes only the stored map; the adapter is not notified here.
   */
  public final void setItemIcon(int index, int iconResId) {
    ((Map)items.get(index)).put("ccm_item_icon", Integer.valueOf(iconResId));
  }
}
