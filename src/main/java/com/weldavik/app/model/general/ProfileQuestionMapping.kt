/*
 * Parcelable Gson model that maps each of nine profile topics, from gender to work_lp, to an Int
 * read from the matching JSON field.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No defaults are declared here, so a missing JSON key gets no Kotlin default value.
 */
@Parcelize
data class ProfileQuestionMapping(
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("birth_month")
    val birthMonth: Int,
    @SerializedName("age_group")
    val ageGroup: Int,
    @SerializedName("country")
    val country: Int,
    @SerializedName("kid")
    val kid: Int,
    @SerializedName("pet")
    val pet: Int,
    @SerializedName("car")
    val car: Int,
    @SerializedName("interest")
    val interest: Int,
    @SerializedName("work_lp")
    val workLp: Int,
) : Parcelable
