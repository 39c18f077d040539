/*
 * Posted by MenuDismissClickListener; when run, it dismisses that listener's popup.
 */
package unnamed;

final class DismissRunnable
  implements Runnable
{
  final MenuDismissClickListener owner;

  DismissRunnable(MenuDismissClickListener listener)
  {
    owner = listener;
  }

  @Override
  public final void run() {
    owner.popup.dismiss();
  }
}
