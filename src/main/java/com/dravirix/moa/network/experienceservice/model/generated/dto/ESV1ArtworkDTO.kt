/*
 * Serializable artwork record with alt text and square, portrait, landscape and banner images,
 * each null when missing from the input.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class ESV1ArtworkDTO(
  val alt: String? = null,
  val square: ESV1ArtworkImageDTO? = null,
  val portrait: ESV1ArtworkImageDTO? = null,
  val landscape: ESV1ArtworkImageDTO? = null,
  val banner: ESV1ArtworkImageDTO? = null,
)
