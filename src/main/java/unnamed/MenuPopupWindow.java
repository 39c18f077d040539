/*
 * A full-screen popup wrapping either an OptionMenuView or a plain view. Each constructor makes
 * its view focusable in touch mode and installs a touch listener that dismisses the popup on any
 * touch. installDismissListeners() later swaps these for listeners that return false without
 * dismissing.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class MenuPopupWindow extends PopupWindow
{
  private OptionMenuView menuView = null;
  private View anchorView = null;

  public MenuPopupWindow(OptionMenuView menu) {
    super(menu, -1, -1);
    menuView = menu;
    menuView.setFocusableInTouchMode(true);
    menuView.setOnTouchListener(new MenuTouchDismissListener(this));
    // The menu's dismiss listener runs after any item click, so choosing an item also closes the
    // popup.
    menuView.setDismissListener(new MenuDismissClickListener(this));
  }

  public MenuPopupWindow(View view)
  {
    super(view, -1, -1);
    anchorView = view;
    anchorView.setFocusableInTouchMode(true);
    anchorView.setOnTouchListener(new ViewTouchDismissListener(this));
  }

  public final void installDismissListeners()
  {
    if (menuView != null) {
      menuView.setOnTouchListener(new ConsumeTouchListener(this));
    }
    if (anchorView != null)
      anchorView.setOnTouchListener(new PassTouchListener(this));
  }

  public final OptionMenuView getMenuView()
  {
    return menuView;
  }
}
