package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The app drawer's list of applications, each shown with its icon above its label.
 */
public final class AppsAdapter extends ArrayAdapter {
    /**
     * The applications in the last chosen order; cleared when the sort order changes, so the next
     * sort builds it again.
     */
    public static ArrayList sortedCache;
    private final LayoutInflater inflater;

    public AppsAdapter(Context context, ArrayList apps) {
        super(context, 0, apps);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShortcutInfo info = (ShortcutInfo) getItem(position);
        View view = convertView != null ? convertView : inflater.inflate(LayoutIds2.application_boxed, parent, false);
        if (!info.filtered) {
            info.icon = IconUtilities.createIcon(info.icon, getContext());
            info.filtered = true;
        }
        TextView tv = (TextView) view;
        tv.setCompoundDrawablesWithIntrinsicBounds(null, info.icon, null, null);
        tv.setText(info.title);
        tv.setTag(info);
        return view;
    }
}
