package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Exposes ParcelFactory as a Parcelable.Creator, always passing null as the second argument.
 */
public final class ParcelCreatorAdapter
implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		return factory.createFromParcel(parcel, null);
	}

	public final Object[] newArray(int i) {
		return factory.newArray(i);
	}

	public ParcelCreatorAdapter(ParcelFactory factory1) {
		factory = factory1;
	}

	final ParcelFactory factory;
}
