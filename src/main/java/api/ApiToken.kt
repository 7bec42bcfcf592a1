package api

import K7.b_2

/**
 * Represents an API access token.
 *
 * @property token The token.
 */
data class ApiToken(
    @b_2("token") val token: String
)
