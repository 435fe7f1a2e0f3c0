/*
 * Serializable holder for an item's message text, with title, summary and description each
 * optional and null when absent.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class ESV1ItemMessageDTO(
    val title: String? = null,
    val summary: String? = null,
    val description: String? = null,
)
