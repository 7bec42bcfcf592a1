/*
 * Holds a view's saved state plus an optional sparse array of child states, which is written to a
 * parcel after the superclass state.
 */
package app.ui.components;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SparseArraySavedState extends View.BaseSavedState {
    /**
     * When null, nothing is written after the superclass state.
     */
    public SparseArray childStates;

    @Override // android.view.View.BaseSavedState, android.view.AbsSavedState
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        super.writeToParcel(parcel, flags);
        SparseArray sparseArray = this.childStates;
        if (sparseArray != null) {
            parcel.writeSparseArray(sparseArray);
        }
    }

    public SparseArraySavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
