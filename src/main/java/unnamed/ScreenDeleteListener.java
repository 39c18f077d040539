package unnamed;

import android.view.View;

/** The delete button of an empty screen's entry in the screen manager. */
final class ScreenDeleteListener implements View.OnClickListener {
    private final DragAdapter adapter;
    private final int position;

    ScreenDeleteListener(DragAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.removeItem(position);
    }
}
