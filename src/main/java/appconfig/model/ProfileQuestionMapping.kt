/*
 * Holds nine integer fields of a profile question mapping, filled by Gson through the serialized
 * names and sent between Android components as a Parcel. writeToParcel flattens them into nine
 * consecutive ints with no markers. Reading goes through the shared creator in the companion, so
 * the order of writes in writeToParcel defines the layout that must be read back.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import app.badge.TypedParcelCreator
import com.google.gson.annotations.SerializedName

data class ProfileQuestionMapping(@field:SerializedName("gender") val gender: Int,
                                  @field:SerializedName("birth_month") val birthMonth: Int,
                                  @field:SerializedName("age_group") val ageGroup: Int,
                                  @field:SerializedName("country") val country: Int,
                                  @field:SerializedName("kid") val kid: Int,
                                  @field:SerializedName("pet") val pet: Int,
                                  @field:SerializedName("car") val car: Int,
                                  @field:SerializedName("interest") val interest: Int,
                                  @field:SerializedName("work_lp") val workLp: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout: inserting or reordering one shifts every
     * later int for whoever reads it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.gender)
        out.writeInt(this.birthMonth)
        out.writeInt(this.ageGroup)
        out.writeInt(this.country)
        out.writeInt(this.kid)
        out.writeInt(this.pet)
        out.writeInt(this.car)
        out.writeInt(this.interest)
        out.writeInt(this.workLp)
    }

    companion object {

        // Shared creator, selected by type index
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileQuestionMapping> = TypedParcelCreator(18)
    }
}
