/*
 * Serializable group of receipts with a total amount and a date that defaults to creation time.
 */
package com.weldavik.app.model.view

import java.io.Serializable
import java.util.Date

class ReceiptApprovalSession(
    val date: Date = Date(),
    val totalAmount: Double = 0.0,
    val receipts: List<ReceiptApprovalItem>
) : Serializable
