/*
 * Holds the low- and high-resolution strings for one artwork image, each null when absent.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class ESV1ArtworkImageDTO(
  val lowResolution: String? = null,
  val highResolution: String? = null,
)
