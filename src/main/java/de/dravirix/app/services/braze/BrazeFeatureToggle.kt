/*
 * Reports whether Braze is enabled by fetching the TrackingExperimentService from Koin on every
 * call; the tag argument is ignored.
 */
package de.dravirix.app.services.braze

import com.dravirix.moa.android.features.tracking.domain.experiment.TrackingExperimentService

import org.koin.java.KoinJavaComponent

fun isBrazeEnabled(
    @Suppress("UNUSED_PARAMETER") tag: String = "BrazeFeatureToggle",
): Boolean = KoinJavaComponent.get<TrackingExperimentService>(TrackingExperimentService::class.java).isBrazeEnabled()
