/*
 * Serializable enum of layout kinds for swim lane contents.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
public enum class EFV1SwimLaneContentsLayoutType {
    POSTERWALL_2_BANNERS,
    POSTERWALL_SWIPER,
    PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S,
    PORTRAIT_2_ROWS_SWIPER_S,
    PORTRAIT_1_ROW_SWIPER_M,
    CAMPAIGN_INAPP_BANNER,
    LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
    LANDSCAPE_2_ROWS_SWIPER_XS,
    LANDSCAPE_3_ROWS_SWIPER_XS,
    QUICK_ACCESS_TILES,
}
