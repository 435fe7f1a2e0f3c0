/*
 * Serializable date record holding a time zone string and start and end instants.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ESV1DateInfoDTO(
	val timeZone: String,
	val start: Instant,
	val end: Instant? = null
)
