/*
 * Rebuilds the four arguments of the forgot-password OTP screen from a Bundle and keeps them as
 * final fields. fromBundle checks the keys in a fixed order: memberNumber, countryCode, mobile,
 * then type. It throws on the first key that is missing or null, so each failing call reports a
 * single problem. equals, hashCode and toString then compare, hash and print all four values.
 */
package app.auth;

import U0.h_2;

import X0.a0_2;

import android.os.Bundle;
import android.os.Parcelable;

import com.weldavik.app.model.enums.VerificationType;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class OTPForgotPasswordFragmentArgs implements h_2 {
    /**
     * fromBundle guarantees all four fields are non-null. The constructor itself checks nothing,
     * so direct callers must pass non-null values for hashCode to work.
     */
    public final String memberNumber;
    public final String countryCode;
    public final String mobile;
    public final VerificationType verificationType;

    public OTPForgotPasswordFragmentArgs(String str, String str2, String str3, VerificationType verificationType2) {
        this.memberNumber = str;
        this.countryCode = str2;
        this.mobile = str3;
        this.verificationType = verificationType2;
    }

    /**
     * countryCode, mobile and type each get a containsKey test followed by a separate null test. A
     * key stored with a null value therefore gets the "marked as non-null" message rather than the
     * "missing" one.
     */
    public static final OTPForgotPasswordFragmentArgs fromBundle(Bundle bundle) {
        // Checks that the bundle holds "memberNumber".
        if (!a0_2.w(bundle, "bundle", OTPForgotPasswordFragmentArgs.class, "memberNumber")) {
            throw new IllegalArgumentException("Required argument \"memberNumber\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getString returns null both for an absent key and for a value that is not a
        // String. For example, an int stored under "memberNumber" ends in the null check below.
        String string = bundle.getString("memberNumber");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"memberNumber\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("countryCode")) {
            throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("countryCode");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("mobile")) {
            throw new IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue");
        }
        String string3 = bundle.getString("mobile");
        if (string3 == null) {
            throw new IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        // Any Java enum is Serializable, so this test passes when VerificationType is an enum. Any
        // other type must implement one of the two interfaces before the value is read.
        if (!Parcelable.class.isAssignableFrom(VerificationType.class)
                && !Serializable.class.isAssignableFrom(VerificationType.class)) {
            throw new UnsupportedOperationException(VerificationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns the stored object unconverted. If the value under "type" is not a
        // VerificationType, the cast throws ClassCastException before the null check.
        VerificationType verificationType = (VerificationType) bundle.get("type");
        if (verificationType == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new OTPForgotPasswordFragmentArgs(string, string2, string3, verificationType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OTPForgotPasswordFragmentArgs)) {
            return false;
        }
        OTPForgotPasswordFragmentArgs oTPForgotPasswordFragmentArgs = (OTPForgotPasswordFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.memberNumber, oTPForgotPasswordFragmentArgs.memberNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, oTPForgotPasswordFragmentArgs.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobile, oTPForgotPasswordFragmentArgs.mobile)) {
            return false;
        }
        // verificationType is compared by reference, while the three Strings use the null-safe
        // areEqual.
        if (this.verificationType == oTPForgotPasswordFragmentArgs.verificationType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // memberNumber.hashCode() * 31 goes with countryCode and 31 into the helper. That result
        // goes with mobile and 31 into the helper again, and verificationType's hash is added
        // last. memberNumber and verificationType are dereferenced directly, so both must be
        // non-null.
        return this.verificationType.hashCode() + A9.a_2.d(this.mobile, A9.a_2.d(this.countryCode, this.memberNumber.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "OTPForgotPasswordFragmentArgs(memberNumber=" + this.memberNumber + ", countryCode=" + this.countryCode + ", mobile=" + this.mobile + ", type=" + this.verificationType + ')';
    }
}
