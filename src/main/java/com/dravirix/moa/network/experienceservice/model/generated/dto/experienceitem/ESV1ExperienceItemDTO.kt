/*
 * Serializable sealed base for experience items that makes every subclass supply its type string.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.Serializable

@Serializable
sealed class ESV1ExperienceItemDTO {
    abstract val type: String
}
