/*
 * List adapter for the picture-quality dialog with three fixed rows, high, standard and default,
 * at positions 0, 1 and 2, which are the quality values the dialog stores. Each row shows a
 * checked radio image when its position equals the selected index and gets a
 * PicQualityItemClickListener for its own position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wallpaperex.R;

final class PicQualityAdapter extends AutoSetBaseAdapter {
    final PicQualityDialog dialog;
    final String qualityItems[];

    PicQualityAdapter(PicQualityDialog dialog) {
        super();
        this.dialog = dialog;
        // The order here defines the quality number; position 2 is also the value the dialog reads
        // when none is stored.
        qualityItems = (new String[]{
                dialog.context.getResources().getString(R.string.moreview_picquality_item_gaoqing),
                dialog.context.getString(R.string.moreview_picquality_item_biaozhun),
                dialog.context.getString(R.string.moreview_picquality_item_moren)});
    }

    @Override
    public final int getCount() {
        return qualityItems.length;
    }

    /**
     * getItem and getItemId return null and 0 because getView reads labels straight from
     * qualityItems.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Resets the selection from dialog.quality for every row, so the dialog's field, not the
        // adapter's own index, decides which row is checked.
        super.setSelectedIndex(dialog.quality);
        // Inflates a new row on each call; convertView is not reused.
        RelativeLayout layout = (RelativeLayout) dialog.inflater.inflate(R.layout.auto_change_time_select_item, null);
        ((TextView) layout.findViewById(R.id.time)).setText(qualityItems[position]);
        ImageView image = (ImageView) layout.findViewById(R.id.image_check);
        if (position == selectedIndex) {
            image.setImageResource(R.drawable.image_more_radiobutton_checked);
        } else {
            image.setImageResource(R.drawable.image_more_radiobutton);
        }
        layout.setOnClickListener(new PicQualityItemClickListener(this, position));
        return layout;
    }

    @Override
    public final void setSelectedIndex(int selectedIndex) {
        super.setSelectedIndex(selectedIndex);
    }
}
