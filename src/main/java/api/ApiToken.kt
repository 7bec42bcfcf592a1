package api

import com.google.gson.annotations.SerializedName

/**
 * Represents an API access token.
 *
 * @property token The token.
 */
data class ApiToken(
    @SerializedName("token") val token: String
)
