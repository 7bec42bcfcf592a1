package app.ui.adapters;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.enums.ImageSource;
import app.badge.ParcelUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable payment slip row. equals, hashCode and the parcel layout all cover the same seven
 * fields.
 */
public final class CheckboxItem implements Parcelable {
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
    public final String body;
    public final boolean checked;
    public final Bitmap image;

    public final ImageSource action;
    public final List paymentIcons;

    /**
     * headline, action and paymentIcons must be non-null. body and image may be null.
     */
    public CheckboxItem(int i, String str, String str2, boolean z, Bitmap bitmap,
                        ImageSource imageSource, List list) {
        Intrinsics.checkNotNullParameter(str, "headline");
        Intrinsics.checkNotNullParameter(imageSource, "action");
        Intrinsics.checkNotNullParameter(list, "paymentIcons");
        this.slipId = i;
        this.headline = str;
        this.body = str2;
        this.checked = z;
        this.image = bitmap;
        this.action = imageSource;
        this.paymentIcons = list;
    }

    /**
     * Copy in which only checked and image can change. Bit 8 of i keeps the old checked flag and
     * bit 16 keeps the old image. For example, i = 16 takes the new checked value but keeps the
     * existing image.
     */
    public static CheckboxItem copy(CheckboxItem checkboxItem, boolean z, Bitmap bitmap, int i) {
        int i2 = checkboxItem.slipId;
        String str = checkboxItem.headline;
        String str2 = checkboxItem.body;
        if ((i & 8) != 0) {
            z = checkboxItem.checked;
        }
        boolean z2 = z;
        if ((i & 16) != 0) {
            bitmap = checkboxItem.image;
        }
        ImageSource imageSource = checkboxItem.action;
        List list = checkboxItem.paymentIcons;
        checkboxItem.getClass();
        Intrinsics.checkNotNullParameter(str, "headline");
        Intrinsics.checkNotNullParameter(imageSource, "action");
        Intrinsics.checkNotNullParameter(list, "paymentIcons");
        return new CheckboxItem(i2, str, str2, z2, bitmap, imageSource, list);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxItem)) {
            return false;
        }
        CheckboxItem checkboxItem = (CheckboxItem) obj;
        int i = checkboxItem.slipId;
        int i2 = this.slipId;
        if (i2 != i) {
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
        // Standard 31-multiplier chain over the fields in declaration order. A null body or image
        // adds 0.
        int combineStringHash = ParcelUtils.combineStringHash(this.headline, Integer.hashCode(this.slipId) * 31, 31);
        String str = this.body;
        int combineBooleanHash = ParcelUtils.combineBooleanHash((combineStringHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.checked);
        Bitmap bitmap = this.image;
        return this.paymentIcons.hashCode() + ((this.action.hashCode() + ((combineBooleanHash + (bitmap != null ? bitmap.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        // The label reads PaymentSlipViewItem, not the class name, so search logs for that text.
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

    /**
     * The write order is the parcel format, and the CREATOR's read order must match it field for
     * field.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.slipId);
        parcel.writeString(this.headline);
        parcel.writeString(this.body);
        parcel.writeInt(this.checked ? 1 : 0);
        parcel.writeParcelable(this.image, i);
        // action is stored by enum constant name, so renaming an ImageSource constant changes what
        // is written.
        parcel.writeString(this.action.name());
        parcel.writeStringList(this.paymentIcons);
    }

    /**
     * Constructor with default arguments. image is always null, and bit 4 of i2 forces body to
     * null.
     */
    public CheckboxItem(int i, String str, String str2, boolean z, ImageSource imageSource, List list, int i2) {
        this(i, str, (i2 & 4) != 0 ? null : str2, z, (Bitmap) null, imageSource, list);
    }
}
