package unnamed;

import android.view.View;

/**
 * Looks a view up by its id.
 */
interface ViewFinder {
    View findView(int id);
}
