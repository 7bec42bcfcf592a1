/*
 * Sorts status codes and negative sentinel values into categories, with one predicate per
 * constant.
 */
package com.tormera.api_utils.model.enums

enum class ApiResponseType(val code: (Int) -> Boolean) {
    TOKEN_MISSING({ it == 499 }),
    MULTIPLE_DEVICE_LOGIN({ it == 498 }),
    TOKEN_INVALID({ it == 497 }),
    TOKEN_BLACKLIST({ it == 496 }),
    SERVER_MAINTENANCE({ it == 503 }),
    FORCE_UPDATE({ it == 504 }),
    AUTHENTICATION_FAILED({ it == 401 }),
    SERVER_ERROR({ it in 500..599 && it != 503 }),
    TIMEOUT({ it == -3 }),
    INTERNET_DISCONNECTION({ it == -2 }),
    SUCCESS({ it in 200..299 }),
    FAIL({ it in 400..495 }),
    UNKNOWN({ it in -1..199 || it in 300..399 });

    companion object {
        /**
         * Returns the first constant, in declaration order, whose predicate accepts the value, so
         * 504 gives FORCE_UPDATE rather than SERVER_ERROR; values below -3 give UNKNOWN directly.
         */
        fun fromCode(value: Int): ApiResponseType =
            if (value < -3) UNKNOWN else values().first { it.code(value) }
    }
}
