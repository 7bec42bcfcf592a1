/*
 * Wraps each remote receipt and transaction call in safeApiCall and passes the result through
 * callAdapter.handle, so every public method returns whatever that handler yields. Most methods
 * forward one argument or none to a single appApi endpoint. uploadReceipts alone builds a
 * multipart request: createImagePart turns each of two bitmaps into a cached JPEG file part, and
 * these are sent with the sale id and amount as text parts. createImagePart casts appContext to
 * ContextHolder to reach the cache directory, so another ContextProvider type fails there.
 */
package app.api2

import adapter.ApiClient
import android.graphics.Bitmap
import android.text.format.DateFormat
import app.support.ContextHolder
import crypto.ContextProvider
import network.safeApiCall
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import service.ApiService
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class ReceiptRepositoryImpl(
    val serviceProvider: ApiService,
    val callAdapter: ApiClient,
    val appContext: ContextProvider
) : PrintRepository {
    /**
     * Only moment is reformatted, into a yyyy-MM-dd string; the other arguments pass straight
     * through under the API's parameter names, with percentage sent as complexProduct.
     */
    suspend fun createSale(
        something: Int,
        another: Int,
        moment: Date,
        total: Double,
        reference: String,
        method: Int,
        percentage: Float
    ) = callAdapter.handle(safeApiCall {
            serviceProvider.appApi().addTransaction(
                restaurant_id = something,
                branch_id = another,
                date = DateFormat.format("yyyy-MM-dd", moment).toString(),
                amount = total,
                ref = reference,
                paymentMode = method,
                complexProduct = percentage
            )
        })

    override suspend fun queryByKey(key: String) = callAdapter.handle(safeApiCall {
            serviceProvider.appApi().getEPaymentReceipt(key)
        })

    override suspend fun fetchAll() = callAdapter.handle(safeApiCall {
            serviceProvider.appApi().getDigitalReceiptForm()
        })

    override suspend fun fetchCount() = callAdapter.handle(safeApiCall {
            serviceProvider.appApi().getDigitalReceipt()
        })

    override suspend fun fetchById(itemId: String) = callAdapter.handle(safeApiCall {
            serviceProvider.appApi().getTransactionSaleReceipt(itemId)
        })

    // Writes the bitmap as a JPEG into the cache directory and wraps it as a form-data part
    private fun createImagePart(repository: ReceiptRepositoryImpl, saleReceiptImage: Bitmap, partName: String): MultipartBody.Part {
            // The name is the current epoch time in milliseconds written as decimal digits.
            val fileName = Date().time.toString()
            val file: File = File(
                (repository.appContext as ContextHolder).context.getCacheDir(),
                fileName
            )
            // The boolean result is ignored; if the file already exists, opening the
            // FileOutputStream below truncates it.
            file.createNewFile()

            // Convert the taken image to a byte array
            val stream: ByteArrayOutputStream = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG setting, and the whole image is encoded in memory
            // before any disk write.
            saleReceiptImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val bitmapData: ByteArray = stream.toByteArray()
            var fos: FileOutputStream? = null
            try {
                // If opening fails, the exception is passed on to the caller and no part is
                // built.
                fos = FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                throw e
            }
            try {
                // fos cannot be null here, because a failed open rethrows above.
                fos?.write(bitmapData)
                fos?.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            } finally {
                // Closing runs whether the write succeeded or threw.
                fos?.close()
            }
            // The body reads the file when the request is sent, so the cached file has to remain
            // until then; nothing here deletes it.
            val fileReq: RequestBody = file
                .asRequestBody("image/*".toMediaTypeOrNull())
            val saleImageBody: MultipartBody.Part = MultipartBody.Part.createFormData(
                partName,
                file.getName(),
                fileReq
            )
            return saleImageBody
        }


    override suspend fun uploadReceipts(
        saleReceiptImage: Bitmap,
        paymentReceiptImage: Bitmap,
        saleId: Int,
        amount: Float ) = callAdapter.handle(safeApiCall {
            val uploadImages = arrayOf(
                createImagePart(
                    this, saleReceiptImage,
                    "sale_receipt_image"
                ),
                createImagePart(
                    this,
                    paymentReceiptImage,
                    "e_payment_receipt_image"
                )
            )
            // These locals shadow the parameters and send each number as its toString text, for
            // example 12.5f becomes "12.5".
            val saleId: RequestBody = saleId
                .toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val amount: RequestBody = amount
                .toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The spread keeps the array order, so the sale receipt part comes before the
            // e-payment receipt part.
            serviceProvider.appApi().recogniseReceipt(saleId, amount, listOf(*uploadImages))
        })
}
