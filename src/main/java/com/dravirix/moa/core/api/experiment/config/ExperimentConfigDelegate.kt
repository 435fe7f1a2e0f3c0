/*
 * Exposes remotely supplied experiment config entries keyed by string, where the whole map may be
 * null.
 */
package com.dravirix.moa.core.api.experiment.config

interface ExperimentConfigDelegate {
    val remoteConfigEntries: Map<String, ExperimentConfigEntry>?
}
