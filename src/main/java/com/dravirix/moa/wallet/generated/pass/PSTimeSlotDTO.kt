/*
 * Serializable time slot whose name, start and end all default to null.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.Serializable

@Serializable
data class PSTimeSlotDTO(
    val end: String? = null,
    val name: String? = null,
    val start: String? = null,
)
