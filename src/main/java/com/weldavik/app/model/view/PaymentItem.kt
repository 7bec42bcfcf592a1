/*
 * Holds one payment method for display; isDefault, isSelected and isEnabled are vars so they can
 * be changed on the same instance.
 */
package com.weldavik.app.model.view

import com.weldavik.app.model.enums.PaymentType

class PaymentItem(
    val id: Int,
    val type: PaymentType,
    val expiryDate: String? = null,
    val holderName: String? = null,
    val cardNumber: String? = null,
    val image: String? = null,
    var isDefault: Boolean = false,
    var isSelected: Boolean = false,
    var isEnabled: Boolean = true,
)
