/*
 * Serializable city record holding a string id and a name.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class ESV1CityDTO(
	val id: String,
	val name: String
)
