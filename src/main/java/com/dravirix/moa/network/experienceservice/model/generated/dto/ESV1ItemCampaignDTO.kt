/*
 * Models one campaign item for kotlinx.serialization, mapping JSON keys heading, subheading,
 * target, labels and artwork onto nullable properties.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload lacking any of these keys still decodes.
 */
@Serializable
public data class ESV1ItemCampaignDTO(
    @SerialName("heading")
    public val heading: String? = null,
    @SerialName("subheading")
    public val subheading: String? = null,
    @SerialName("target")
    public val target: ESV1TargetDTO? = null,
    @SerialName("labels")
    public val labels: List<String>? = null,
    @SerialName("artwork")
    public val artwork: ESV1ArtworkDTO? = null,
)
