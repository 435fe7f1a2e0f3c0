/*
 * Promo campaign target that carries its additional query parameters as one string.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

data class ExploreFeedCampaignTargetPromo(val additionalQueryParameters : String) : ExploreFeedCampaignTarget
