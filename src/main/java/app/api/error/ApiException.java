/*
 * Carries a status code, an optional response text and an optional retry delay in seconds as a
 * checked exception; the masked constructor only nulls out its arguments and then delegates to the
 * three-argument one.
 */
package app.api.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiException extends Exception {
	private final int statusCode;
	private final String response;
	/**
	 * Null when no retry delay was given.
	 */
	private final Integer retryAfterSeconds;

	// Bits 2 and 4 of mask leave response and retryAfterSeconds at their default of null.
	public ApiException(int statusCode, String response, Integer retryAfterSeconds, int mask, DefaultConstructorMarker marker) {
		// Example: mask 6 sets both bits, giving ApiException(statusCode, null, null).
		this(statusCode, (mask & 2) != 0 ? null : response, (mask & 4) != 0 ? null : retryAfterSeconds);
	}

	public final String getResponse() {
		return this.response;
	}

	public final Integer getRetryAfterSeconds() {
		return this.retryAfterSeconds;
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public ApiException(int statusCode, String response, Integer retryAfterSeconds) {
		this.statusCode = statusCode;
		this.response = response;
		this.retryAfterSeconds = retryAfterSeconds;
	}
}
