/*
 * Contract for looking up experiments by identifier and for checking whether one matches a given
 * enabled value.
 */
package com.dravirix.moa.core.api.experiment

interface ExperimentService {
    fun getExperiment(identifier: String): Experiment?
    fun isExperimentActive(identifier: String, enabledValue: String): Boolean
}
