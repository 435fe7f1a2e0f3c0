/*
 * Declares a polymorphic event-series target whose JSON "type" key chooses which sealed
 * implementation is decoded.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface ESV1EventSeriesTargetDTO
