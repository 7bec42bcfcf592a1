/*
 * Carries the required editType argument for the edit-profile screen and rebuilds it from a
 * Bundle. fromBundle throws IllegalArgumentException when the key is absent or the value is null.
 * It throws UnsupportedOperationException when EditType is neither Parcelable nor Serializable.
 */
package app.profile.edit;

import U0.h_2;

import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;
import android.os.Parcelable;

import com.weldavik.app.view.profile.viewModel.EditType;

import java.io.Serializable;

public final class EditProfileActivityArgs implements h_2 {
    public final EditType editType;

    public EditProfileActivityArgs(EditType editType) {
        this.editType = editType;
    }

    public static final EditProfileActivityArgs fromBundle(Bundle bundle) {
        if (!TextBuilderUtils.containsArgument(bundle, "bundle", EditProfileActivityArgs.class, "editType")) {
            throw new IllegalArgumentException("Required argument \"editType\" is missing and does not have an android:defaultValue");
        }
        // EditType is an enum, and enums are Serializable, so this check passes and the value is
        // read with bundle.get and cast.
        if (Parcelable.class.isAssignableFrom(EditType.class) || Serializable.class.isAssignableFrom(EditType.class)) {
            EditType editType = (EditType) bundle.get("editType");
            if (editType != null) {
                return new EditProfileActivityArgs(editType);
            }
            throw new IllegalArgumentException("Argument \"editType\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(EditType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditProfileActivityArgs)) {
            return false;
        }
        // Reference comparison is enough because each enum constant is a single instance. hashCode
        // also needs editType to be non-null, which fromBundle ensures but the constructor does
        // not check.
        return this.editType == ((EditProfileActivityArgs) o).editType;
    }

    @Override
    public final int hashCode() {
        return this.editType.hashCode();
    }

    @Override
    public final String toString() {
        return "EditProfileActivityArgs(editType=" + this.editType + ")";
    }
}
