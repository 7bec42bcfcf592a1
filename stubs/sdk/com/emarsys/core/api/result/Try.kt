// Stand-in for the Emarsys SDK's call result (not served): a result or the error that stopped it.
package com.emarsys.core.api.result

data class Try<T>(val result: T?, val errorCause: Throwable?)
