/*
 * Click handler for a list of screens. While the adapter's limit is not reached, the final entry
 * appends a new workspace screen and a matching adapter entry. Every other entry shows that screen
 * and moves the page indicator to it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.launcher.Workspace;

final class WorkspaceItemClickListener implements AdapterView.OnItemClickListener {
    final Launcher launcher;
    private final Workspace workspace;

    WorkspaceItemClickListener(Launcher launcher, Workspace workspace) {
        this.launcher = launcher;
        this.workspace = workspace;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long itemId) {
        // The last entry adds a new screen unless the limit is reached
        if (!launcher.screenAdapter.limitReached && position == launcher.screenAdapter.getCount() - 1) {
            // The new screen goes at index getChildCount(), after all existing screens, and the
            // adapter gets an entry with an empty string.
            workspace.addScreen(workspace.getChildCount());
            launcher.screenAdapter.addItem("", true);
        } else {
            // Once the limit is reached, the final position is also handled as an ordinary screen
            // index.
            launcher.showScreen(position);
            launcher.pageIndicator.setCurrentItem(position);
        }
    }
}
