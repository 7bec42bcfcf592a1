/*
 * Holds app configuration parsed by Gson and passed between Android components as a Parcelable:
 * build versions, store link, theme colors, support contacts, social media, happening sections and
 * queue settings.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.home.HomeSection
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code from all constructor properties, the private
 * ones included.
 */
@Parcelize
data class AppData(
    @SerializedName("android_latest_version")
    val appLatestBuild: Int,
    @SerializedName("android_minimum_version")
    val appMinimumBuild: Int,
    @SerializedName("android_store_link")
    val appDownloadLink: String,
    @SerializedName("primary_color")
    private val themeColorString: String,
    @SerializedName("gradient_colors")
    private val gradientColorList: List<String>,
    @SerializedName("cs_content")
    val csContact: String,
    @SerializedName("cs_email")
    val csEmail: String,
    @SerializedName("social_media")
    private val media: List<AppSocialMedia>,
    @SerializedName("happening_title_list")
    val happeningSections: List<HomeSection>,
    @SerializedName("clix_enable")
    val isClixEnabled: Boolean? = false,
    @SerializedName("queue")
    val queue: AppQueue? = null

) : Parcelable {

    /**
     * Each getter searches the private media list on every access, returning the first entry with
     * a matching key or null.
     */
    val facebook get() = media.firstOrNull { it.key == "facebook" }
    val instagram get() = media.firstOrNull { it.key == "instagram" }
    val wechat get() = media.firstOrNull { it.key == "wechat" }
    val weibo get() = media.firstOrNull { it.key == "weibo" }
}
