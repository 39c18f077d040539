/*
 * Routes an item click to the listener stored at the item's id, then calls the menu's dismiss
 * listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class OptionItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OptionMenuView owner;

  OptionItemClickListener(OptionMenuView menuView)
  {
    owner = menuView;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // Ids outside the listener list are ignored entirely; a null listener at a valid id still
    // triggers the dismiss.
    if ((id >= 0L) && (id < owner.listeners.size())) {
      View.OnClickListener listener = (View.OnClickListener)owner.listeners.get((int)id);
      if (listener != null)
        listener.onClick(view);
      if (owner.dismissListener != null)
        owner.dismissListener.onClick(view);
    }
  }
}
