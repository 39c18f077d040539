/*
 * Keeps an AllAppsSlidingView in step with its adapter. onInvalidated marks the data as changed,
 * sets the item count to zero and, for adapters with stable ids, saves the view's state. A later
 * onChanged recounts items and pages and updates the page indicator and marker. It restores that
 * saved state once, when the list goes from empty to non-empty.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;

import com.android.launcher.AllAppsSlidingView;

public final class AllAppsDataObserver extends DataSetObserver {
    /**
     * State saved by onInvalidated; it is kept until one restore in onChanged uses it and clears
     * it.
     */
    private Parcelable savedState;
    final AllAppsSlidingView view;

    public AllAppsDataObserver(AllAppsSlidingView view) {
        super();
        this.savedState = null;
        this.view = view;
    }

    @Override
    public final void onChanged() {
        this.view.dataChanged = true;
        this.view.oldItemCount = this.view.itemCount;
        // oldItemCount keeps the earlier count so the restore check below can spot a change from
        // empty to filled.
        this.view.itemCount = this.view.getAdapter().getCount();
        AllAppsSlidingView.setTotalPages(this.view, this.view.getPageCount());
        AllAppsSlidingView.getPageIndicator(this.view).setItems(AllAppsSlidingView.getTotalPages(this.view));
        AllAppsSlidingView.getPageMarker(this.view).setItems(AllAppsSlidingView.getTotalPages(this.view));
        // Jump back to the first page when the current one no longer exists
        if(AllAppsSlidingView.getTotalPages(this.view) - 1 < AllAppsSlidingView.getCurrentPage(this.view)) {
            // Example: with 3 pages left (0 to 2) and current page 3, 2 < 3 holds, so scrolling,
            // the current and target page, the indicator and the marker all go back to page 0.
            this.view.scrollTo(0, 0);
            AllAppsSlidingView.resetCurrentPage(this.view);
            AllAppsSlidingView.resetTargetPage(this.view);
            AllAppsSlidingView.getPageIndicator(this.view).setCurrentItem(0);
            AllAppsSlidingView.getPageMarker(this.view).setCurrentItem(0);
            AllAppsSlidingView.checkFocus(this.view);
            AllAppsSlidingView.resetPageLayout(this.view);
            this.view.firstPosition = 0;
        }

        // The restore runs only when saved state exists and the count went from 0 to above 0.
        // Clearing savedState afterwards makes it apply once.
        if(this.view.getAdapter().hasStableIds() && this.savedState != null && this.view.oldItemCount == 0 && this.view.itemCount > 0) {
            AllAppsSlidingView.restoreState(this.view, this.savedState);
            this.savedState = null;
        }

        AllAppsSlidingView.checkFocus(this.view);
        this.view.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        this.view.dataChanged = true;
        if(this.view.getAdapter().hasStableIds()) {
            this.savedState = AllAppsSlidingView.saveState(this.view);
        }

        this.view.oldItemCount = this.view.itemCount;
        this.view.itemCount = 0;
        AllAppsSlidingView.handleDataInvalidated(this.view);
    }
}
