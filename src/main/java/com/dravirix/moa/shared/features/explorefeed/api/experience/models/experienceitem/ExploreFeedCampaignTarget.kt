/*
 * Sealed root for campaign targets, so a when over it can be exhaustive.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

sealed interface ExploreFeedCampaignTarget {
}
