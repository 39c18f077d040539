/*
 * Stand-in for the scrollable-widget library's BoundRemoteViews (not to be had): view actions
 * whose values come from the rows of a cursor. Parcel form: the action count, then per action its
 * kind (1 = binding, 2 = click intent), the view id and the action's fields.
 */
package mobi.intuitit.android.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;

public class BoundRemoteViews extends SimpleRemoteViews {
    public BoundRemoteViews(Parcel parcel) {
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            int kind = parcel.readInt();
            int viewId = parcel.readInt();
            if (kind == 1) {
                a.add(new BindingAction(viewId, parcel.readInt(), parcel.readString()));
            } else {
                Intent intent = parcel.readParcelable(Intent.class.getClassLoader());
                a.add(new SetBoundOnClickIntent(viewId, intent, parcel.readString(), parcel.readInt()));
            }
        }
    }

    /** Binds a view to one column of the cursor; the default shows where a row has no value. */
    public static class BindingAction extends Action {
        final int column;
        final String defaultValue;

        BindingAction(int viewId, int column, String defaultValue) {
            super(viewId);
            this.column = column;
            this.defaultValue = defaultValue;
        }

        public Object a(Context context) {
            return defaultValue;
        }

        public Object a(Cursor cursor) {
            return cursor.isNull(column) ? null : cursor.getString(column);
        }
    }

    /** A click on the view sends the intent with the row's column value as an extra. */
    public static class SetBoundOnClickIntent extends Action {
        final Intent intent;
        final String extraName;
        final int column;

        SetBoundOnClickIntent(int viewId, Intent intent, String extraName, int column) {
            super(viewId);
            this.intent = intent;
            this.extraName = extraName;
            this.column = column;
        }

        public Intent a(Cursor cursor) {
            return new Intent(intent).putExtra(extraName, cursor.getString(column));
        }
    }
}
