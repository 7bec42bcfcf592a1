/*
 * Serializable state of one receipt's approval. The approval date and reject reason stay null
 * unless given, and the receipt number defaults to empty.
 */
package com.weldavik.app.model.view

import com.weldavik.app.model.enums.ApprovalStatus
import java.io.Serializable
import java.util.Date

class ReceiptApprovalItem(
    val brandName: String = "",
    val receiptAmount: Double = 0.0,
    val approvalStatus: ApprovalStatus = ApprovalStatus.PENDING,
    val receiptNumber: String? = "",
    val approvedDate: Date? = null,
    val rejectReason: String? = null
) : Serializable
