/*
 * Holds a parcelable, Gson-mapped reply saying whether a member exists, keeping the member status
 * as raw text.
 */
package com.weldavik.app.model.register

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.MemberStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberExistResult(
    @SerializedName("member_number")
    var memberNumber: String? = null,

    @SerializedName("status")
    private var memberStatusString: String? = null
) : Parcelable {

    /**
     * Parsed again through MemberStatus.fromString on every read, so it always follows
     * memberStatusString.
     */
    val memberStatus: MemberStatus
        get() = MemberStatus.fromString(memberStatusString)

}
