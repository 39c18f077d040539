/*
 * Custom binding for OptionMenuView items. In a grid, an Integer value is the item's index and
 * sets the visibility of the four divider marks from the item's row and column. A Drawable is set
 * on an ImageView, and a true tip flag shows the tip view. Returning false leaves the value to
 * SimpleAdapter's default binding.
 */
package unnamed;

import com.baidu.wallpaperex.R;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

final class OptionViewBinder
  implements SimpleAdapter.ViewBinder
{
  final OptionMenuView owner;

  OptionViewBinder(OptionMenuView menuView)
  {
    owner = menuView;
  }

  @Override
  public final boolean setViewValue(View view, Object data, String text) {
    boolean bound = true;
    if (((data instanceof Integer)) && ((owner.listView instanceof GridView))) {
      // Divider marks are hidden on the outer edges of the grid.
      int index = ((Integer)data).intValue();
      // Row and column come from the index and the column count; with 3 columns, index 4 is row 1,
      // column 1.
      int column = index % owner.columnCount;
      int row = index / owner.columnCount;
      int viewId = view.getId();
      // Right-top mark shows unless the item is in the last column or the first row.
      if (viewId == R.id.ccm_item_right_top) {
        if ((column != owner.columnCount - 1) && (row != 0))
          view.setVisibility(View.VISIBLE);
        else
          view.setVisibility(View.INVISIBLE);
      } else if (viewId == R.id.ccm_item_right_bottom) {
        // Right-bottom mark shows unless the item is in the last column or the last row.
        if ((column != owner.columnCount - 1) && (row != owner.rowCount - 1))
          view.setVisibility(View.VISIBLE);
        else
          view.setVisibility(View.INVISIBLE);
      } else if (viewId == R.id.ccm_item_top_left) {
        // Top-left mark shows unless the item is in the first row or the first column.
        if ((row != 0) && (column != 0))
          view.setVisibility(View.VISIBLE);
        else
          view.setVisibility(View.INVISIBLE);
      } else if (viewId == R.id.ccm_item_top_right) {
        // Top-right mark shows only outside the first row and the last column. With 3 columns,
        // index 4 shows it and index 5 does not.
        if (row != 0) {
          view.setVisibility(View.VISIBLE);
          if (column != owner.columnCount - 1) {
            view.setVisibility(View.VISIBLE);
            return bound;
          }
        }
        view.setVisibility(View.INVISIBLE);
      } else {
        bound = false;
      }
    } else if (((view instanceof ImageView)) && ((data instanceof Drawable))) {
      ((ImageView)view).setImageDrawable((Drawable)data);
    } else if (((data instanceof Boolean)) && ((owner.listView instanceof GridView)))
    {
      // A false flag, or any view other than the tip, falls through to default binding.
      if (((Boolean)data).booleanValue() && (view.getId() == R.id.ccm_item_new_tip))
        view.setVisibility(View.VISIBLE);
      else
        bound = false;
    } else {
      bound = false;
    }
    return bound;
  }
}
