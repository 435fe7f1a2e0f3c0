/*
 * Lists the two card actions passed to trackItemCardCallToActionTap in ExploreFeedTracker.
 */
package com.dravirix.moa.shared.features.explorefeed.api.tracking

enum class ExploreFeedCallToActionType {
    LIKE,
    BOOKMARK
}
