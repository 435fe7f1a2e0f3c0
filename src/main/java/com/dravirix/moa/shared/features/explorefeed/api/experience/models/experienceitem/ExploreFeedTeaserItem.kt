package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist

/**
 * Interface implemented by experience items that have a teaser
 */
public sealed interface ExploreFeedTeaserItem {
    /**
     * Artist assigned to the experience item
     */
    public val artist: ExploreFeedArtist?

    /**
     * ID of the teaser
     */
    public val teaserId: String

    /**
     * Name of the teaser
     */
    public val teaserName: String
}
