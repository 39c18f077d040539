/*
 * Menu dismiss listener whose click posts a DismissRunnable through CommonUtils.postToMainThread
 * instead of dismissing at once.
 */
package unnamed;

import android.view.View;

final class MenuDismissClickListener
  implements View.OnClickListener
{
  final MenuPopupWindow popup;

  MenuDismissClickListener(MenuPopupWindow popupWindow)
  {
    popup = popupWindow;
  }

  @Override
  public final void onClick(View view) {
    CommonUtils.postToMainThread(new DismissRunnable(this));
  }
}
