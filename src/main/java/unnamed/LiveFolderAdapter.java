/*
 * Turns each row of a live folder's cursor into a boxed label with the icon above the name.
 * newView inflates one view per row and stores a ViewHolder in its tag, and bindView fills that
 * holder from the cursor whenever the row is shown. The holder keeps the row's id and parsed
 * intent alongside the label. release closes the cursor when the folder is done with it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.provider.LiveFolders;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import java.net.URISyntaxException;

/**
 * The rows of a live folder, read from its provider's cursor (the LiveFolders columns): each
 * with its name and icon, and the intent of the row or, without one, the folder's base intent.
 */
public final class LiveFolderAdapter extends CursorAdapter {
    private final LayoutInflater inflater;

    public LiveFolderAdapter(Context context, Cursor cursor) {
        // False turns off automatic requery, so the rows stay as first queried until another
        // cursor is given.
        super(context, cursor, false);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The layout's root must be a TextView, or this cast throws.
        TextView view = (TextView) inflater.inflate(LayoutIds2.application_boxed, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.name = view;
        // The holder in the tag lets bindView reach the label and store the row's data on a
        // recycled view.
        view.setTag(holder);
        return view;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // _ID and NAME are required, since getColumnIndexOrThrow throws when the provider lacks
        // either; the intent and icon columns are optional.
        holder.id = cursor.getLong(cursor.getColumnIndexOrThrow(LiveFolders._ID));
        holder.name.setText(cursor.getString(cursor.getColumnIndexOrThrow(LiveFolders.NAME)));
        int intentIndex = cursor.getColumnIndex(LiveFolders.INTENT);
        // Cleared first, because a recycled holder still carries the previous row's intent.
        holder.intent = null;
        // A missing column (-1) or a null value leaves the intent null.
        if (intentIndex != -1 && !cursor.isNull(intentIndex)) {
            try {
                holder.intent = Intent.parseUri(cursor.getString(intentIndex), 0);
            } catch (URISyntaxException e) {
                // An unparsable URI counts the same as no intent.
                holder.intent = null;
            }
        }
        // True exactly when no intent could be read for this row.
        holder.isFolderEntry = holder.intent == null;
        Drawable icon = loadIcon(context, cursor);
        holder.name.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /** The row's icon from the named package's resource, else the theme's fallback icon. */
    private static Drawable loadIcon(Context context, Cursor cursor) {
        // Both icon columns must exist and the package must be non-null. A name that resolves to
        // id 0, or any failure such as a package that isn't installed, falls through to the
        // fallback icon.
        int packageIndex = cursor.getColumnIndex(LiveFolders.ICON_PACKAGE);
        int resourceIndex = cursor.getColumnIndex(LiveFolders.ICON_RESOURCE);
        if (packageIndex != -1 && resourceIndex != -1 && !cursor.isNull(packageIndex)) {
            try {
                android.content.res.Resources res = context.getPackageManager().getResourcesForApplication(cursor.getString(packageIndex));
                // getIdentifier is given no type or package, so the resource column must hold a
                // full name of the form package:type/entry.
                int id = res.getIdentifier(cursor.getString(resourceIndex), null, null);
                if (id != 0) {
                    return IconUtilities.createIcon(res.getDrawable(id), context);
                }
            } catch (Exception e) {
                // the fallback below
            }
        }
        return IconUtilities.createIcon(LauncherTheme.getInstance(context).getFallbackDrawable(), context);
    }

    /** Closes the cursor when the folder closes. */
    public final void release() {
        Cursor cursor = getCursor();
        // Checking isClosed means a repeated call, or a cursor closed elsewhere, is skipped.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
