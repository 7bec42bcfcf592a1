/*
 * Parcel creator that rebuilds a ParentState.LeafState from a single string read from the parcel;
 * Parcel.readString may yield null.
 */
package app.tabs.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LeafStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new ParentState.LeafState(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParentState.LeafState[size];
    }
}
