/*
 * Holds a member's profile as parsed by Gson from the JSON keys in each annotation, and travels
 * between Android components as a Parcelable. Raw opt-in strings stay private and are exposed as
 * booleans, and stored profile answers can be looked up by question id.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * The three opt-in fields are private and are read only through the boolean getters below.
 */
@Parcelize
data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("member_number") val memberNumber: String,
    @SerializedName("member_number_encryption") val encryptedMemberNumber: String,
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("area_code") val countryCode: String,
    @SerializedName("facebook_id") var facebookId: String? = null,
    @SerializedName("wechat_id") var wechatId: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("optin_promotion") private val optInEmail: String? = null,
    @SerializedName("push_optin") private val optInPush: String? = null,
    @SerializedName("merchant_optin_promotion") private val optInSms: String? = null,
    @SerializedName("profile_question_answer_total") val totalAnsweredProfileQuestion: Int? = 0,
    @SerializedName("profile_question_total") val totalProfileQuestion: Int? = 0,
    @SerializedName("profile_question_mandatory_complete") val isMandatoryProfileQuestionCompleted: Boolean? = false,
    @SerializedName("profile_mapping") val mapping: ProfileQuestionMapping? = null,
    @SerializedName("profile_answer") val answers: List<ProfileQuestionAnswers>? = null,
    @SerializedName("point_total")val userPoint :Int =0,
    @SerializedName("point_expiry_list")val userPointExpiryDates: List<UserPoint>? =null,
    @SerializedName("referral") val referralInfo: UserReferral? = null
) : Parcelable {
    // True only when the raw value is exactly "1"; null, "0" or any other text gives false.
    val optInByEmail: Boolean
        get() = optInEmail == "1"

    val optInByPush: Boolean
        get() = optInPush == "1"

    // The SMS flag comes from the field serialized as "merchant_optin_promotion".
    val optInBySms: Boolean
        get() = optInSms == "1"

    // The referral code is the member number itself, not a separate field.
    val referralCode: String
        get() = memberNumber

    // Takes the first answer whose id matches and renders it for the locale; returns an empty
    // string when there is no answers list or no match.
    fun getProfileQuestionAnswerById(id: Int, locale: Locale) =
        answers?.firstOrNull { it.id == id }?.answer(locale).orEmpty()
}
