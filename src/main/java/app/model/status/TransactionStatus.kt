/*
 * Transaction states whose JSON names are lowercase words, not the constant names.
 */
package app.model.status

import com.fasterxml.jackson.annotation.JsonProperty

enum class TransactionStatus {
    /**
     * Jackson reads and writes PENDING as "processing", not "pending".
     */
    @JsonProperty("processing")
    PENDING,
    @JsonProperty("completed")
    COMPLETED,
    @JsonProperty("failed")
    FAILED
}
