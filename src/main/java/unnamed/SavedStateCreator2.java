/*
 * Parcelable creator for FragmentTabHost.SavedState: rebuilds a state from a parcel through its
 * constructor that takes an extra byte argument, and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

public final class SavedStateCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new FragmentTabHost.SavedState(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FragmentTabHost.SavedState[size];
    }
}
