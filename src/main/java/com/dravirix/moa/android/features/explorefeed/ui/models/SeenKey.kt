/*
 * Groups item, swim group and swimlane IDs; equality requires all three to match.
 */
package com.dravirix.moa.android.features.explorefeed.ui.models

data class SeenKey(
    val itemId: String,
    val swimGroupId: String,
    val swimLaneId: String,
)
