/*
 * Parcelable creator that rebuilds BoundRemoteViews objects from a Parcel and allocates
 * BoundRemoteViews arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.intuitit.android.widget.BoundRemoteViews;

public final class BoundRemoteViewsCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel) {
    return new BoundRemoteViews(parcel);
  }
  
  public final Object[] newArray(int size) {
    return new BoundRemoteViews[size];
  }
}
