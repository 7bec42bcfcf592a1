/*
 * Holds a destination's navigation arguments, a non-null id string and a non-null SocialMedia
 * value. fromBundle rebuilds them from a Bundle and validates them in a fixed order: id present,
 * id non-null, socialMedia present, SocialMedia type storable, socialMedia non-null. Each failed
 * step throws IllegalArgumentException with a message naming the argument, except the type check,
 * which throws UnsupportedOperationException.
 */
package app.navigation2;

import androidx.navigation.NavArgs;
import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.model.enums.SocialMedia;

import java.io.Serializable;

public final class RegisterMigrateFacebookFragmentArgs implements NavArgs {
    public final String argumentId;
    public final SocialMedia argumentSocialMedia;

    public RegisterMigrateFacebookFragmentArgs(String argumentId, SocialMedia argumentSocialMedia) {
        this.argumentId = argumentId;
        this.argumentSocialMedia = argumentSocialMedia;
    }

    public static final RegisterMigrateFacebookFragmentArgs fromBundle(Bundle bundle) {
        SocialMedia socialMedia;
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", RegisterMigrateFacebookFragmentArgs.class, "id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        String id = bundle.getString("id");
        if (id != null) {
            if (!bundle.containsKey("socialMedia")) {
                throw new IllegalArgumentException("Required argument \"socialMedia\" is missing and does not have an android:defaultValue");
            }
            // Java enums are Serializable, so an enum SocialMedia passes this check. A type that
            // is neither Parcelable nor Serializable fails even when the bundle holds a value.
            if (!Parcelable.class.isAssignableFrom(SocialMedia.class) && !Serializable.class.isAssignableFrom(SocialMedia.class)) {
                throw new UnsupportedOperationException(SocialMedia.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // bundle.get returns the stored object and casts it without conversion, so a value of
            // another type throws ClassCastException here.
            socialMedia = (SocialMedia) bundle.get("socialMedia");
            if (socialMedia != null) {
                return new RegisterMigrateFacebookFragmentArgs(id, socialMedia);
            }
            throw new IllegalArgumentException("Argument \"socialMedia\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterMigrateFacebookFragmentArgs)) {
            return false;
        }
        RegisterMigrateFacebookFragmentArgs registerMigrateFacebookFragmentArgs = (RegisterMigrateFacebookFragmentArgs) obj;
        // SocialMedia is compared with ==, so equality requires the very same instance, while id
        // uses the null-tolerant Intrinsics.areEqual.
        return Intrinsics.areEqual(this.argumentId, registerMigrateFacebookFragmentArgs.argumentId) && this.argumentSocialMedia == registerMigrateFacebookFragmentArgs.argumentSocialMedia;
    }

    public final int hashCode() {
        // fromBundle guarantees both fields are non-null, but the constructor checks nothing, so
        // direct callers must pass non-null values for hashCode to work.
        return this.argumentSocialMedia.hashCode() + (this.argumentId.hashCode() * 31);
    }

    public final String toString() {
        return "RegisterMigrateFacebookFragmentArgs(id=" + this.argumentId + ", socialMedia=" + this.argumentSocialMedia + ")";
    }
}
