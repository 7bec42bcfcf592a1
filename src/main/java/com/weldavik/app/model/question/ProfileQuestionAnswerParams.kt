/*
 * Carries one chosen option id, plus an optional sub-option id, serialized by Gson under
 * snake_case keys.
 */
package com.weldavik.app.model.question

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileQuestionAnswerParams(
    @SerializedName("option_id")
    var optionId: String,

    @SerializedName("sub_option_id")
    var subOptionId: String? = null
) : Parcelable
