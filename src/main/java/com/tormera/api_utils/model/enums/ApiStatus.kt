package com.tormera.api_utils.model.enums

/**
 * The state of a Resource: data arrived, an error arrived, or the call still runs.
 */
enum class ApiStatus {
    SUCCESS,
    ERROR,
    LOADING
}
