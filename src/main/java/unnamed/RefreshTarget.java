package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import mobi.intuitit.android.widget.BoundRemoteViews;
import mobi.intuitit.android.widget.SimpleRemoteViews;

/**
 * The rows of a scrollable widget's list: the widget's query on its content provider, read again
 * on each refresh. A row is the widget's row layout with the values of the cursor's row bound
 * through the row's BoundRemoteViews; a click on a bound view sends the row's intent.
 */
final class RefreshTarget extends BaseAdapter implements View.OnClickListener {
    private final WidgetHost host;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;
    private final int itemLayoutId;
    private final BoundRemoteViews rowViews;
    private RemoteViewsRowCache rows;

    RefreshTarget(WidgetHost host, Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder, int itemLayoutId, BoundRemoteViews rowViews) {
        this.host = host;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
        this.itemLayoutId = itemLayoutId;
        this.rowViews = rowViews;
    }

    final Cursor query() {
        return host.view.getContext().getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /** Takes the rows of the cursor and closes it; the bitmaps of the rows before are recycled. */
    final void bind(Cursor cursor) {
        RemoteViewsRowCache old = rows;
        rows = new RemoteViewsRowCache(rowViews, cursor, host.widgetContext);
        if (cursor != null) {
            cursor.close();
        }
        notifyDataSetChanged();
        if (old != null) {
            for (int i = 0; i < old.rows.size(); i++) {
                RemoteViewsRowCache.releaseMap((HashMap) old.rows.get(i));
            }
        }
    }

    final void refresh() {
        try {
            bind(query());
        } catch (RuntimeException e) {
            // The provider went away: the list keeps its rows.
        }
    }

    @Override
    public final int getCount() {
        return rows == null ? 0 : rows.rows.size();
    }

    @Override
    public final Object getItem(int position) {
        return rows.rows.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(host.widgetContext).inflate(itemLayoutId, parent, false);
        for (int i = 0; i < rowViews.a.size(); i++) {
            SimpleRemoteViews.Action action = (SimpleRemoteViews.Action) rowViews.a.get(i);
            View view = row.findViewById(action.viewId);
            if (view == null) {
                continue;
            }
            Object value = rows.getValue(position, action);
            if (action instanceof BoundRemoteViews.SetBoundOnClickIntent) {
                view.setTag(value);
                view.setOnClickListener(value == null ? null : this);
            } else if (view instanceof ImageView && value instanceof Bitmap) {
                ((ImageView) view).setImageBitmap((Bitmap) value);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(value == null ? null : String.valueOf(value));
            }
        }
        return row;
    }

    @Override
    public final void onClick(View view) {
        view.getContext().sendBroadcast((Intent) view.getTag());
    }
}
