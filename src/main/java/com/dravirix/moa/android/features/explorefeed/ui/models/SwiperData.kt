/*
 * Carries a swiper entry's title and image URL, with date info and city optional and null when
 * omitted.
 */
package com.dravirix.moa.android.features.explorefeed.ui.models

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo

data class SwiperData(
    val title: String,
    val imageUrl: String,
    val dateInfo: ExploreFeedDateInfo? = null,
    val city: ExploreFeedCity? = null,
)
