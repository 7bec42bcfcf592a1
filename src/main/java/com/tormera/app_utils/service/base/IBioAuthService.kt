/*
 * Declares biometric checks, which return an Int status or Booleans, and a prompt whose outcome
 * subscribe emits as Booleans.
 */
package com.tormera.app_utils.service.base

import io.reactivex.rxjava3.core.Observable

interface IBioAuthService {

	fun canAuthenticate(): Int

	fun hasBiometricHardware(): Boolean

	fun checkAvailability(): Boolean

	fun subscribe(
		negativeButton: String,
		title: String = " ",
		description: String = " "
	): Observable<Boolean>
}
