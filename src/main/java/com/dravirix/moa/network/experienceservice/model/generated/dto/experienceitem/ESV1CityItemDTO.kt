/*
 * Defines the serializable city variant of the experience item hierarchy, with an id, a name and
 * optional artwork, geolocation and labels.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtworkDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1GeoLocationDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CITY")
data class ESV1CityItemDTO(
    @Required
    override val type: String = ESV1ItemTypeDTO.CITY.type,
    val id: String,
    val name: String,
    val artwork: ESV1ArtworkDTO? = null,
    val geo: ESV1GeoLocationDTO? = null,
    val labels: List<String>? = null,
) : ESV1ExperienceItemDTO()
