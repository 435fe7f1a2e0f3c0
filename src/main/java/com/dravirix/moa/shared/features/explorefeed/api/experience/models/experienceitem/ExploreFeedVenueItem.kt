package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedGeoLocation
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedRating

/**
 * Experience item that represents a venue
 *
 * @property id the item id
 * @property name name of the venue
 * @property street street address of the venue
 * @property city city of the venue
 * @property rating rating of the venue
 * @property artwork artwork for the venue
 * @property geo geo location of the venue
 * @property labels labels of the venue
 */
public data class ExploreFeedVenueItem(
    public override val id: String,
    public val name: String,
    public val street: String?,
    public val city: ExploreFeedCity?,
    public val rating: ExploreFeedRating?,
    public val artwork: ExploreFeedArtwork?,
    public val geo: ExploreFeedGeoLocation?,
    public val labels: List<String>?,
) : ExploreFeedExperienceItem(),
    ExploreFeedLikeableItem {
    /**
     * The title always mirrors the venue name, so changing name changes the title too; a venue
     * item has no separate title field to set.
     */
    public override val title: String
        get() = name
}
