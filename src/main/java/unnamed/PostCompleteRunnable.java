/*
 * Second hop after a copy: run on the controller's handler, it forwards the added screen count and
 * replace flag to CopyCompleteRunnable via uiPoster.postToUiThread.
 */
package unnamed;

final class PostCompleteRunnable implements Runnable {
	final HomeCopyTask task;
	private final int added;
    private final boolean replace;
    PostCompleteRunnable(HomeCopyTask task, int count, boolean replace) {
        this.task = task;
        this.added = count;
        this.replace = replace;
    }
    public final void run() {
        task.workspace.uiPoster.postToUiThread(new CopyCompleteRunnable(this, added, replace));
    }
}
