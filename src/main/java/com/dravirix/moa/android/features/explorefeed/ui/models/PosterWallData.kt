/*
 * Holds a poster wall entry whose image URL and title may both be null.
 */
package com.dravirix.moa.android.features.explorefeed.ui.models

data class PosterWallData(
    val imageLandscapeUrl: String? = null,
    val title: String? = null,
) {}
