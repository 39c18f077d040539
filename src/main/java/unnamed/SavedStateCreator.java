/*
 * Lets the platform rebuild workspace saved state from a parcel. createFromParcel passes the
 * parcel to the SavedState constructor, and newArray returns a typed array of the requested
 * length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.launcher.Workspace;

/**
 * Parcelable creator that restores Workspace.SavedState from a parcel.
 */
public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        return new Workspace.SavedState(p, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Workspace.SavedState[i];
    }
}
