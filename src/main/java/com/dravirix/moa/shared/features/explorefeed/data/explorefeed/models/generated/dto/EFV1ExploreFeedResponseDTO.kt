/*
 * Holds a decoded explore feed DTO together with its raw body text.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

class EFV1ExploreFeedResponseDTO(
    val dto: EFV1ExploreFeedDTO,
    val rawBody: String,
)
