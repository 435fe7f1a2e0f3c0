/*
 * Declares the explore feed's analytics calls for screen views, swim lane impressions, item
 * clicks, card action taps, experiments, lane swipes and see-more clicks. Only trackScreenView
 * suspends, so it must be called from a coroutine; the other calls can be made from ordinary code.
 */
package com.dravirix.moa.shared.features.explorefeed.api.tracking

import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedTrackingScreenType
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedExperiment

interface ExploreFeedTracker {
    suspend fun trackScreenView(
        screen: ExploreFeedTrackingScreenType,
        feedId: String
    )

    /**
     * Each pair joins an item with its index, so the order of the list need not match the
     * positions that are reported.
     */
    fun trackSwimLaneImpressionWithIndexes(
        screen: ExploreFeedTrackingScreenType,
        trackingContext: ExploreFeedTrackingContext,
        indexedItems: List<Pair<ExploreFeedExperienceItem, Int>>
    )

    fun trackExperienceItemClick(
        screen: ExploreFeedTrackingScreenType,
        experienceItem: ExploreFeedExperienceItem,
        itemPositionInSwimLane: Int,
        trackingContext: ExploreFeedTrackingContext
    )

    fun trackItemCardCallToActionTap(
        screen: ExploreFeedTrackingScreenType,
        actionType: ExploreFeedCallToActionType,
        item: ExploreFeedExperienceItem
    )

    /**
     * The experiment is nullable, so callers may pass none; what happens then is up to each
     * implementation.
     */
    fun trackExperiment(experiment: ExploreFeedExperiment?)

    fun trackSwimLaneSwipeRightAndLeft(
        feedId: String,
        direction: SwipeDirection,
        trackingId: String,
        swimlanePosition: Int
    )

    fun trackSeeMoreButtonClick(
        trackingId: String
    )

}
