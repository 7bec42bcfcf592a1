/*
 * Maps payment type strings to constants and gives each one a localized label, an icon path and a
 * wallet grouping. Some constants match a string other than their name, as MASTERCARD matches
 * "ECMC".
 */
package com.weldavik.app.model.enums

import android.content.Context
import com.weldavik.app.R
import com.weldavik.app.extension.getMipmapPath

enum class PaymentType(val value: String) {
    VISA("VISA"),
    MASTERCARD("ECMC"),
    GOOGLE_PAY("GOOGLE"),
    APPLE_PAY("APPLE"),
    ALIPAY_HK("ALIPAYHK"),
    ALIPAY("ALIPAY"),
    WECHAT_PAY("WECHAT"),
    CARD("CARD"),
    OTHER("");

    companion object {
        /**
         * Takes the first entry with an equal value, so null or an unlisted string such as "AMEX"
         * yields OTHER.
         */
        fun fromString(value: String?) = PaymentType.values().find { it.value == value } ?: OTHER
    }

    /**
     * The cards, the phone wallets and the in-app payments have labels. Other types give an empty
     * label, so a suffix "1234" yields " 1234".
     */
    fun displayName(context: Context, suffix: String = ""): String {
        return when (this) {
            VISA -> context.getString(R.string.lbl_payment_visa)
            MASTERCARD -> context.getString(R.string.lbl_payment_master_card)
            GOOGLE_PAY -> context.getString(R.string.lbl_payment_google_pay)
            APPLE_PAY -> context.getString(R.string.lbl_payment_apple_pay)
            WECHAT_PAY -> context.getString(R.string.lbl_payment_wechat_pay)
            ALIPAY_HK -> context.getString(R.string.lbl_payment_alipay_hk)
            ALIPAY -> context.getString(R.string.lbl_payment_alipay)
            else -> ""
        }.let {
            // A space is inserted only when a suffix is given, so a labelled type with no suffix
            // returns just its label.
            if (suffix.isNotEmpty()) "$it $suffix" else it
        }
    }

    /**
     * Icons exist for the same seven types that have labels, while CARD and OTHER return an empty
     * path.
     */
    fun icon(): String {
        return when (this) {
            VISA -> getMipmapPath(R.mipmap.image_payment_visa)
            MASTERCARD -> getMipmapPath(R.mipmap.image_payment_mastercard)
            ALIPAY_HK -> getMipmapPath(R.mipmap.image_payment_alipay_hk)
            ALIPAY -> getMipmapPath(R.mipmap.image_payment_alipay)
            WECHAT_PAY -> getMipmapPath(R.mipmap.image_payment_wechatpay)
            GOOGLE_PAY -> getMipmapPath(R.mipmap.image_payment_google_pay)
            APPLE_PAY -> getMipmapPath(R.mipmap.image_payment_apple_pay)
            else -> ""
        }
    }

    /**
     * VISA, MASTERCARD, CARD and OTHER count as neither in-app payments nor virtual cards.
     */
    fun isInAppPayment() = this == WECHAT_PAY || this == ALIPAY_HK || this == ALIPAY

    fun isVirtualCard() = this == GOOGLE_PAY || this == APPLE_PAY
}
