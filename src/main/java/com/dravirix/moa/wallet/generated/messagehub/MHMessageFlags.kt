/*
 * Holds the read, pinned, deleted and important flags of a message; each defaults to null, so a
 * key missing from the JSON decodes as null, distinct from false.
 */
package com.dravirix.moa.wallet.generated.messagehub

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MHMessageFlags(
    @SerialName(value = "read")
    val read: Boolean? = null,
    @SerialName(value = "pinned")
    val pinned: Boolean? = null,
    @SerialName(value = "deleted")
    val deleted: Boolean? = null,
    @SerialName(value = "important")
    val important: Boolean? = null
)
