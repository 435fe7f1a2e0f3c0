package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * A venue.
 *
 * @property id Identifier of the venue.
 * @property name Name of the venue.
 * @property street A street address.
 */
@Serializable
public data class ESV1VenueDTO(
    val id: String,
    val name: String,
    val street: String? = null,
)
