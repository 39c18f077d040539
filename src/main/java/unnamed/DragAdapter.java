package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.launcher.CellLayout;
import com.android.launcher.Workspace;

import java.util.ArrayList;

/**
 * The screen manager's entries: a preview of each desktop screen in the desktop's order, then an
 * entry that adds a screen. Dragging an entry to another place moves its screen there; an empty
 * screen can be deleted. The order and count are saved with the items' rows.
 */
public final class DragAdapter extends BaseAdapter {
    /** At most nine screens. */
    static final int MAX_SCREENS = 9;
    /** The add entry stays last. */
    public boolean lastItemMovable = false;
    public boolean limitReached;
    public final Handler handler = new Handler();
    final Launcher launcher;
    private final Workspace workspace;
    /** The screens in the order shown, and their previews (null for a new, blank one). */
    private final ArrayList screens = new ArrayList();
    private final ArrayList previews = new ArrayList();
    private final ArrayList labels = new ArrayList();
    private int hidePosition = -1;
    private boolean showDrop = true;

    public DragAdapter(Launcher launcher, ArrayList bitmaps) {
        this.launcher = launcher;
        this.workspace = launcher.workspace;
        for (int i = 0; i < workspace.getChildCount(); i++) {
            screens.add(workspace.getScreen(i));
            previews.add(bitmaps.get(i));
            labels.add(String.valueOf(i + 1));
        }
        limitReached = screens.size() >= MAX_SCREENS;
    }

    @Override
    public final int getCount() {
        return screens.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        return position < screens.size() ? screens.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(launcher).inflate(LayoutIds2.screen_edit_item, parent, false);
        ImageView preview = (ImageView) view.findViewById(ResourceIds2.screen_preview);
        View home = view.findViewById(ResourceIds2.screen_home);
        View delete = view.findViewById(ResourceIds2.screen_delete);
        if (position == screens.size()) {
            preview.setImageResource(DrawableIds.screen_edit_add_screen);
            view.setContentDescription(launcher.getString(StringResourceIds.ccm_add));
            home.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            view.setVisibility(limitReached ? View.INVISIBLE : View.VISIBLE);
            return view;
        }
        Bitmap bitmap = (Bitmap) previews.get(position);
        if (bitmap != null) {
            preview.setImageBitmap(bitmap);
        }
        view.setContentDescription((String) labels.get(position));
        home.setVisibility(screens.get(position) == workspace.getScreen(workspace.getDefaultScreen()) ? View.VISIBLE : View.GONE);
        // Only an empty screen can go, and never the last one.
        boolean removable = ((CellLayout) screens.get(position)).isEmpty() && screens.size() > 1;
        delete.setVisibility(removable ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new ScreenDeleteListener(this, position));
        if (!showDrop && position == hidePosition) {
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /** A new screen was added last on the desktop: its entry goes before the add entry. */
    public final void addItem(String label, boolean blank) {
        screens.add(workspace.getScreen(workspace.getChildCount() - 1));
        previews.add(null);
        labels.add(blank ? String.valueOf(screens.size()) : label);
        limitReached = screens.size() >= MAX_SCREENS;
        GridSettings.setScreenCount(launcher, workspace.getChildCount());
        notifyDataSetChanged();
    }

    /** Deletes the (empty) screen of the entry; the screens after it move down one. */
    final void removeItem(int position) {
        CellLayout home = workspace.getScreen(workspace.getDefaultScreen());
        screens.remove(position);
        previews.remove(position);
        labels.remove(position);
        workspace.removeScreen(position);
        limitReached = screens.size() >= MAX_SCREENS;
        GridSettings.setScreenCount(launcher, workspace.getChildCount());
        applyOrder(home);
        notifyDataSetChanged();
    }

    /** The entry being dragged is hidden (false) or shown again (true). */
    public final void showDropItem(boolean show) {
        showDrop = show;
    }

    final void setHidePosition(int position) {
        hidePosition = position;
    }

    /** Moves the entry at from to the place to, the entries between shift by one. */
    final void exchange(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= screens.size() || to >= screens.size()) {
            return;
        }
        screens.add(to, screens.remove(from));
        previews.add(to, previews.remove(from));
        labels.add(to, labels.remove(from));
        hidePosition = to;
        notifyDataSetChanged();
    }

    /**
     * Puts the desktop's screens in the entries' order; the items of each screen that moved get
     * its new number in their rows.
     */
    public final void onDropComplete() {
        applyOrder(workspace.getScreen(workspace.getDefaultScreen()));
    }

    /** The home screen stays the default screen wherever it goes; a deleted one passes it on. */
    private void applyOrder(CellLayout home) {
        for (int i = 0; i < screens.size(); i++) {
            CellLayout layout = (CellLayout) screens.get(i);
            if (workspace.getChildAt(i) != layout) {
                workspace.removeView(layout);
                workspace.addView(layout, i);
            }
        }
        for (int i = 0; i < workspace.getChildCount(); i++) {
            CellLayout layout = workspace.getScreen(i);
            new WorkspaceItemRunnable(workspace, layout.getChildCount(), layout, i).run();
        }
        int index = workspace.indexOfChild(home);
        workspace.setDefaultScreen(index >= 0 ? index : Math.min(workspace.getDefaultScreen(), workspace.getChildCount() - 1));
        GridSettings.setDefaultScreen(launcher, workspace.getDefaultScreen());
        workspace.setCurrentScreen(workspace.getCurrentScreen());
    }
}
