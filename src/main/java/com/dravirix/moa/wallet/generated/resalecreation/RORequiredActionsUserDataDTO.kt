/*
 * Serializable single flag; decoding fails when the input lacks the missing key.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

@Serializable
data class RORequiredActionsUserDataDTO(
    val missing: Boolean,
)
