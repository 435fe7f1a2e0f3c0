/*
 * Optional alt text plus optional images in banner, landscape, portrait and square shapes; any of
 * them may be null.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedImage

data class ExploreFeedArtwork(
    val alt: String?,
    val banner: ExploreFeedImage?,
    val landscape: ExploreFeedImage?,
    val portrait: ExploreFeedImage?,
    val square: ExploreFeedImage?,
)
