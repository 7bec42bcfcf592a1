/*
 * An immutable Parcelable row model for a checkable payment slip. It holds an id, a headline, an
 * optional body, a checked flag, an optional bitmap, an ImageSource action and a list of icon
 * strings. All fields are final, so changing checked or image means building a new instance, for
 * example through copy. writeToParcel and CREATOR must keep the same field order and encodings,
 * because the parcel carries no field names.
 */
package app.ui.adapters;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.enums.ImageSource;
import app.badge.ParcelUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CheckboxItem implements Parcelable {
    /**
     * Android looks this field up by the exact name CREATOR, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<CheckboxItem> CREATOR = new Parcelable.Creator<CheckboxItem>() {
        @Override
        public CheckboxItem createFromParcel(Parcel in) {
            // Reads the fields in writeToParcel's order.
            return new CheckboxItem(in.readInt(), in.readString(), in.readString(), in.readInt() != 0,
                    (Bitmap) in.readParcelable(Bitmap.class.getClassLoader()), ImageSource.valueOf(in.readString()),
                    in.createStringArrayList());
        }

        @Override
        public CheckboxItem[] newArray(int size) {
            return new CheckboxItem[size];
        }
    };
    public final int slipId;
    public final String headline;
    /**
     * May be null: the constructor does not check it, and equals, hashCode and the parcel code all
     * allow null here.
     */
    public final String body;
    public final boolean checked;
    /**
     * May be null; the seven-argument constructor always passes null here.
     */
    public final Bitmap image;

    /**
     * Written to the parcel by constant name and read back with valueOf, so a renamed or removed
     * constant makes reading an older parcel throw IllegalArgumentException.
     */
    public final ImageSource action;
    /**
     * Written with writeStringList and read with createStringArrayList, so every element must be a
     * String.
     */
    public final List paymentIcons;

    public CheckboxItem(int slipId, String headline, String body, boolean checked, Bitmap image,
                        ImageSource action, List paymentIcons) {
        // Only headline, action and paymentIcons are required; a null one throws before any field
        // is assigned.
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(paymentIcons, "paymentIcons");
        this.slipId = slipId;
        this.headline = headline;
        this.body = body;
        this.checked = checked;
        this.image = image;
        this.action = action;
        this.paymentIcons = paymentIcons;
    }

    /**
     * Copy in which only checked and image can change. Bit 8 of mask keeps the old checked flag and
     * bit 16 keeps the old image. For example, mask = 16 takes the new checked value but keeps the
     * existing image.
     */
    public static CheckboxItem copy(CheckboxItem checkboxItem, boolean checked, Bitmap bitmap, int mask) {
        // The id, text, action and icon list always come from the source, so copy can only change
        // checked and image.
        int slipId = checkboxItem.slipId;
        String headline = checkboxItem.headline;
        String body = checkboxItem.body;
        if ((mask & 8) != 0) {
            checked = checkboxItem.checked;
        }
        boolean keptChecked = checked;
        if ((mask & 16) != 0) {
            bitmap = checkboxItem.image;
        }
        ImageSource action = checkboxItem.action;
        List paymentIcons = checkboxItem.paymentIcons;
        checkboxItem.getClass();
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(paymentIcons, "paymentIcons");
        return new CheckboxItem(slipId, headline, body, keptChecked, bitmap, action, paymentIcons);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means none of the written contents are file descriptors.
        return 0;
    }

    /**
     * Compares all seven fields. action is compared with != because enum constants are singletons,
     * and the nullable references go through Intrinsics.areEqual, which treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxItem)) {
            return false;
        }
        CheckboxItem checkboxItem = (CheckboxItem) obj;
        int otherSlipId = checkboxItem.slipId;
        int slipId = this.slipId;
        if (slipId != otherSlipId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline, checkboxItem.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, checkboxItem.body)) {
            return false;
        }
        if (this.checked != checkboxItem.checked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, checkboxItem.image)) {
            return false;
        }
        if (this.action != checkboxItem.action) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentIcons, checkboxItem.paymentIcons)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields into the hash in declaration order with a factor of 31, counting a null
        // body or a null image as 0, and uses the same seven fields that equals compares.
        int combineStringHash = ParcelUtils.combineStringHash(this.headline, Integer.hashCode(this.slipId) * 31, 31);
        String body = this.body;
        int combineBooleanHash = ParcelUtils.combineBooleanHash((combineStringHash + (body == null ? 0 : body.hashCode())) * 31, 31, this.checked);
        Bitmap bitmap = this.image;
        return this.paymentIcons.hashCode() + ((this.action.hashCode() + ((combineBooleanHash + (bitmap != null ? bitmap.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentSlipViewItem(id=");
        sb.append(this.slipId);
        sb.append(", headline=");
        sb.append(this.headline);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", checked=");
        sb.append(this.checked);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", paymentIcons=");
        sb.append(this.paymentIcons);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.slipId);
        parcel.writeString(this.headline);
        parcel.writeString(this.body);
        // The boolean is stored as 1 or 0, and createFromParcel turns it back into a boolean by
        // testing for nonzero.
        parcel.writeInt(this.checked ? 1 : 0);
        // A null image writes a null marker, and readParcelable returns null for it, so an item
        // without an image survives the round trip.
        parcel.writeParcelable(this.image, flags);
        parcel.writeString(this.action.name());
        parcel.writeStringList(this.paymentIcons);
    }

    /**
     * Constructor with default arguments. image is always null, and bit 4 of mask forces body to
     * null.
     */
    public CheckboxItem(int slipId, String headline, String body, boolean checked, ImageSource action, List paymentIcons, int mask) {
        this(slipId, headline, (mask & 4) != 0 ? null : body, checked, (Bitmap) null, action, paymentIcons);
    }
}
