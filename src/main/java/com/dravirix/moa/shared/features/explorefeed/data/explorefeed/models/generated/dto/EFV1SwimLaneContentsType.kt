/*
 * Serializable swim lane content type; @SerialName makes FEED read and write as "feed", and
 * COMPONENT as "component".
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class EFV1SwimLaneContentsType {
    @SerialName("feed") FEED,
    @SerialName("component") COMPONENT,
}
