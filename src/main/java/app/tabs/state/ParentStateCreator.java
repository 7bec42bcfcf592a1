/*
 * Parcel creator for ParentState. An int flag of 0 means no child; any other value is followed by
 * a ChildState read through ChildState.CREATOR, which nests the same way.
 */
package app.tabs.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ParentStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new ParentState(parcel.readInt() == 0 ? null : ParentState.ChildState.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParentState[size];
    }
}
