package app.payment

import K7.b_2

/**
 * Parcels store these constants by name, not ordinal, so rename them with care.
 */
enum class PaymentStatus {
    @b_2("success")
    SUCCESS,

    @b_2("fail")
    FAILED,

    @b_2("cancel")
    CANCELLED,

    @b_2("repeated")
    REPEATED,

    @b_2("loading")
    LOADING
}
