/*
 * Models one event entry in the explore feed as an experience item that can also be shown as a
 * teaser and bookmarked. Only id and name are required, and every other field may be null. Its
 * teaser identity prefers the series the event belongs to: teaserId and teaserName come from
 * eventSeries when one is set, and from the event itself otherwise.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedEventSeries
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedVenue

data class ExploreFeedEventItem(
    override val id: String,
    val name: String,
    val dateInfo: ExploreFeedDateInfo?,
    val eventSeries: ExploreFeedEventSeries?,
    override val artist: ExploreFeedArtist?,
    val venue: ExploreFeedVenue?,
    val city: ExploreFeedCity?,
    val artwork: ExploreFeedArtwork?,
    val labels: List<String>?,
    val target: ExploreFeedEventTarget?
) : ExploreFeedExperienceItem(),
    ExploreFeedTeaserItem,
    ExploreFeedBookmarkableItem {
    /**
     * The title required by the implemented interfaces is simply the event name.
     */
    override val title: String
        get() = name
    /**
     * Example: an event with id "e7" in a series with id "s2" yields "s2", and the same event
     * without a series yields "e7", so all events of one series share a teaserId.
     */
    override val teaserId: String
        get() = eventSeries?.id ?: id
    /**
     * Uses the same condition as teaserId, so the teaser id and name always come from the same
     * object.
     */
    override val teaserName: String
        get() = eventSeries?.name ?: name
}
