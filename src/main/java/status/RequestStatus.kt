package status

/**
 * The state of a request a screen waits for; RegisterActivity marks the mobile check PENDING
 * before it opens the one-time code screen.
 */
enum class RequestStatus {
    PENDING,
    LOADING,
    SUCCESS,
    FAILED,
    CANCELLED,
    REPEATED
}
