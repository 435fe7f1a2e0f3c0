/*
 * Serializable event series record holding only a required id and name.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class ESV1EventSeriesDTO(
    val id: String,
    val name: String
)
