// Stand-in for the Facebook SDK's AccessToken (sign-in service, not rebuilt): the token and the
// signed-in user's id.
package com.facebook

class AccessToken(val token: String, val userId: String)
