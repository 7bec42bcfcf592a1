/*
 * Holds a destination's two navigation arguments, an id string and a SocialMedia value, and
 * fromBundle reconstructs them from a Bundle. The checks run in this order: id key present, id not
 * null, socialMedia key present, SocialMedia class Parcelable or Serializable, socialMedia not
 * null. The first failing check ends parsing with IllegalArgumentException, or with
 * UnsupportedOperationException for the class check, so a bundle missing both keys reports only
 * id.
 */
package app.navigation2;

import androidx.navigation.NavArgs;
import app.flow.collect.TextBuilderUtils;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.model.enums.SocialMedia;

import java.io.Serializable;

public final class RegisterMigrateWeChatFragmentArgs implements NavArgs {
    public final String argumentId;
    public final SocialMedia argumentSocialMedia;

    public RegisterMigrateWeChatFragmentArgs(String argumentId, SocialMedia argumentSocialMedia) {
        this.argumentId = argumentId;
        this.argumentSocialMedia = argumentSocialMedia;
    }

    public static final RegisterMigrateWeChatFragmentArgs fromBundle(Bundle bundle) {
        SocialMedia socialMedia;
        // Presence of id is tested through TextBuilderUtils.hasArgument, while socialMedia uses
        // bundle.containsKey directly.
        if (!TextBuilderUtils.hasArgument(bundle, "bundle", RegisterMigrateWeChatFragmentArgs.class, "id")) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        String id = bundle.getString("id");
        if (id != null) {
            if (!bundle.containsKey("socialMedia")) {
                throw new IllegalArgumentException("Required argument \"socialMedia\" is missing and does not have an android:defaultValue");
            }
            // This check depends only on the SocialMedia class, not on the bundle's contents, so
            // for a given build it either passes every time or fails every time.
            if (!Parcelable.class.isAssignableFrom(SocialMedia.class) && !Serializable.class.isAssignableFrom(SocialMedia.class)) {
                throw new UnsupportedOperationException(SocialMedia.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            socialMedia = (SocialMedia) bundle.get("socialMedia");
            if (socialMedia != null) {
                return new RegisterMigrateWeChatFragmentArgs(id, socialMedia);
            }
            throw new IllegalArgumentException("Argument \"socialMedia\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterMigrateWeChatFragmentArgs)) {
            return false;
        }
        RegisterMigrateWeChatFragmentArgs registerMigrateWeChatFragmentArgs = (RegisterMigrateWeChatFragmentArgs) obj;
        // id equality tolerates nulls; socialMedia uses reference equality.
        return Intrinsics.areEqual(this.argumentId, registerMigrateWeChatFragmentArgs.argumentId) && this.argumentSocialMedia == registerMigrateWeChatFragmentArgs.argumentSocialMedia;
    }

    public final int hashCode() {
        // The hash is socialMedia's hash plus 31 times id's hash. Both fields must be non-null,
        // which fromBundle ensures and the constructor does not.
        return this.argumentSocialMedia.hashCode() + (this.argumentId.hashCode() * 31);
    }

    public final String toString() {
        return "RegisterMigrateWeChatFragmentArgs(id=" + this.argumentId + ", socialMedia=" + this.argumentSocialMedia + ")";
    }
}
