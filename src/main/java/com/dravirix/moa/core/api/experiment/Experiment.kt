package com.dravirix.moa.core.api.experiment

import com.dravirix.moa.core.api.experiment.config.ExperimentConfigEntry

/**
 * One remote config entry under its stored key.
 */
data class Experiment(val key: String, val value: ExperimentConfigEntry)
