/*
 * Models an artist entry among experience items for kotlinx.serialization. Only id and name are
 * mandatory beyond type, while rating, tour status, artwork and labels fall back to null when the
 * payload omits them.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtworkDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1RatingDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic serialization of ESV1ExperienceItemDTO, this subclass is identified by the
 * serial name ARTIST rather than its class name.
 */
@Serializable
@SerialName("ARTIST")
data class ESV1ArtistItemDTO(
    // Always written and must be present when decoding, despite the default
    @Required
    override val type: String = ESV1ItemTypeDTO.ARTIST.type,
    val id: String,
    val name: String,
    val rating: ESV1RatingDTO? = null,
    val onTour: Boolean? = null,
    val artwork: ESV1ArtworkDTO? = null,
    val labels: List<String>? = null,
) : ESV1ExperienceItemDTO()
