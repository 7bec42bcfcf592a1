/*
 * Stock levels whose JSON names are fixed by annotation, so renaming a constant leaves the JSON
 * unchanged.
 */
package app.model.status

import com.fasterxml.jackson.annotation.JsonProperty

enum class StockStatus {
    @JsonProperty("ABUNDANCE")
    ABUNDANCE,
    @JsonProperty("REACHED_ALLOWED_QUANTITY")
    REACHED_ALLOWED_QUANTITY,
    @JsonProperty("OUT_OF_STOCK")
    OUT_OF_STOCK
}
