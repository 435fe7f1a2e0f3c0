/*
 * Wires the tracking feature into Koin: one consent controller is shared, while the consent
 * service, experiment service and consent view model are built anew on each lookup, the first and
 * last receiving that shared controller through get().
 */
package com.dravirix.moa.android.features.tracking.common.injection

import com.dravirix.moa.addon.AddonSDK
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController
import com.dravirix.moa.android.features.tracking.domain.consent.TrackingConsentService
import com.dravirix.moa.android.features.tracking.domain.consent.TrackingConsentServiceImpl
import com.dravirix.moa.android.features.tracking.domain.experiment.TrackingExperimentService
import com.dravirix.moa.android.features.tracking.domain.experiment.TrackingExperimentServiceImpl
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingConsentViewModel
import com.dravirix.moa.core.CoreSDK
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

val trackingModule: Module = module {
	// single keeps one controller per Koin container, so every consumer sees the same instance.
	single {
		TrackingConsentController(
			context = androidApplication(),
			languageService = CoreSDK.languageService(),
			permissionService = CoreSDK.permissionService()
		)
	}

	// get() finds the controller above by its type; without that definition, this lookup fails at
	// runtime.
	factory<TrackingConsentService> {
		TrackingConsentServiceImpl(
			trackingConsentController = get()
		)
	}

	factory<TrackingExperimentService> {
		TrackingExperimentServiceImpl(
			experimentService = CoreSDK.experimentService()
		)
	}

	factory {
		TrackingConsentViewModel(
			trackingService = AddonSDK.trackingService(),
			trackingConsentController = get(),
		)
	}
}
