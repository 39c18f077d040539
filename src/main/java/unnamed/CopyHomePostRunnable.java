/*
 * Runs on the copy worker thread and only hands creation of the progress dialog to the UI thread.
 */
package unnamed;

final class CopyHomePostRunnable implements Runnable {

    final CopyHomeController owner;

    CopyHomePostRunnable(CopyHomeController controller) {
        owner = controller;
    }

    @Override
    public final void run() {
        owner.uiPoster.postToUiThread(new CopyHomeProgressRunnable(this));
    }
}
