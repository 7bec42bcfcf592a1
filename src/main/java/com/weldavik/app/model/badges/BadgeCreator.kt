/*
 * Rebuilds a Badge from a Parcel field by field. Every read must keep the writer's order and flag
 * convention, or all later fields are read from the wrong place. Enums are rebuilt with valueOf,
 * so a constant name the enum lacks throws IllegalArgumentException. A present flag followed by a
 * null string throws a NullPointerException at the !!.
 */
package com.weldavik.app.model.badges

import android.os.Parcel
import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.weldavik.app.model.enums.badges.BadgeActionType
import com.weldavik.app.model.enums.badges.BadgeRewardType
import com.weldavik.app.model.enums.badges.BadgeStatus
import com.weldavik.app.model.enums.badges.BadgeTierType
import kotlinx.parcelize.parcelableCreator
import java.util.Date

/**
 * Reads a Badge back in the order its writeToParcel wrote it: each nullable scalar, enum (by
 * constant name) or list is preceded by a 0 (null) or 1 (present) int, and a list gives its size
 * before its items.
 */
class BadgeCreator : Parcelable.Creator<Badge> {

    override fun createFromParcel(parcel: Parcel): Badge = with(parcel) {
        // id and progress are read as plain ints with no presence flag. The six dates go through
        // readSerializable, so a null date needs no flag of its own.
        Badge(
            id = readInt(),
            tierId = readNullableInt(),
            userBadgeId = readNullableInt(),
            image = readString(),
            tierType = if (readInt() == 0) null else BadgeTierType.valueOf(readString()!!),
            statusRef = if (readInt() == 0) null else BadgeStatus.valueOf(readString()!!),
            earnStartAt = readSerializable() as Date?,
            earnEndAt = readSerializable() as Date?,
            salesStartAt = readSerializable() as Date?,
            salesEndAt = readSerializable() as Date?,
            redeemedAt = readSerializable() as Date?,
            completedAt = readSerializable() as Date?,
            detailPath = readString(),
            activityPath = readString(),
            progress = readInt(),
            target = readNullableInt(),
            current = readNullableInt(),
            remain = readNullableInt(),
            completedCount = readNullableInt(),
            completeMaxCount = readNullableInt(),
            giftId = readString(),
            rewardId = readNullableInt(),
            rewardType = if (readInt() == 0) null else BadgeRewardType.valueOf(readString()!!),
            headline = readTranslations(),
            body = readTranslations(),
            tnc = readTranslations(),
            completedContent = readTranslations(),
            extras = if (readInt() == 0) null else List(readInt()) { parcelableCreator<BadgeExtra>().createFromParcel(this) },
            actionType = if (readInt() == 0) null else BadgeActionType.valueOf(readString()!!),
            actionInfo = readTranslations(),
            actionLabel = readTranslations(),
            locations = if (readInt() == 0) null else List(readInt()) { BadgeLocation.createFromParcel(this) }
        )
    }

    override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)

    /**
     * A null takes one int in the parcel and a present value takes two.
     */
    private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

    /**
     * Null and an empty list stay distinct after the round trip: null is a lone 0, while an empty
     * list is a 1 followed by a size of 0.
     */
    private fun Parcel.readTranslations(): List<Translation>? =
        if (readInt() == 0) null
        else List(readInt()) { readParcelable<Translation>(Translation::class.java.classLoader)!! }
}
