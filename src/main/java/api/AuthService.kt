/*
 * Declares one call, at path auth/refresh, yielding an ApiResponse wrapping an ApiToken.
 */
package api

import Ch.e_2
import Eh.o_2

interface AuthService {

    @o_2("auth/refresh")
    fun refreshToken() : e_2<ApiResponse<ApiToken>>

}
