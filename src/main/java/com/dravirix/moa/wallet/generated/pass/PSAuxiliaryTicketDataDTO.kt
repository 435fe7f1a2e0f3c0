/*
 * Serializable auxiliary ticket entry. Relevance is required, while the four text fields default
 * to null so JSON may leave them out.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PSAuxiliaryTicketDataDTO(
    @SerialName(value = "relevance")
    val relevance: Int,
    @SerialName(value = "linkUrl")
    val linkUrl: String? = null,
    @SerialName(value = "imageUrl")
    val imageUrl: String? = null,
    @SerialName(value = "labelText")
    val labelText: String? = null,
    @SerialName(value = "textValue")
    val textValue: String? = null,
) {
    /**
     * Empty companion object that extension functions can attach to.
     */
    companion object
}
