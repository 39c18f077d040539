/*
 * Runnable that LoadingView posts to its inflated layout during construction; it keeps a reference
 * to that view.
 */
package unnamed;

final class LoadingViewPostRunnable
  implements Runnable
{
  final LoadingView owner;

  LoadingViewPostRunnable(LoadingView loadingView)
  {
    owner = loadingView;
  }

  @Override
  public final void run() {
  }
}
