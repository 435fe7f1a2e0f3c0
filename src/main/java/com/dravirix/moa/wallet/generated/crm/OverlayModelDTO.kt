/*
 * Holds an overlay's pages and up to three optional buttons, for decoding with
 * kotlinx.serialization.
 */
package com.dravirix.moa.wallet.generated.crm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * actionButton uses the JSON key okButton, and a missing button key decodes as null, but pages is
 * required.
 */
@Serializable
data class OverlayModelDTO(
    val pages: List<OverlayPageDTO>,
    @SerialName("okButton")
    val actionButton: OverlayButtonDTO? = null,
    val cancelButton: OverlayButtonDTO? = null,
    val secondaryButton: OverlayButtonDTO? = null,
)
