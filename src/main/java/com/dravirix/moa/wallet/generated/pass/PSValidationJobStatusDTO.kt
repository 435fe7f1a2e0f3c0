/*
 * Serializable job status in which status is required, while validated may be absent and defaults
 * to null.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PSValidationJobStatusDTO(
    val status: Status,
    val validated: Boolean? = null
) {
    /**
     * JSON uses each SerialName, which matches the constant's value string.
     */
    @Serializable
    enum class Status(val value: String) {
        @SerialName("INITIATED")
        INITIATED("INITIATED"),
        @SerialName("RUNNING")
        RUNNING("RUNNING"),
        @SerialName("FINISHED")
        FINISHED("FINISHED")
    }
}
