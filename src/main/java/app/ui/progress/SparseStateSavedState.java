/*
 * Saved view state that writes a SparseArray of child states after the base state.
 */
package app.ui.progress;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SparseStateSavedState extends View.BaseSavedState {
    public SparseArray childStates;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        super.writeToParcel(out, flags);
        SparseArray states = this.childStates;
        // When childStates is null, nothing follows the base state in the parcel, and no presence
        // marker is written.
        if (states != null) {
            out.writeSparseArray(states);
        }
    }

    public SparseStateSavedState(Parcelable source) {
        super(source);
    }
}
