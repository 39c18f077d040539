/*
 * Stand-in for the scrollable-widget library's BoundRemoteViews (not to be had): view actions
 * whose values come from the rows of a cursor. Parcel form: the action count, then per action its
 * kind (1 = binding, 2 = click intent), the view id and the action's fields. A widget hands one to
 * the launcher as an intent extra; its CREATOR is the launcher's BoundRemoteViewsCreator.
 */
package mobi.intuitit.android.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BoundRemoteViewsCreator;

public class BoundRemoteViews extends SimpleRemoteViews implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BoundRemoteViewsCreator();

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

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a.size());
        for (int i = 0; i < a.size(); i++) {
            Action action = (Action) a.get(i);
            if (action instanceof BindingAction) {
                BindingAction binding = (BindingAction) action;
                parcel.writeInt(1);
                parcel.writeInt(binding.viewId);
                parcel.writeInt(binding.column);
                parcel.writeString(binding.defaultValue);
            } else {
                SetBoundOnClickIntent click = (SetBoundOnClickIntent) action;
                parcel.writeInt(2);
                parcel.writeInt(click.viewId);
                parcel.writeParcelable(click.intent, flags);
                parcel.writeString(click.extraName);
                parcel.writeInt(click.column);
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
