/*
 * Declares the suspend contract for receipt data: form info, paged transaction history, receipt
 * images, adding a transaction and tutorial content. Most calls wrap their result in a Resource,
 * but the history call returns a nullable paging source instead.
 */
package com.weldavik.app.repository.receipt

import android.graphics.Bitmap
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.dataSource.base.IPagingSource
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.receipt.AddTransactionResult
import com.weldavik.app.model.receipt.ReceiptFormResult
import com.weldavik.app.model.receipt.ReceiptTutorialContentResult
import com.weldavik.app.model.receipt.TransactionSession
import com.weldavik.app.model.receipt.TransactionShop
import java.util.Date

interface IReceiptRepository {
    suspend fun getReceiptFormInfo(): Resource<ReceiptFormResult>
    /**
     * Both filters default to null, so callers may omit them, and the paging source itself may
     * come back null.
     */
    suspend fun getTransactionHistory(keyword: String? = null, date: Date? = null): IPagingSource<TransactionSession>?
    suspend fun deleteAllTransactionHistory(): Resource<GenericResult>
    suspend fun getSaleReceiptImage(transactionId: String): Resource<GenericResult>
    suspend fun getEPaymentReceiptImage(transactionId: String): Resource<GenericResult>
    /**
     * Only the sales receipt image is required; transaction date and amount are nullable, and the
     * e-payment receipt image defaults to null.
     */
    suspend fun addTransaction(store: TransactionShop, paymentMethodId: Int, accuracy: Float, salesReceiptImage: Bitmap, transactionDate: Date?, transactionAmount: Double?, ePaymentReceiptImage: Bitmap? = null): Resource<AddTransactionResult>
    suspend fun getReceiptTutorialContent(): Resource<ReceiptTutorialContentResult>
}
