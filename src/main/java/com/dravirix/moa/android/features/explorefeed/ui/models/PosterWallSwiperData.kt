/*
 * Holds a swiper slide with a required title and optional landscape or portrait image URLs.
 */
package com.dravirix.moa.android.features.explorefeed.ui.models

data class PosterWallSwiperData(
    val title: String,
    val imageLandscapeUrl: String? = null,
    val imagePortraitUrl: String? = null,
) {}
