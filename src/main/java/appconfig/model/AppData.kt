/*
 * Holds app configuration read from JSON, with field names given by JsonFieldName, and lets it
 * travel between components as a Parcelable. writeToParcel and the Parcel constructor must walk
 * the fields in exactly the same order, because a parcel carries no field names. Lists of
 * AppSocialMedia and ContentGroup are written as a count followed by each element's own
 * writeToParcel, and each nullable value carries a leading presence flag. The CREATOR companion
 * rebuilds instances from a parcel.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import content.ContentGroup
import json.JsonFieldName

data class AppData(
    @JsonFieldName("android_latest_version")
    val appLatestBuild: Int,
    @JsonFieldName("android_minimum_version")
    val appMinimumBuild: Int,
    @JsonFieldName("android_store_link")
    val appDownloadLink: String,
    @JsonFieldName("primary_color")
    val themeColorString: String,
    @JsonFieldName("gradient_colors")
    val gradientColorList: List<String>,
    @JsonFieldName("cs_content")
    val csContact: String,
    @JsonFieldName("cs_email")
    val csEmail: String,
    @JsonFieldName("social_media")
    val media: List<AppSocialMedia>,
    @JsonFieldName("happening_title_list")
    val happeningSections: List<ContentGroup>,
    @JsonFieldName("clix_enable")
    val isClixEnabled: Boolean?,
    @JsonFieldName("queue")
    val queue: AppQueue?,
    @JsonFieldName("social_media_first_linebreak")
    val socialMediaLinkBreak: Int? // nullable
) : Parcelable {
    /**
     * Reads back in writeToParcel's order; readString()!! throws if a null string was written for
     * one of the non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<AppSocialMedia>().apply {
            // No class name is stored per element, so the concrete type is fixed here; e.g. a
            // written count of 2 makes repeat run twice, and each call consumes one AppSocialMedia
            // blob.
            repeat(parcel.readInt()) { add(AppSocialMedia.CREATOR.createFromParcel(parcel)) }
        },
        arrayListOf<ContentGroup>().apply {
            repeat(parcel.readInt()) { add(ContentGroup.CREATOR.createFromParcel(parcel)) }
        },
        // A leading 0 marks a null value, 1 a present one
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else AppQueue.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    /**
     * Any field added, removed or reordered here needs the same change in the Parcel constructor,
     * or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appLatestBuild)
        parcel.writeInt(appMinimumBuild)
        parcel.writeString(appDownloadLink)
        parcel.writeString(themeColorString)
        parcel.writeStringList(gradientColorList)
        parcel.writeString(csContact)
        parcel.writeString(csEmail)
        parcel.writeInt(media.size)
        media.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(happeningSections.size)
        happeningSections.forEach { it.writeToParcel(parcel, flags) }
        // A nullable Boolean takes one int when null and two when present: null → 0, true → 1 then
        // 1, false → 1 then 0.
        if (isClixEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isClixEnabled) 1 else 0)
        }
        if (queue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            queue.writeToParcel(parcel, flags)
        }
        if (socialMediaLinkBreak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(socialMediaLinkBreak)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AppData(" +
                "appLatestBuild=$appLatestBuild, " +
                "appMinimumBuild=$appMinimumBuild, " +
                "appDownloadLink=$appDownloadLink, " +
                "themeColorString=$themeColorString, " +
                "gradientColorList=$gradientColorList, " +
                "csContact=$csContact, " +
                "csEmail=$csEmail, " +
                "media=$media, " +
                "happeningSections=$happeningSections, " +
                "isClixEnabled=$isClixEnabled, " +
                "queue=$queue, " +
                "socialMediaLinkBreak=$socialMediaLinkBreak)"
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as AppData.CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<AppData> {
        override fun createFromParcel(parcel: Parcel): AppData {
            return AppData(parcel)
        }

        override fun newArray(size: Int): Array<AppData?> {
            return arrayOfNulls(size)
        }
    }
}
