/*
 * Pairs a heading string with an ExploreFeedCampaignTarget; only the target must be supplied.
 */
package com.dravirix.moa.android.features.explorefeed.ui.models

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTarget

data class QuickTileData(
    val heading: String = "",
    val target: ExploreFeedCampaignTarget,
)
