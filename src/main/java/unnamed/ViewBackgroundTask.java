/*
 * Runnable that, when run, sets the view's background to the owner's dock bar drawable, loaded
 * from the theme active at run time rather than when the task was created.
 */
package unnamed;

import android.view.View;

final class ViewBackgroundTask implements Runnable {
    final LauncherTheme owner;
    private final View view;

    ViewBackgroundTask(LauncherTheme themeInstance, View taskView) {
        this.owner = themeInstance;
        this.view = taskView;
    }

    @Override
    public final void run() {
        this.owner.setViewBackground(this.view,
                this.owner.loadDrawable(this.owner.getDockBar()));
    }
}
