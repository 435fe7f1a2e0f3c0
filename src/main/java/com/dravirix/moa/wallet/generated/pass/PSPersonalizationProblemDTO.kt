package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.Serializable

/**
 * Problem answer (428) that names the personalization data the pass still needs.
 */
@Serializable
data class PSPersonalizationProblemDTO(
    val status: Int? = null,
    val type: String? = "about:blank",
    val title: String? = null,
    val detail: String? = null,
    val instance: String? = null,
    val requiredData: PSPersonalizationDataDTO? = null
)
