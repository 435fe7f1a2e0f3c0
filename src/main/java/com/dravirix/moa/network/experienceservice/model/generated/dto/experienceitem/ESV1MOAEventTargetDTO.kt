/*
 * Serializable event target identified only by an id.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, "moa-event" names this subtype.
 */
@Serializable
@SerialName("moa-event")
data class ESV1MOAEventTargetDTO(
    val id: String,
) : ESV1EventTargetDTO
