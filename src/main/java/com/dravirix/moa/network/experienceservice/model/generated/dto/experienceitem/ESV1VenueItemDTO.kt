/*
 * Describes a venue entry for kotlinx.serialization as one kind of ESV1ExperienceItemDTO; only id
 * and name must appear in the input, while street, city, rating, artwork, geo and labels decode to
 * null when their keys are missing.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtworkDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1CityDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1GeoLocationDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1RatingDTO

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When an ESV1ExperienceItemDTO is handled polymorphically, the "VENUE" serial name is the
 * discriminator value that selects this class.
 */
@Serializable
@SerialName("VENUE")
data class ESV1VenueItemDTO(
    // Always present in the serialized form, even though it has a default
    @Required
    override val type: String = ESV1ItemTypeDTO.VENUE.type,
    val id: String,
    val name: String,
    val street: String? = null,
    val city: ESV1CityDTO? = null,
    val rating: ESV1RatingDTO? = null,
    val artwork: ESV1ArtworkDTO? = null,
    val geo: ESV1GeoLocationDTO? = null,
    val labels: List<String>? = null,
) : ESV1ExperienceItemDTO()
