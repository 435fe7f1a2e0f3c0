/*
 * Holds an experiment id and configuration id, both required strings.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common

data class ExploreFeedExperiment(
    val experimentId: String,
    val configurationId: String,
)
