/*
 * Maps each layout type to a result limit and a tracking string through two extension properties.
 * Each property uses an exhaustive when with no else branch, so adding an enum constant fails
 * compilation until both properties handle it. JvmName makes Java callers reach them as static
 * getters on ExploreFeedSwimLaneContentsLayoutTypeKt.
 */
@file:JvmName("ExploreFeedSwimLaneContentsLayoutTypeKt")

package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

/**
 * Null only for POSTERWALL_SWIPER. Every other layout returns a positive cap, so callers must
 * handle the null case.
 */
val ExploreFeedSwimLaneContentsLayoutType.resultLimit: Int?
    get() = when (this) {
        ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_2_BANNERS -> 2
        ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_SWIPER -> null
        ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S,
        ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S,
            -> 24

        ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> 12
        ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER -> 1
        // All landscape layouts and QUICK_ACCESS_TILES share the cap of 24, whatever their row
        // count.
        ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
        ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS,
        ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS,
        ExploreFeedSwimLaneContentsLayoutType.QUICK_ACCESS_TILES,
            -> 24
    }

/**
 * Strings are written out rather than taken from name, so renaming a constant leaves the tracked
 * value unchanged.
 */
val ExploreFeedSwimLaneContentsLayoutType.trackingValue: String
    get() = when (this) {
        ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_2_BANNERS -> "POSTERWALL_2_BANNERS"
        ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_SWIPER -> "POSTERWALL_SWIPER"
        ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S -> "PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S"
        ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S -> "PORTRAIT_2_ROWS_SWIPER_S"
        ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M -> "PORTRAIT_1_ROW_SWIPER_M"
        ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER -> "CAMPAIGN_INAPP_BANNER"
        ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS -> "LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS"
        ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> "LANDSCAPE_2_ROWS_SWIPER_XS"
        ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> "LANDSCAPE_3_ROWS_SWIPER_XS"
        ExploreFeedSwimLaneContentsLayoutType.QUICK_ACCESS_TILES -> "QUICK_ACCESS_TILES"
    }
