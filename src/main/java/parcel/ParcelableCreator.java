package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import api.Translation;

/**
 * The shared {@link Parcelable.Creator} that api.Translation names by its kind number. Kind 20, the
 * only one the sources use, reads a Translation in the order Translation.writeToParcel writes it.
 */
public final class ParcelableCreator implements Parcelable.Creator<Translation> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Translation createFromParcel(Parcel in) {
        return new Translation(in.readString(), in.readString());
    }

    @Override
    public Translation[] newArray(int size) {
        return new Translation[size];
    }
}
