/*
 * Sends receipt and transaction requests to a remote service through apiClient.service, wrapping
 * each request in call and passing it to apiHandler.handleResult, which yields the Resource the
 * caller gets back. For addTransaction, text fields become "multipart/form-data" bodies. Bitmaps
 * are first written to files through fileManager and then attached as image form parts.
 * Transaction history is not fetched here: a TransactionDataSource paging source is returned for
 * the caller to load.
 */
package com.weldavik.app.repository.receipt

import android.graphics.Bitmap
import android.text.format.DateFormat
import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.dataSource.base.IPagingSource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.dataSource.receipt.TransactionDataSource
import com.weldavik.app.manager.base.IFileManager
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.receipt.AddTransactionResult
import com.weldavik.app.model.receipt.ReceiptFormResult
import com.weldavik.app.model.receipt.ReceiptTutorialContentResult
import com.weldavik.app.model.receipt.TransactionSession
import com.weldavik.app.model.receipt.TransactionShop
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Date

class ReceiptRepository(
    private val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler,
    private val fileManager: IFileManager<Bitmap, File>
): IReceiptRepository {
    /**
     * The sale receipt image is always sent. The e-payment image, the date and transactionAmount
     * are sent only when not null. For example, quantity 3 and amount 12.5f go out as the text
     * parts "3" and "12.5".
     */
    override suspend fun addTransaction(
        shop: TransactionShop,
        quantity: Int,
        amount: Float,
        saleReceiptImage: Bitmap,
        transactionDate: Date?,
        transactionAmount: Double?,
        ePaymentReceiptImage: Bitmap?
    ): Resource<AddTransactionResult> =
        apiHandler.handleResult(call {
            val quantityRequestBody = quantity.toString().requestBodyPart()
            val amountRequestBody = amount.toString().requestBodyPart()
            // The sale image part is created first, so it always sits at index 0, with the
            // optional e-payment part after it.
            val fileList = arrayListOf(
                saleReceiptImage.requestBodyPart(
                    key = "sale_receipt_image"
                )
            )
            // Writing this bitmap to disk happens only when it is present, so a missing e-payment
            // image leaves no file behind.
            ePaymentReceiptImage?.let {
                fileList.add(
                    it.requestBodyPart(
                        key = "e_payment_receipt_image"
                    )
                )
            }
            apiClient.service.addTransaction(
                store = shop,
                paymentMethodId = quantityRequestBody,
                accuracy = amountRequestBody,
                // The date of purchase as the day "yyyy-MM-dd"; neither is sent when not filled in.
                transactionDate = transactionDate?.let { DateFormat.format("yyyy-MM-dd", it).toString().requestBodyPart() },
                transactionAmount = transactionAmount?.toString()?.requestBodyPart(),
                salesReceipt = fileList.toMutableList()
            )
        })

    override suspend fun deleteAllTransactionHistory(): Resource<GenericResult> =
        apiHandler.handleResult(call {
            apiClient.service.deleteAllTransactionHistory()
        })

    /**
     * Both image getters send the given session id as the transactionId argument and return a
     * GenericResult rather than image data.
     */
    override suspend fun getEPaymentReceiptImage(sessionId: String): Resource<GenericResult> =
        apiHandler.handleResult(call {
            apiClient.service.getEPaymentReceiptImage(transactionId = sessionId)
        })

    override suspend fun getReceiptFormInfo(): Resource<ReceiptFormResult> =
        apiHandler.handleResult(call {
            apiClient.service.getReceiptFormInfo()
        })

    override suspend fun getReceiptTutorialContent(): Resource<ReceiptTutorialContentResult> =
        apiHandler.handleResult(call {
            apiClient.service.getReceiptTutorialContent()
        })

    override suspend fun getSaleReceiptImage(sessionId: String): Resource<GenericResult> =
        apiHandler.handleResult(call {
            apiClient.service.getSaleReceiptImage(transactionId = sessionId)
        })

    /**
     * No request is made here. Each call builds a new paging source that carries keyword as its
     * search and date as its filter, passing nulls through unchanged.
     */
    override suspend fun getTransactionHistory(
        keyword: String?,
        date: Date?
    ): IPagingSource<TransactionSession> =
        TransactionDataSource(
            apiClient = apiClient,
            date = date,
            search = keyword,
        )

    /**
     * Every text part shares this media type. If the string cannot be parsed, toMediaTypeOrNull
     * returns null and the body carries no content type.
     */
    private fun String.requestBodyPart(): RequestBody =
        toRequestBody("multipart/form-data".toMediaTypeOrNull())

    // Writes the bitmap to a file named by its key and the current timestamp and attaches it as a form part
    private fun Bitmap.requestBodyPart(key: String): MultipartBody.Part {
        // Each call writes a new file to disk, named by the key and the epoch time in milliseconds,
        // so the sale and e-payment images written in the same millisecond stay apart.
        val file = fileManager.write(
                fileName = "$key-${Date().time}",
                data = this
            )
        // OkHttp reads the file only when the body is written, so the file written by fileManager
        // must still exist when the request is sent.
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The key becomes the form field name, and the written file's name becomes the filename
        // sent with the part.
        return MultipartBody.Part.createFormData(key, file.name, requestBody)
    }
}
