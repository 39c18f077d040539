package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Exposes ParcelableCompatCreatorCallbacks as a Parcelable.Creator, always passing null as the second argument.
 */
public final class ParcelCreatorAdapter
implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		return factory.createFromParcel(parcel, null);
	}

	public final Object[] newArray(int i) {
		return factory.newArray(i);
	}

	public ParcelCreatorAdapter(ParcelableCompatCreatorCallbacks factory1) {
		factory = factory1;
	}

	final ParcelableCompatCreatorCallbacks factory;
}
