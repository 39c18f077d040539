/*
 * Drives the all-apps view's open and close transition. onProgress sets the transition value in
 * proportion to progress. onStep either hides the view and tells the workspace that all-apps
 * closed, or finishes opening and shows the page indicator and marker.
 */
package unnamed;

import android.view.View;

import com.android.launcher.AllAppsSlidingView;

public final class AllAppsPageListener implements ProgressListener {
    final AllAppsSlidingView view;

    public AllAppsPageListener(AllAppsSlidingView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onStep(int state) {
        switch(state) {
            // State 2 hides the view, any other state shows it fully
            case 2:
                this.view.setVisibility(View.GONE);
                AllAppsSlidingView.getLauncher(this.view).getWorkspace().onAllAppsClosed();
                return;
            default:
                // Finishing the open pins the transition value to its maximum, so the view ends
                // fully open whatever the last progress value was.
                AllAppsSlidingView.onOpenFinished(this.view);
                AllAppsSlidingView.getPageIndicator(this.view).setVisibility(View.VISIBLE);
                AllAppsSlidingView.getPageMarker(this.view).show();
                AllAppsSlidingView.setTransitionValue(this.view, AllAppsSlidingView.getMaxTransitionValue(this.view));
        }
    }

    @Override
    public final void onProgress(float progress) {
        // Example: a maximum of 200 and progress 0.25 give 50; the int cast drops any fraction.
        AllAppsSlidingView.setTransitionValue(this.view, (int)((float)AllAppsSlidingView.getMaxTransitionValue(this.view) * progress));
    }
}
