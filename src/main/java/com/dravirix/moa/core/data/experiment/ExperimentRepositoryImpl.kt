/*
 * Supplies remote experiment config entries, reading them again from the SDK config repository's
 * delegate on every access rather than caching them.
 */
package com.dravirix.moa.core.data.experiment

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.experiment.config.ExperimentConfigDelegate
import com.dravirix.moa.core.api.experiment.config.ExperimentConfigEntry
import com.dravirix.moa.core.domain.experiment.ExperimentRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository

internal class ExperimentRepositoryImpl(
    private val sdkConfigRepository: SDKConfigRepository,
): ExperimentRepository {
    private val logger = Logger.withTag(ExperimentRepositoryImpl::class.simpleName.toString())

    override val remoteConfigEntries: Map<String, ExperimentConfigEntry> get() {
        val entries = sdkConfigRepository.delegateProvider?.experimentConfigDelegate()
            ?.remoteConfigEntries
        // When the provider, the delegate or its entries are null, an error is logged and an empty
        // map is returned, so callers never get null.
        return if (entries != null) entries
        else {
            logger.e { "Error: The `${ExperimentRepositoryImpl::class.simpleName}` was accessed before the `${ExperimentConfigDelegate::class.simpleName}` was set." }
            mapOf()
        }
    }

}
