// Stand-in for the Zenvoto SDK's call result (not served): a result or the error that stopped it.
package com.zenvoto.api.result

data class Try<T>(val result: T?, val errorCause: Throwable?)
