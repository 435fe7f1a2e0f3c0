/*
 * Feed item for an artist that exposes one name and id through several inherited views. The title,
 * teaser name and teaser id simply return the constructor's name and id, so they can never diverge
 * from it. The rating, tour flag, artwork and labels may each be null.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedRating

data class ExploreFeedArtistItem(
    override val id: String,
    val name: String,
    val rating: ExploreFeedRating?,
    val onTour: Boolean?,
    val artwork: ExploreFeedArtwork?,
    val labels: List<String>?) : ExploreFeedExperienceItem() , ExploreFeedTeaserItem,
    ExploreFeedLikeableItem {
    override val title: String
        get() = name

    override val teaserId: String
        get() = id
    override val teaserName: String
        get() = name
    /**
     * A new ExploreFeedArtist is built on every read from id, name and rating, so callers should
     * not rely on getting the same instance twice.
     */
    override val artist: ExploreFeedArtist
        get() = ExploreFeedArtist(id = id, name = name, rating = rating)
}
