/*
 * Builds the drawer's list of groups once, at construction, from the model's desktop items at that
 * moment, and serves them to a list as plain text rows. The order is the "all" entry (id -1), then
 * each desktop folder in the model's order (its own id), then the "new" entry (id -3). Callers
 * tell entries apart by getItemId rather than by position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The drawer's groups to choose from: all applications, each desktop folder (its shortcuts are
 * the group), and a new group.
 */
public final class GroupAdapter extends BaseAdapter {
    private final Launcher launcher;
    private final ArrayList items = new ArrayList();

    GroupAdapter(Launcher launcher) {
        this.launcher = launcher;
        items.add(new GroupItem(GroupItem.ALL, launcher.getString(StringResourceIds.AppGroupAll)));
        ArrayList desktop = Launcher.model.getDesktopItems();
        for (int i = 0; i < desktop.size(); i++) {
            if (desktop.get(i) instanceof UserFolderInfo) {
                UserFolderInfo folder = (UserFolderInfo) desktop.get(i);
                // The folder's long id is narrowed to int to fit GroupItem, and its title goes
                // through String.valueOf.
                items.add(new GroupItem((int) folder.id, String.valueOf(folder.title)));
            }
        }
        items.add(new GroupItem(GroupItem.NEW, launcher.getString(StringResourceIds.AppGroupAdd)));
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return ((GroupItem) items.get(position)).id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its view and only gets new text. A new row uses the platform's
        // one-line list item, whose root is a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(launcher).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(((GroupItem) items.get(position)).name);
        return view;
    }
}
