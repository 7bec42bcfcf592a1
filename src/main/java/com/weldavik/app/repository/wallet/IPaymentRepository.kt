/*
 * Declares suspend operations for authenticating with a password, reading payment method info and
 * payment records, and adding, deleting or defaulting a payment method, each wrapped in a
 * Resource.
 */
package com.weldavik.app.repository.wallet

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.wallet.PaymentMethodInfo
import com.weldavik.app.model.wallet.PaymentRecord

interface IPaymentRepository {
    /**
     * Takes a password, but nothing in this interface makes the other methods depend on calling it
     * first.
     */
    suspend fun authBeforePayment(password: String): Resource<GenericResult>

    suspend fun getPaymentMethodInfo(): Resource<PaymentMethodInfo>

    suspend fun getPaymentRecords(): Resource<List<PaymentRecord>>

    suspend fun addPaymentMethod(): Resource<GenericResult>

    suspend fun deletePaymentMethod(id: Int): Resource<GenericResult>

    suspend fun setAsDefault(id: Int): Resource<GenericResult>
}
