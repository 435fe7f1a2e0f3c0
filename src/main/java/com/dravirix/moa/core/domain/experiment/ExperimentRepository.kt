/*
 * Exposes experiment config entries in a map keyed by identifier strings.
 */
package com.dravirix.moa.core.domain.experiment

import com.dravirix.moa.core.api.experiment.config.ExperimentConfigEntry

interface ExperimentRepository {
    val remoteConfigEntries: Map<String, ExperimentConfigEntry>
}
