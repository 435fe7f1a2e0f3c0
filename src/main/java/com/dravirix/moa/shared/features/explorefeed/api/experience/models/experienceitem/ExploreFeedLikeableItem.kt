/*
 * A sealed contract for feed entries that can be liked, each identified by an id and a title.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

sealed interface ExploreFeedLikeableItem {
    val id: String
    val title: String
}
