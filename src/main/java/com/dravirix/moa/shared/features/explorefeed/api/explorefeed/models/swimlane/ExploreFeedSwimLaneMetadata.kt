/*
 * Pairs a lane's data source kind with its required tracking identifier.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

data class ExploreFeedSwimLaneMetadata(
    val datasource: ExploreFeedSwimLaneMetadataDatasource,
    val trackingId: String,
)
