/*
 * Finds experiments in the repository's config map while ignoring ASCII case. It also reports
 * whether an experiment's value matches an expected value, again ignoring case.
 */
package com.dravirix.moa.core.domain.experiment

import com.dravirix.moa.core.api.experiment.Experiment
import com.dravirix.moa.core.api.experiment.ExperimentService
import io.ktor.util.toLowerCasePreservingASCIIRules

class ExperimentServiceImpl(
    private val experimentRepository: ExperimentRepository
) : ExperimentService {

    override fun getExperiment(identifier: String): Experiment? {
        return experimentRepository
            .remoteConfigEntries
            .firstNotNullOfOrNull {
                // Every entry is scanned instead of using a direct map lookup, so a key "Promo"
                // matches the identifier "PROMO". If several keys differ only by case, the first
                // one in map iteration order wins.
                if (it.key.toLowerCasePreservingASCIIRules() == identifier.toLowerCasePreservingASCIIRules()) {
                    Experiment(it.key, it.value)
                } else {
                    null
                }
            }
    }

    override fun isExperimentActive(identifier: String, enabledValue: String): Boolean {
        val experimentValue = getExperiment(identifier)
            ?.value
            ?.asString()
            ?.toLowerCasePreservingASCIIRules()

        // The result is false when the experiment is missing or asString yields null, because null
        // never equals a String.
        return experimentValue == enabledValue.toLowerCasePreservingASCIIRules()
    }
}
