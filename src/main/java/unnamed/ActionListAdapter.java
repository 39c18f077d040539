/*
 * Supplies a fixed list of six actions to a list view. The constructor builds every ActionItem at
 * once from the launcher's resources. getView reuses a passed-in row or inflates a new one, then
 * fills it with the item's label, its icon on the left and the launcher's custom typeface when
 * there is one. Item ids are equal to positions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {
    private final ArrayList items;
    private final LayoutInflater inflater;
    private Typeface typeface;

    public ActionListAdapter(Launcher launcher) {
        super();
        this.items = new ArrayList();
        this.typeface = null;
        // The launcher may return no typeface; null makes getView keep the row's default font.
        this.typeface = launcher.getCustomTypeface();
        this.inflater = (LayoutInflater)launcher.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources resources = launcher.getResources();
        // Rows keep the order in which they are added, and the last argument sets the action type,
        // which here matches each row's position from 0 to 5.
        this.items.add(new ActionItem(this, resources, StringResourceIds.launcher_actions, DrawableIds.all_apps_button, 0));
        this.items.add(new ActionItem(this, resources, StringResourceIds.group_shortcuts, DrawableIds.ic_launcher_shortcut, 1));
        this.items.add(new ActionItem(this, resources, StringResourceIds.pref_label_shirtcuts, DrawableIds.ic_launcher_shortcut, 2));
        this.items.add(new ActionItem(this, resources, StringResourceIds.group_widgets, DrawableIds.ic_launcher_appwidget, 3));
        this.items.add(new ActionItem(this, resources, StringResourceIds.group_live_folders, DrawableIds.ic_launcher_add_folder, 4));
        this.items.add(new ActionItem(this, resources, StringResourceIds.group_wallpapers, DrawableIds.ic_launcher_wallpaper, 5));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem item = (ActionItem)this.getItem(position);
        View itemView = convertView;
        if(convertView == null) {
            itemView = this.inflater.inflate(LayoutIds2.add_list_item, parent, false);
        }

        // The inflated layout's root must be a TextView for this cast to work. The row is tagged
        // with its ActionItem, so code that holds only the view can get the item back.
        TextView textView;
        (textView = (TextView)itemView).setTag(item);
        textView.setText(item.label);
        textView.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        if(this.typeface != null) {
            textView.setTypeface(this.typeface);
        }

        return itemView;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }
}
