/*
 * Lists badge action kinds that Gson reads by their SerializedName strings, so the JSON value
 * "in_app" becomes IN_APP.
 */
package com.weldavik.app.model.enums.badges

import com.google.gson.annotations.SerializedName

enum class BadgeActionType {
    @SerializedName(value = "text")
    TEXT,

    @SerializedName(value = "in_app")
    IN_APP,

    @SerializedName(value = "external")
    EXTERNAL,

    @SerializedName(value = "deeplink")
    DEEPLINK,

    @SerializedName(value = "")
    NONE
}
