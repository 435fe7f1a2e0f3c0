/*
 * Lists the layout kinds a swim lane can use; each maps to a result limit and tracking string in
 * ExploreFeedSwimLaneContentsLayoutTypeKt.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

enum class ExploreFeedSwimLaneContentsLayoutType {
    POSTERWALL_2_BANNERS,
    POSTERWALL_SWIPER,
    PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S,
    PORTRAIT_2_ROWS_SWIPER_S,
    PORTRAIT_1_ROW_SWIPER_M,
    CAMPAIGN_INAPP_BANNER,
    LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
    LANDSCAPE_2_ROWS_SWIPER_XS,
    LANDSCAPE_3_ROWS_SWIPER_XS,
    QUICK_ACCESS_TILES
}
