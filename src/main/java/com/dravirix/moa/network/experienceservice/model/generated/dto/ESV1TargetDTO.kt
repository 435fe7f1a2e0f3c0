package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * Target of an ExperienceService item.
 *
 * Only [type] is required; the other fields are optional and default to null.
 *
 * @property type The serialized type of this target.
 * @property url URL of the target, if any.
 * @property id Identifier of the target, if any.
 * @property additionalQueryParams Extra query parameters, if any.
 */
@Serializable
public data class ESV1TargetDTO(
    val type: String,
    val url: String? = null,
    val id: String? = null,
    val additionalQueryParams: String? = null,
)
