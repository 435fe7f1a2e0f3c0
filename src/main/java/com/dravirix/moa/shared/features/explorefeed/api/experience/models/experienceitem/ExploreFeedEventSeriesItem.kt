/*
 * Models an event series entry in the explore feed, with its own date, artist, artwork, labels,
 * optional event count and navigation target. Its teaser identity never falls back to anything
 * else: teaserId and teaserName are always the series' own id and name.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo

data class ExploreFeedEventSeriesItem(
    override val id: String,
    val name: String,
    val dateInfo: ExploreFeedDateInfo?,
    override val artist: ExploreFeedArtist?,
    val artwork: ExploreFeedArtwork?,
    val labels: List<String>?,
    val eventCount: Int?,
    val target: ExploreFeedEventSeriesTarget?
) : ExploreFeedExperienceItem(),
    ExploreFeedTeaserItem,
    ExploreFeedBookmarkableItem {
    override val title: String
        get() = name
    override val teaserId: String
        get() = id
    override val teaserName: String
        get() = name
}
