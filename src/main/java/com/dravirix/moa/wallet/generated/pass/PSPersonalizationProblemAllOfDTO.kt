/*
 * Serializable wrapper whose requiredData defaults to null, so decoding accepts input without it.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.Serializable

@Serializable
data class PSPersonalizationProblemAllOfDTO(
    val requiredData: PSPersonalizationDataDTO? = null
)
