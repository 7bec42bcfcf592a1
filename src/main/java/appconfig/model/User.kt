/*
 * Models a member account that Gson fills in and that is passed as a Parcel. The opt-in flags
 * arrive as strings, and the is* helpers treat only the exact text "1" as true. writeToParcel
 * writes fields in declaration order and puts a presence int before each nullable number, boolean,
 * nested object and list, where 0 means absent. copyWithOptIns builds a new instance that changes
 * only the three opt-in strings.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import app.badge.ParcelUtils
import app.badge.TypedParcelCreator
import java.util.Locale
import com.google.gson.annotations.SerializedName

data class User(
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("member_number") val memberNumber: String,
        @field:SerializedName("member_number_encryption") val encryptedMemberNumber: String,
        @field:SerializedName("firstname") val firstName: String,
        @field:SerializedName("lastname") val lastName: String,
        @field:SerializedName("mobile") val mobile: String,
        @field:SerializedName("area_code") val countryCode: String,
        @field:SerializedName("facebook_id") var facebookId: String?,
        @field:SerializedName("wechat_id") var wechatId: String?,
        @field:SerializedName("gender") val gender: String?,
        @field:SerializedName("email") val email: String?,
        @field:SerializedName("optin_promotion") val optInEmail: String?,
        @field:SerializedName("push_optin") val optInPush: String?,
        @field:SerializedName("merchant_optin_promotion") val optInSms: String?,
        @field:SerializedName("profile_question_answer_total") val totalAnsweredProfileQuestion: Int?,
        @field:SerializedName("profile_question_total") val totalProfileQuestion: Int?,
        @field:SerializedName("profile_question_mandatory_complete") val isMandatoryProfileQuestionCompleted: Boolean?,
        @field:SerializedName("profile_mapping") val mapping: ProfileQuestionMapping?,
        @field:SerializedName("profile_answer") val answers: List<ProfileQuestionAnswers>?,
        @field:SerializedName("point_total") val userPoint: Int,
        @field:SerializedName("point_expiry_list") val userPointExpiryDates: List<UserPoint>?,
        @field:SerializedName("referral") val referralInfo: UserReferral?
) : Parcelable {

    // Gives the plain member number, not the encrypted one, and toString prints it under the
    // memberNumber label.
    val memberNumberString: String
        get() = memberNumber

    // The check compares strings, so null, "0" or "true" all give false.
    fun isOptInPromotion(): Boolean {
        return optInEmail == "1"
    }

    fun isPushOptin(): Boolean {
        return optInPush == "1"
    }

    // The SMS-named property holds the merchant promotion opt-in, according to its serialized
    // name.
    fun isMerchantOptinPromotion(): Boolean {
        return optInSms == "1"
    }

    // Answer text for the given question, or "" when there is none
    fun getProfileAnswer(questionId: Int, locale: Locale): String {
        // The first answer with a matching questionId wins, so later duplicates are ignored; the
        // locale is passed on to that answer's getAnswer.
        return answers?.firstOrNull { it.questionId == questionId }?.getAnswer(locale) ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "User(id=${id}, memberNumber=${memberNumberString}, encryptedMemberNumber=${encryptedMemberNumber}, firstName=${firstName}, lastName=${lastName}, mobile=${mobile}, countryCode=${countryCode}, facebookId=${facebookId}, wechatId=${wechatId}, gender=${gender}, email=${email}, optInEmail=${optInEmail}, optInPush=${optInPush}, optInSms=${optInSms}, totalAnsweredProfileQuestion=${totalAnsweredProfileQuestion}, totalProfileQuestion=${totalProfileQuestion}, isMandatoryProfileQuestionCompleted=${isMandatoryProfileQuestionCompleted}, mapping=${mapping}, answers=${answers}, userPoint=${userPoint}, userPointExpiryDates=${userPointExpiryDates}, referralInfo=${referralInfo})"
    }

    // Strings come first in declaration order, and writeString takes the nullable ones directly; a
    // reader has to follow this exact sequence.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.memberNumber)
        out.writeString(this.encryptedMemberNumber)
        out.writeString(this.firstName)
        out.writeString(this.lastName)
        out.writeString(this.mobile)
        out.writeString(this.countryCode)
        out.writeString(this.facebookId)
        out.writeString(this.wechatId)
        out.writeString(this.gender)
        out.writeString(this.email)
        out.writeString(this.optInEmail)
        out.writeString(this.optInPush)
        out.writeString(this.optInSms)

        // When a value is present, the helper gets marker 1 and the value; when it is null, only
        // int 0 is written. For example, a null total writes just one 0.
        totalAnsweredProfileQuestion?.let { ParcelUtils.writeNullableInt(out, 1, it) } ?: out.writeInt(0)
        totalProfileQuestion?.let { ParcelUtils.writeNullableInt(out, 1, it) } ?: out.writeInt(0)
        isMandatoryProfileQuestionCompleted?.let { ParcelUtils.writeNullableBoolean(out, 1, it) } ?: out.writeInt(0)

        // Nested objects follow the same scheme inline: int 1 and then the object's own fields, or
        // int 0 alone.
        mapping?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)


        // For a list that is not null, the helper gets marker 1 and the list, and each element it
        // yields is written in place; a null list writes only 0.
        answers?.let {
            ParcelUtils.writeListAndIterator(out, 1, it)
                    .forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)

        // userPoint cannot be null, so it is written without a marker.
        out.writeInt(userPoint)
        userPointExpiryDates?.let {
            ParcelUtils.writeListAndIterator(out, 1, it)
                    .forEach { x -> x.writeToParcel(out, flags) }
        } ?: out.writeInt(0)

        referralInfo?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {

        // Shared creator, selected by type index
        @JvmField
        val CREATOR: Parcelable.Creator<User> = TypedParcelCreator(19)

        /**
         * Every other property is reused from user as it is, lists and nested objects included;
         * the three opt-in strings come from the arguments, and null is allowed.
         */
        fun copyWithOptIns(user: User,
                           optInEmail: String?,
                           optInPush: String?,
                           optInSms: String?): User {
            return User(
                    user.id,
                    user.memberNumber,
                    user.encryptedMemberNumber,
                    user.firstName,
                    user.lastName,
                    user.mobile,
                    user.countryCode,
                    user.facebookId,
                    user.wechatId,
                    user.gender,
                    user.email,
                    optInEmail,
                    optInPush,
                    optInSms,
                    user.totalAnsweredProfileQuestion,
                    user.totalProfileQuestion,
                    user.isMandatoryProfileQuestionCompleted,
                    user.mapping,
                    user.answers,
                    user.userPoint,
                    user.userPointExpiryDates,
                    user.referralInfo
            )
        }
    }
}
