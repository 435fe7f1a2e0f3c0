/*
 * Holds one venue info entry whose image and text are both optional and default to null when
 * absent.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ECSV1VenueInfoItem(
    @SerialName(value = "image")
    val image: String? = null,
    @SerialName(value = "text")
    val text: String? = null
)
