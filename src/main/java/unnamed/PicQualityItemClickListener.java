/*
 * Row click handler for one picture-quality position: it writes the position to the dialog's
 * quality field, marks that row selected and redraws the list, without saving anything.
 */
package unnamed;

import android.view.View;

final class PicQualityItemClickListener implements View.OnClickListener {
    final PicQualityAdapter adapter;
    private final int position;

    PicQualityItemClickListener(PicQualityAdapter qualityAdapter, int i) {
        super();
        adapter = qualityAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        adapter.dialog.quality = position;
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
    }
}
