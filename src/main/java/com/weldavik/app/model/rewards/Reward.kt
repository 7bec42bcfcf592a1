/*
 * Holds a loyalty reward as received from JSON, with Gson mapping each property through its
 * @SerializedName key, and lets it be passed between Android components through a hand-written
 * Parcelable. writeToParcel writes the properties in one fixed order, and CREATOR.createFromParcel
 * reads them back in the same order, so a property added or moved in one must be added or moved in
 * the other at the same place. Most nullable values are preceded by an int presence flag (1
 * present, 0 null). Nested option, shop, group and unique-code objects are written through their
 * own writeToParcel and rebuilt with parcelableCreator, while Translation lists use
 * writeParcelable.
 */
package com.weldavik.app.model.rewards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.tormera.api_utils.model.Translation
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.enums.rewards.RewardType
import com.weldavik.app.model.enums.rewards.RewardStockStatus
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

@Keep
data class Reward(
    @SerializedName("id")
    val id : Int,
    @SerializedName("name")
    val name : List<Translation>? = listOf(),

    @SerializedName("sub_title")
    val subTitle : List<Translation>? = listOf(),

    @SerializedName("offer_type_name")
    val type  : RewardType? = RewardType.REGULAR,

    @SerializedName("category")
    val categoryId : Int? = null,

    @SerializedName("required_points")
    val point : Int? = null,

    @SerializedName("options")
    var redemptionOptions : List<RedemptionOption>? = null,

    @SerializedName("image_url")
    val image : String? = null,

    @SerializedName("gift_status")
    val stockStatus: RewardStockStatus? = RewardStockStatus.ABUNDANCE,

    @SerializedName("share_link")
    val shareLink : List<Translation>? = null,

    @SerializedName("stock_balance")
    val stockQuantity : Int? = 0,

    @SerializedName("member_quantity")
    val memberQuantity : Int? = 0,

    @SerializedName("user_quantity")
    val userQuantity : Int? = 0,

    @SerializedName("store")
    val shop : RewardShop? = null,

    @SerializedName("description")
    val description : List<Translation>? = listOf(),

    @SerializedName("read_only")
    val readOnly: Boolean? = null,

    @SerializedName("gift_id")
    val giftId : String? = null,

    @SerializedName("redemption_status")
    val status: RewardStatus?  = RewardStatus.ALL,

    @SerializedName("store_list")
    val availableStoreIds : List<String>? = null,

    @SerializedName("quantity")
    val couponQuantity: Int? = null,

    @SerializedName("quantity_details")
    val groups: List<QuantityGroup>? = null,

    @SerializedName("is_pickup")
    val showQrCode: Boolean = false,

    @SerializedName("is_shipping")
    val applyToCarEnabled: Boolean = false,

    @SerializedName("unique_code_details")
    val uniqueRedemptionCode : UniqueRedemptionCodeInfo? = null,

    @SerializedName("free_minutes")
    val freeMinutes : Int? = null,

    @SerializedName("is_parking")
    val isParkingCoupon : Boolean? = null,

    @SerializedName("available_total")
    val carParkCouponQuantity : Int? = null,

    var carParkReservedQuantity : Int? = null

) : Parcelable {

    // True only when at least one redemption option has a positive price; prices [0, 50] give
    // true, [0] gives false, and a null or empty option list gives false.
    val canRedeemWithPayment: Boolean
        get() = redemptionOptions?.any { it.price > 0 } == true

    // Each nullable list is written as flag 1, then its size, then every item, or as a lone 0 when
    // null; a name with two translations writes 1, 2 and then two parcelables.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        if (name == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(name.size)
            for (item in name) out.writeParcelable(item, flags)
        }

        if (subTitle == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(subTitle.size)
            for (item in subTitle) out.writeParcelable(item, flags)
        }

        // Enums are stored by constant name, and the reader turns the name back with valueOf,
        // which throws if the name is not a constant of that enum.
        if (type == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(type!!.name)
        }

        if (categoryId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(categoryId!!)
        }

        if (point == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(point!!)
        }

        // redemptionOptions is a var, so Kotlin cannot smart-cast the property after the null
        // check; copying it into a local val allows the non-null loop.
        val redemptionOptions = this.redemptionOptions
        if (redemptionOptions == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(redemptionOptions.size)
            for (option in redemptionOptions) option.writeToParcel(out, flags)
        }

        // No presence flag here, because writeString accepts null and readString gives null back;
        // giftId below is handled the same way.
        out.writeString(image)

        if (stockStatus == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(stockStatus!!.name)
        }

        if (shareLink == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(shareLink.size)
            for (item in shareLink) out.writeParcelable(item, flags)
        }

        if (stockQuantity == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(stockQuantity!!)
        }

        if (memberQuantity == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(memberQuantity!!)
        }

        if (userQuantity == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(userQuantity!!)
        }


        // The shop's own writeToParcel writes no class name, unlike writeParcelable, so the reader
        // must rebuild it directly with the RewardShop creator.
        if (shop == null) out.writeInt(0) else {
            out.writeInt(1)
            shop.writeToParcel(out, flags)
        }

        if (description == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(description.size)
            for (item in description) out.writeParcelable(item, flags)
        }

        // Nullable booleans take two ints: the presence flag, then 1 or 0 for the value, which the
        // reader turns back with != 0.
        if (readOnly == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (readOnly!!) 1 else 0)
        }

        out.writeString(giftId)

        if (status == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(status!!.name)
        }

        // writeStringList records a null list itself, so createStringArrayList on the reading side
        // returns null for it without a separate flag.
        out.writeStringList(availableStoreIds)

        if (couponQuantity == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(couponQuantity!!)
        }

        if (groups == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(groups.size)
            for (group in groups) group.writeToParcel(out, flags)
        }

        // These two booleans are non-null, so each is a single int with no flag, and the reader
        // treats only 1 as true.
        out.writeInt(if (showQrCode) 1 else 0)
        out.writeInt(if (applyToCarEnabled) 1 else 0)

        // Written through the object's own writeToParcel, so the reader uses the
        // UniqueRedemptionCodeInfo creator in the matching position.
        if (uniqueRedemptionCode == null) out.writeInt(0) else {
            out.writeInt(1)
            uniqueRedemptionCode.writeToParcel(out, flags)
        }

        if (freeMinutes == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(freeMinutes!!)
        }

        if (isParkingCoupon == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isParkingCoupon!!) 1 else 0)
        }

        if (carParkCouponQuantity == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(carParkCouponQuantity!!)
        }

        // carParkReservedQuantity is a var, so !! is used here instead of a smart cast; it is the
        // last value written and must stay the last value read.
        if (carParkReservedQuantity == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(carParkReservedQuantity!!)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR compiles to a static CREATOR field on Reward, which is
    // where Android looks for the Parcelable creator.
    companion object CREATOR : Parcelable.Creator<Reward> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so the reads below run
         * top to bottom in the writer's order. Each flagged value reads its flag first, and a list
         * then reads its size before the List builder reads that many items. The !! on each
         * Translation throws if an item comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(
                id = parcel.readInt(),
                name = if (parcel.readInt() == 1) List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! } else null,
                subTitle = if (parcel.readInt() == 1) List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! } else null,
                type = if (parcel.readInt() == 1) RewardType.valueOf(parcel.readString()!!) else null,
                categoryId = if (parcel.readInt() == 1) parcel.readInt() else null,
                point = if (parcel.readInt() == 1) parcel.readInt() else null,
                redemptionOptions = if (parcel.readInt() == 1) List(parcel.readInt()) { parcelableCreator<RedemptionOption>().createFromParcel(parcel) } else null,
                image = parcel.readString(),
                stockStatus = if (parcel.readInt() == 1) RewardStockStatus.valueOf(parcel.readString()!!) else null,
                shareLink = if (parcel.readInt() == 1) List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! } else null,
                stockQuantity = if (parcel.readInt() == 1) parcel.readInt() else null,
                memberQuantity = if (parcel.readInt() == 1) parcel.readInt() else null,
                userQuantity = if (parcel.readInt() == 1) parcel.readInt() else null,
                shop = if (parcel.readInt() == 1) parcelableCreator<RewardShop>().createFromParcel(parcel) else null,
                description = if (parcel.readInt() == 1) List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! } else null,
                readOnly = if (parcel.readInt() == 1) parcel.readInt() != 0 else null,
                giftId = parcel.readString(),
                status = if (parcel.readInt() == 1) RewardStatus.valueOf(parcel.readString()!!) else null,
                availableStoreIds = parcel.createStringArrayList(),
                couponQuantity = if (parcel.readInt() == 1) parcel.readInt() else null,
                groups = if (parcel.readInt() == 1) List(parcel.readInt()) { parcelableCreator<QuantityGroup>().createFromParcel(parcel) } else null,
                showQrCode = parcel.readInt() == 1,
                applyToCarEnabled = parcel.readInt() == 1,
                uniqueRedemptionCode = if (parcel.readInt() == 1) parcelableCreator<UniqueRedemptionCodeInfo>().createFromParcel(parcel) else null,
                freeMinutes = if (parcel.readInt() == 1) parcel.readInt() else null,
                isParkingCoupon = if (parcel.readInt() == 1) parcel.readInt() != 0 else null,
                carParkCouponQuantity = if (parcel.readInt() == 1) parcel.readInt() else null,
                carParkReservedQuantity = if (parcel.readInt() == 1) parcel.readInt() else null
            )
        }

        /**
         * Gives Android a typed array of the requested size with every slot null, used when
         * unparcelling arrays of rewards.
         */
        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }
}
