/*
 * Hides and shows the dock and the top and bottom bars when the launcher reports visibility
 * changes.
 */
package unnamed;

import android.view.View;

final class BarVisibilityController implements VisibilityListener {
    final Launcher launcher;

    BarVisibilityController(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void hide() {
        launcher.dockView.setVisibility(View.GONE);
        // INVISIBLE keeps the bars' layout space; the bars are touched only when the top bar is
        // currently visible.
        if (launcher.topBarView.getVisibility() == View.VISIBLE) {
            this.launcher.topBarView.setVisibility(View.INVISIBLE);
            this.launcher.bottomBarView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void show() {
        // The dock returns only when displayMode is not 0; the bars return only while enabled and
        // no drag is running.
        if (launcher.displayMode != 0) {
            launcher.dockView.setVisibility(View.VISIBLE);
        }
        if ((launcher.barsEnabled) && (!launcher.isDragging())) {
            this.launcher.topBarView.setVisibility(View.VISIBLE);
            this.launcher.bottomBarView.setVisibility(View.VISIBLE);
        }
    }
}
