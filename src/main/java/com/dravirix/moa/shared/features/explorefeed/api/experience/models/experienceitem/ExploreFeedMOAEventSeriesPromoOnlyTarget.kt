/*
 * Event series target for promo-only series, identified only by its id string.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExploreFeedMOAEventSeriesPromoOnlyTarget(val id: String) : ExploreFeedEventSeriesTarget
