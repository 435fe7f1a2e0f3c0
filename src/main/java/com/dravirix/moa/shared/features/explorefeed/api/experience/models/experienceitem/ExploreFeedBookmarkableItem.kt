/*
 * Contract for items that expose a string id and title.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

interface ExploreFeedBookmarkableItem {
    val id: String
    val title: String
}
