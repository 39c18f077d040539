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
        if (!launcher.appsView.limitReached && position == launcher.appsView.getCount() - 1) {
            // The new screen is appended last, and a blank list entry is added for it.
            workspace.addScreen(workspace.getChildCount());
            launcher.appsView.addItem("", true);
        } else {
            // Other positions serve directly as the screen index and the indicator page.
            Launcher.access$3400(launcher, position);
            launcher.pageIndicator.setCurrentPage(position);
        }
    }
}
