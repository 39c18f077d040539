package unnamed;

import com.android.launcher.AllAppsSlidingView;

/**
 * A delayed action on the drawer that only acts in the window it was posted from: a press that
 * outlives a detach of the drawer is dropped.
 */
public class ItemPressTask {
    private final AllAppsSlidingView view;
    private int originalAttachCount;

    ItemPressTask(AllAppsSlidingView view, byte unused) {
        this.view = view;
    }

    public final void rememberWindowAttachCount() {
        originalAttachCount = AllAppsSlidingView.attachCountOf(view);
    }

    public final boolean isSameWindow() {
        return view.hasWindowFocus() && AllAppsSlidingView.attachCountOf(view) == originalAttachCount;
    }
}
