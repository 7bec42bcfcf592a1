/*
 * Carries the four arguments of the OTP register screen and converts them to and from a Bundle or
 * a SavedStateHandle, using the same four string keys in both directions. toBundle and
 * toSavedStateHandle write the values, and the companion's fromBundle and fromSavedStateHandle
 * read them back, so a key renamed on one side makes the other side fail. Every reader treats each
 * argument as required: an absent key or a null value throws IllegalArgumentException. The type
 * argument is stored as Parcelable or as Serializable, depending on which interface
 * VerificationType implements.
 */
package com.weldavik.app.view.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.weldavik.app.model.enums.VerificationType
import java.io.Serializable

/**
 * All four properties are non-null, so the readers reject nulls instead of building a partial
 * object; being a data class, an instance read back from its own toBundle output compares equal to
 * the original.
 */
data class OTPRegisterFragmentArgs(
        val memberNumber: String,
        val countryCode: String,
        val mobile: String,
        val type: VerificationType
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call. The branch for type is picked by a runtime class check,
     * and Parcelable is tested first, so it wins if VerificationType implements both interfaces.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("memberNumber", this.memberNumber)
        result.putString("countryCode", this.countryCode)
        result.putString("mobile", this.mobile)
        if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Reached only when VerificationType implements neither interface; the check does not
            // depend on the instance, so in that case every call throws.
            throw UnsupportedOperationException(VerificationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Writes the same keys as toBundle so fromSavedStateHandle can read the result, and uses the
     * same interface check to decide how type is cast before storing.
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
            throw UnsupportedOperationException(VerificationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPRegisterFragmentArgs {
            // Set before any read so that app classes stored in the bundle, such as a Parcelable
            // type value, can be unmarshalled.
            bundle.setClassLoader(OTPRegisterFragmentArgs::class.java.classLoader)
            val __memberNumber : String?
            if (bundle.containsKey("memberNumber")) {
                __memberNumber = bundle.getString("memberNumber")
                requireNotNull(__memberNumber) {
                    "Argument \"memberNumber\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"memberNumber\" is missing and does not have an android:defaultValue")
            }
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                requireNotNull(__countryCode) {
                    "Argument \"countryCode\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            val __mobile : String?
            if (bundle.containsKey("mobile")) {
                __mobile = bundle.getString("mobile")
                requireNotNull(__mobile) {
                    "Argument \"mobile\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            }
            val __type : VerificationType?
            if (bundle.containsKey("type")) {
                // The interface check runs before the value is read, so an unsupported
                // VerificationType fails with UnsupportedOperationException even when a value is
                // present. The cast throws ClassCastException if another class was stored under
                // type, while a stored null passes it and is caught just below.
                if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    __type = bundle.get("type") as VerificationType?
                } else {
                    throw UnsupportedOperationException(VerificationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle produced by OTPRegisterFragmentArgs("M1", "CC", "555",
            // t).toBundle() passes every check and yields an object equal to that one, but a
            // bundle missing any of the four keys throws before reaching here.
            return OTPRegisterFragmentArgs(__memberNumber, __countryCode, __mobile, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OTPRegisterFragmentArgs {
            // Keeps the same order and the same required, non-null rule as fromBundle, reading
            // through the handle's get, whose result type is inferred from each declared variable.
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
                    __type = savedStateHandle["type"]
                } else {
                    throw UnsupportedOperationException(VerificationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four values were present and non-null, so the non-null
            // constructor receives smart-cast values.
            return OTPRegisterFragmentArgs(__memberNumber, __countryCode, __mobile, __type)
        }
    }
}
