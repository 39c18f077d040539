/*
 * Runnable that calls refresh() on its MenuHost when run.
 */
package unnamed;

final class MenuRefreshRunnable
  implements Runnable
{
  final MenuHost owner;

  MenuRefreshRunnable(MenuHost host)
  {
    owner = host;
  }

  @Override
  public final void run() {
    owner.refresh();
  }
}
