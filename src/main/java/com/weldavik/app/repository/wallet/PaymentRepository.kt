/*
 * Wraps the wallet payment endpoints of ApiInterface. Each method runs one service request inside
 * call and passes the outcome to apiHandler, which turns it into a Resource. Payment records, the
 * one list response, go through handleListResult, and every other response goes through
 * handleResult. authBeforePayment also loads a key and IV from Koin and encrypts the payload
 * before sending it.
 */
package com.weldavik.app.repository.wallet

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.helper.encrypt
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.wallet.PaymentMethodInfo
import com.weldavik.app.model.wallet.PaymentRecord
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class PaymentRepository(
    private val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler
) : IPaymentRepository, KoinComponent {
    override suspend fun addPaymentMethod(): Resource<GenericResult> {
        return apiHandler.handleResult(
            call {apiClient.service.addPaymentMethod()}
        )
    }

    override suspend fun authBeforePayment(payload: String): Resource<GenericResult> {
        // The key and IV are looked up again on every call as String definitions under these
        // qualifiers, and Koin's get throws if none is registered, so no request is made.
        val secretKey = get<String>(named("SU5KRUNUX0VOQ1JZUFRJT05fS0VZ"))
        val iv = get<String>(named("SU5KRUNUX0VOQ1JZUFRJT05fSVY="))
        return apiHandler.handleResult(
            call {
                // The payload is only ever sent in encrypted form
                val encryptedPayload = encrypt(payload, secretKey, iv)
                    ?: throw IllegalStateException("Payload encryption failed")
                apiClient.service.authBeforePayment(encryptedPayload)
            }
        )
    }

    override suspend fun deletePaymentMethod(paymentMethodId: Int): Resource<GenericResult> {
        return apiHandler.handleResult(
            call {apiClient.service.deletePaymentMethod(paymentMethodId)}
        )
    }

    override suspend fun getPaymentMethodInfo(): Resource<PaymentMethodInfo> {
        return apiHandler.handleResult(
            call {apiClient.service.getPaymentMethodInfo()}
        )
    }

    override suspend fun getPaymentRecords(): Resource<List<PaymentRecord>> {
        // The list endpoint needs handleListResult to produce a Resource of a List.
        return apiHandler.handleListResult(
            call { apiClient.service.getPaymentRecords() }
        )
    }

    override suspend fun setAsDefault(paymentMethodId: Int): Resource<GenericResult> {
        return apiHandler.handleResult(
            call {
                apiClient.service.setDefaultPaymentMethod(paymentMethodId)
            }
        )
    }

}
