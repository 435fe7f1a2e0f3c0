/*
 * Forwards analytics events, screens and user properties to the native tracker that the SDK config
 * currently provides, but only while the user has granted functional tracking consent. Consent
 * comes from the permission repository, is reduced to a boolean and is held in a StateFlow
 * collected on the service's own scope. The tracker is looked up again through the property
 * delegate on each access, so each call sees the current provider. Calls are dropped silently when
 * consent is missing or no tracker exists.
 */
package com.dravirix.moa.addon.domain.tracking

import co.touchlab.kermit.Logger
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker
import com.dravirix.moa.core.api.analytics.delegate.TrackingEventDispatchMode
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.permission.PermissionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Broker for accessing analytics functionality.
 *
 * @param sdkConfigRepository to load the delegate for the [NativeAnalyticsTracker].
 */
internal class TrackingServiceImpl(
    sdkConfigRepository: SDKConfigRepository,
    permissionRepository: PermissionRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : TrackingService {

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * The [tracker] delegate can change during an app runtime.
     */
    private val tracker by sdkConfigRepository.analyticsTrackerDelegate()

    private val logger = Logger.withTag(TrackingServiceImpl::class.simpleName.toString())

    /**
     * Eager sharing starts collection at construction so each tracking method can read the value
     * synchronously; until the first consent emission it stays false and calls are dropped.
     */
    private val hasTrackingPermission: StateFlow<Boolean> = permissionRepository.watchPermittedTrackingConsents()
        .map {
            val hasFunctionalConsent = it.contains(TrackingConsentOption.FUNCTIONAL)
            logger.d { "Tracking consents updated: $it, has functional consent: $hasFunctionalConsent" }
            hasFunctionalConsent
        }.flowOn(dispatcher).stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Uses the standard dispatch mode when the caller gives none.
     */
    override fun logEvent(eventName: String, params: Map<String, Any>?) {
        logEvent(eventName, params, TrackingEventDispatchMode.STANDARD_EVENT)
    }

    override fun logEvent(eventName: String, params: Map<String, Any>?, dispatchMode: TrackingEventDispatchMode) {
        if (hasTrackingPermission.value) {
            // The tracker is null when the repository has no delegate provider, and the call is
            // then skipped.
            tracker?.logEvent(eventName, params, dispatchMode)
        }
    }

    override fun logScreen(screenName: String, params: Map<String, Any>?) {
        if (hasTrackingPermission.value) {
            tracker?.logScreen(screenName, params)
        }
    }

    override fun setUserProperty(key: String, value: String) {
        if (hasTrackingPermission.value) {
            tracker?.setUserProperty(key, value)
        }
    }
}
