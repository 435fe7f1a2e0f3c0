/*
 * Defines a serializable message item with optional title, summary and description, each null when
 * absent.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MESSAGE")
data class ESV1MessageItemDTO(
    @Required
    override val type: String = ESV1ItemTypeDTO.MESSAGE.type,
    val title: String? = null,
    val summary: String? = null,
    val description: String? = null
) : ESV1ExperienceItemDTO()
