/*
 * Saved view state holding three ints and a headline alongside the parent state. writeToParcel
 * writes the parent state as a nested parcelable, then the ints, then the string. CREATOR reads
 * them back in exactly that order, so both must change together.
 */
package app.ui.progress;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class HighlightSavedState extends View.BaseSavedState implements Parcelable {
    // MultiTypeParcelCreator's case 26 reads it so too; that merged creator also reads library parcels that the build lacks.
    public static final Parcelable.Creator<HighlightSavedState> CREATOR = new Parcelable.Creator<HighlightSavedState>() {
        @Override
        public HighlightSavedState createFromParcel(Parcel in) {
            // The parent state is read with this class's loader, and the headline must be non-null
            // to pass the constructor's check.
            return new HighlightSavedState(in.readParcelable(HighlightSavedState.class.getClassLoader()), in.readInt(), in.readInt(), in.readInt(), in.readString());
        }

        @Override
        public HighlightSavedState[] newArray(int size) {
            return new HighlightSavedState[size];
        }
    };
    public final Parcelable superState;
    public final int startValue;
    public final int endValue;
    public final int stepValue;
    public final String headline;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Written with writeParcelable rather than super.writeToParcel, to match the
        // readParcelable call in CREATOR.
        out.writeParcelable(this.superState, flags);
        out.writeInt(this.startValue);
        out.writeInt(this.endValue);
        out.writeInt(this.stepValue);
        out.writeString(this.headline);
    }

    public HighlightSavedState(Parcelable superState, int startTier, int endTier, int step, String headline) {
        super(superState);
        // headline must be non-null; the Kotlin check throws otherwise.
        Intrinsics.checkNotNullParameter(headline, "headline");
        this.superState = superState;
        this.startValue = startTier;
        this.endValue = endTier;
        this.stepValue = step;
        this.headline = headline;
    }
}
