/*
 * Serializable, immutable data holder for one listing's ids, swim-lane layout type, source URL,
 * titles and connectivity flag; no property has a default.
 */
package com.dravirix.moa.android.features.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType

import kotlinx.serialization.Serializable

@Serializable
data class ListingPage(
    val id: String,
    val swimLaneType: ExploreFeedSwimLaneContentsLayoutType,
    val sourceUrl: String,
    val title: String,
    val subtitle: String,
    val feedId: String,
    val hasInternetConnection: Boolean,
)
