/*
 * Forwards download results from the worker thread to the updater's Handler as empty messages, 0
 * for success and 1 for failure.
 */
package unnamed;

final class HandlerDownloadCallback implements DownloadCallback
{
    final AppUpdater updater;

    HandlerDownloadCallback(AppUpdater updater)
    {
        this.updater = updater;
    }

    @Override
    public final void onSuccess()
    {
        updater.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onFailure()
    {
        updater.handler.sendEmptyMessage(1);
    }
}
