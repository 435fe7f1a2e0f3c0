/*
 * Lists the screens that feed tracking is tagged with, and maps each one to a fixed lowercase
 * snake_case string.
 */
package com.dravirix.moa.shared.features.explorefeed.api.common

enum class ExploreFeedTrackingScreenType {
    EXPLORE_FEED,
    LISTING_PAGE,
    ;

    val stringValue
        get() = when (this) {
            EXPLORE_FEED -> "explore_feed"
            LISTING_PAGE -> "listing_page"
        }
}
