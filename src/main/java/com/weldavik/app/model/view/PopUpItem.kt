/*
 * Pop-ups to show, either the member QR code or an advertisement with an id, each with a mutable
 * status that starts as pending.
 */
package com.weldavik.app.model.view

import com.weldavik.app.model.home.PopUpAds

sealed class PopUpItem(
    open var status: PopUpStatus = PopUpStatus.PENDING
) {
    data class MemberQrCode(override var status: PopUpStatus = PopUpStatus.PENDING) :
        PopUpItem(status)

    class Advertisement(
        val id: Int,
        val ads: PopUpAds,
        override var status: PopUpStatus = PopUpStatus.PENDING
    ) : PopUpItem(status)
}
