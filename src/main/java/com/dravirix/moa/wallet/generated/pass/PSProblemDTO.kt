/*
 * Holds an error response body that kotlinx.serialization reads and writes, with each property
 * bound to its JSON key by SerialName.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs only status; an absent type becomes about:blank, and other absent fields become
 * null.
 */
@Serializable

/**
 * Object for errors
 */
data class PSProblemDTO(

    @SerialName(value = "status")
    val status: Int,

    @SerialName(value = "type")
    val type: String? = "about:blank",

    @SerialName(value = "title")
    val title: String? = null,

    @SerialName(value = "detail")
    val detail: String? = null,

    @SerialName(value = "instance")
    val instance: String? = null,

    @SerialName(value = "violations")
    val violations: kotlin.collections.List<PSProblemViolationsInnerDTO>? = null
)
