/*
 * Carries the four values an OTP screen needs (member number, country code, mobile and a
 * VerificationType) across navigation, converting them to and from a Bundle or a SavedStateHandle
 * under the fixed keys "memberNumber", "countryCode", "mobile" and "type". The writer methods and
 * the companion readers must agree on those key strings; renaming one on only one side makes the
 * reader throw for a missing argument. Every field is required and non-null: readers reject both
 * an absent key and a key holding null, so a round trip through toBundle and fromBundle yields an
 * equal object.
 */
package com.weldavik.app.view.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

/**
 * As a data class, equality is by all four values, so args rebuilt from a Bundle compare equal to
 * the ones that wrote it.
 */
data class OTPForgotPasswordFragmentArgs(
    val memberNumber: String,
    val countryCode: String,
    val mobile: String,
    val type: VerificationType
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call; the three strings go in as plain strings and type goes
     * in according to which interface its class implements.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("memberNumber", this.memberNumber)
        result.putString("countryCode", this.countryCode)
        result.putString("mobile", this.mobile)
        // The check is on the class, not the value, so the same branch runs on every call;
        // Parcelable is tried first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Reached only when VerificationType implements neither interface; no Bundle is
            // returned then.
            throw UnsupportedOperationException(VerificationType::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so either container can be read back by the matching companion
     * reader.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("memberNumber", this.memberNumber)
        result.set("countryCode", this.countryCode)
        result.set("mobile", this.mobile)
        if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(VerificationType::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPForgotPasswordFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the Parcelable or
            // Serializable type value with the app's classes.
            bundle.classLoader = OTPForgotPasswordFragmentArgs::class.java.classLoader
            val __memberNumber : String?
            if (bundle.containsKey("memberNumber")) {
                __memberNumber = bundle.getString("memberNumber")
                if (__memberNumber == null) {
                    throw IllegalArgumentException("Argument \"memberNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"memberNumber\" is missing and does not have an android:defaultValue")
            }
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                if (__countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            val __mobile : String?
            if (bundle.containsKey("mobile")) {
                __mobile = bundle.getString("mobile")
                if (__mobile == null) {
                    throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            }
            val __type : VerificationType?
                    if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    // The stored value is cast to VerificationType?, so a value of another class
                    // under "type" fails here with a ClassCastException rather than an
                    // IllegalArgumentException.
                    __type = bundle.get("type") as VerificationType?
                } else {
                    throw UnsupportedOperationException(VerificationType::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Fields are read in declaration order, so when several are missing the error names
            // the first of memberNumber, countryCode, mobile, type.
            return OTPForgotPasswordFragmentArgs(__memberNumber, __countryCode, __mobile, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OTPForgotPasswordFragmentArgs {
            // Same rules as fromBundle, but with no class loader step, since the handle holds its
            // values as objects.
            val __memberNumber : String?
            if (savedStateHandle.contains("memberNumber")) {
                __memberNumber = savedStateHandle["memberNumber"]
                if (__memberNumber == null) {
                    throw IllegalArgumentException("Argument \"memberNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"memberNumber\" is missing and does not have an android:defaultValue")
            }
            val __countryCode : String?
            if (savedStateHandle.contains("countryCode")) {
                __countryCode = savedStateHandle["countryCode"]
                if (__countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            val __mobile : String?
            if (savedStateHandle.contains("mobile")) {
                __mobile = savedStateHandle["mobile"]
                if (__mobile == null) {
                    throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            }
            val __type : VerificationType?
                    if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    // Unlike fromBundle there is no explicit cast here; the value is taken through
                    // the handle's generic getter, typed by __type.
                    __type = savedStateHandle["type"]
                } else {
                    throw UnsupportedOperationException(VerificationType::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return OTPForgotPasswordFragmentArgs(__memberNumber, __countryCode, __mobile, __type)
        }
    }
}
