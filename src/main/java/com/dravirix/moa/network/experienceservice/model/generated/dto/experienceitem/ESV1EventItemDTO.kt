/*
 * Holds one event item as a serializable subtype of ESV1ExperienceItemDTO, chosen under the
 * polymorphic name "EVENT" when items of the base type are decoded. Only id and name must appear
 * in the input; every other field becomes null when absent.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtistDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtworkDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1CityDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1DateInfoDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1EventSeriesDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1VenueDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "EVENT" is the serial name by which polymorphic serialization of ESV1ExperienceItemDTO selects
 * this class, while the type property separately defaults to ESV1ItemTypeDTO.EVENT.type.
 */
@Serializable
@SerialName("EVENT")
data class ESV1EventItemDTO(
    // Has a default for construction, but must be present in serialized form and is always encoded
    @Required
    override val type: String = ESV1ItemTypeDTO.EVENT.type,
    val id: String,
    val name: String,
    val dateInfo: ESV1DateInfoDTO? = null,
    val eventSeries: ESV1EventSeriesDTO? = null,
    val artist: ESV1ArtistDTO? = null,
    val venue: ESV1VenueDTO? = null,
    val city: ESV1CityDTO? = null,
    val artwork: ESV1ArtworkDTO? = null,
    val labels: List<String>? = null,
    val target: ESV1EventTargetDTO? = null,
) : ESV1ExperienceItemDTO()
