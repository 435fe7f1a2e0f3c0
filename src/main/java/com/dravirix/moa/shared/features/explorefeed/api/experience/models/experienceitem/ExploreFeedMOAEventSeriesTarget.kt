package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

/**
 * An [ExploreFeedEventSeriesTarget] with more information about the event series
 *
 * @property id the event series id
 * @property additionalQueryParameters additional query parameters
 */
public data class ExploreFeedMOAEventSeriesTarget(
    public val id: String,
    public val additionalQueryParameters: String?,
) : ExploreFeedEventSeriesTarget
