/*
 * Helpers that turn a string or a file into multipart request pieces for Retrofit uploads.
 */
package com.tormera.api_utils.extension

import android.graphics.Bitmap
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.requestBodyPart() =
    toRequestBody("multipart/form-data".toMediaTypeOrNull())

fun Bitmap.requestBodyPart(key: String, file: File): MultipartBody.Part {
    val requestBody = file.asRequestBody(
        "image/*".toMediaTypeOrNull()
    )

    return MultipartBody.Part.createFormData(key, file.name, requestBody)
}
