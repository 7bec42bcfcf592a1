// Stand-in for the Facebook SDK's FacebookCallback and FacebookException (sign-in service, not
// rebuilt): only the members the app calls.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String? = null) : RuntimeException(message)
