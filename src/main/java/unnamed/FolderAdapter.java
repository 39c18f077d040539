/*
 * Supplies a folder's shortcuts to a list widget. Each item is an inflated TextView with the
 * shortcut's icon above its label. The first time an item is bound, its icon is passed through
 * IconUtilities.createIcon, and the converted drawable is stored back on the ShortcutInfo with a
 * flag, so later binds reuse it. Text colour, typeface and background are applied only when they
 * have been set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.launcher.UserFolder;

import java.util.ArrayList;

public final class FolderAdapter extends ArrayAdapter {
    final UserFolder folder;
    private int textColor;
    private boolean useTextColor;
    private Typeface typeface;
    private Drawable background;
    private LayoutInflater inflater;

    public FolderAdapter(UserFolder uf, Context context, ArrayList contents) {
        super(context, 0, contents);
        textColor = 0;
        useTextColor = false;
        typeface = null;
        folder = uf;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShortcutInfo info = (ShortcutInfo) getItem(position);
        View view;
        // Recycled views are reused as they are. The cast below expects the root of the inflated
        // layout to be a TextView.
        if (convertView == null) {
            view = this.inflater.inflate(LayoutIds2.application_boxed, parent, false);
        } else {
            view = convertView;
        }

        // This changes the shared ShortcutInfo, so the conversion happens once per item, not once
        // per bind.
        if (!info.filtered) {
            info.icon = IconUtilities.createIcon(info.icon, getContext());
            info.filtered = true;
        }

        TextView tv = (TextView) view;
        // Only the top compound drawable is set, which puts the icon above the text.
        tv.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, info.icon, (Drawable) null, (Drawable) null);
        tv.setText(info.label);

        // A separate flag is needed because 0 is itself a valid colour value.
        if (useTextColor) {
            tv.setTextColor(textColor);
        }
        if (typeface != null) {
            tv.setTypeface(typeface);
        }
        if (background != null) {
            view.setBackgroundDrawable(background);
        }
        return view;
    }
}
