/*
 * Holds low- and high-resolution string references to one image; either may be null.
 */
package com.dravirix.moa.shared.features.explorefeed.api.common

class ExploreFeedImage(
    val lowResolution: String?,
    val highResolution: String?,
)
