/*
 * Holds the arguments of the registration OTP screen: member number, country code, mobile and
 * verification type. fromBundle validates them from a Bundle in the order memberNumber,
 * countryCode, mobile, type, and stops with an exception at the first bad key. The validated
 * values become final fields that drive equality, hashing and the printed form.
 */
package app.auth;

import U0.h_2;

import X0.a0_2;

import android.os.Bundle;
import android.os.Parcelable;

import com.weldavik.app.model.enums.VerificationType;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class OTPRegisterFragmentArgs implements h_2 {
    /**
     * The fields are non-null only when built through fromBundle. The constructor accepts whatever
     * it is given.
     */
    public final String memberNumber;
    public final String countryCode;
    public final String mobile;
    public final VerificationType verificationType;

    public OTPRegisterFragmentArgs(String str, String str2, String str3, VerificationType verificationType2) {
        this.memberNumber = str;
        this.countryCode = str2;
        this.mobile = str3;
        this.verificationType = verificationType2;
    }

    /**
     * Each of countryCode, mobile and type is checked twice: containsKey rejects an absent key,
     * and a later null test rejects a key that holds null. Both checks fail with
     * IllegalArgumentException, each with its own message.
     */
    public static final OTPRegisterFragmentArgs fromBundle(Bundle bundle) {
        // Checks that the bundle holds "memberNumber".
        if (!a0_2.w(bundle, "bundle", OTPRegisterFragmentArgs.class, "memberNumber")) {
            throw new IllegalArgumentException("Required argument \"memberNumber\" is missing and does not have an android:defaultValue");
        }
        // getString yields null for a missing key or for a non-String value. Example: a Long under
        // "memberNumber" reaches the throw below with the "non-null" message.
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
        // An enum type always passes because every enum is Serializable. The throw is only
        // reachable if VerificationType is some other class lacking both interfaces.
        if (!Parcelable.class.isAssignableFrom(VerificationType.class)
                && !Serializable.class.isAssignableFrom(VerificationType.class)) {
            throw new UnsupportedOperationException(VerificationType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The raw object is cast without conversion. A value of another class under "type" throws
        // ClassCastException here.
        VerificationType verificationType = (VerificationType) bundle.get("type");
        if (verificationType == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new OTPRegisterFragmentArgs(string, string2, string3, verificationType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OTPRegisterFragmentArgs)) {
            return false;
        }
        OTPRegisterFragmentArgs oTPRegisterFragmentArgs = (OTPRegisterFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.memberNumber, oTPRegisterFragmentArgs.memberNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, oTPRegisterFragmentArgs.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobile, oTPRegisterFragmentArgs.mobile)) {
            return false;
        }
        // Reference comparison is used for the type, while the String fields use the null-safe
        // areEqual.
        if (this.verificationType == oTPRegisterFragmentArgs.verificationType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built by passing memberNumber.hashCode() * 31 with countryCode and 31 to the
        // helper, then that result with mobile and 31. verificationType's hash is added at the
        // end. A null memberNumber or verificationType throws NullPointerException here.
        return this.verificationType.hashCode() + A9.a_2.d(this.mobile, A9.a_2.d(this.countryCode, this.memberNumber.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "OTPRegisterFragmentArgs(memberNumber=" + this.memberNumber + ", countryCode=" + this.countryCode + ", mobile=" + this.mobile + ", type=" + this.verificationType + ')';
    }
}
