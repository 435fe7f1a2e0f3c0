/*
 * Describes an event series entry among experience items for kotlinx.serialization; the serial
 * name EVENTSERIES marks this subtype of ESV1ExperienceItemDTO when decoded polymorphically.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtistDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtworkDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1DateInfoDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, name or type is absent; every other field falls back to null, so a missing
 * labels or eventCount stays null rather than an empty list or zero.
 */
@Serializable
@SerialName("EVENTSERIES")
data class ESV1EventSeriesItemDTO(
    // Has a default, but must still be present when decoding
    @Required
    override val type: String = ESV1ItemTypeDTO.EVENTSERIES.type,
    val id: String,
    val name: String,
    val dateInfo: ESV1DateInfoDTO? = null,
    val artist: ESV1ArtistDTO? = null,
    val artwork: ESV1ArtworkDTO? = null,
    val labels: List<String>? = null,
    val eventCount: Int? = null,
    val target: ESV1EventSeriesTargetDTO? = null
) : ESV1ExperienceItemDTO()
