/*
 * Gathers the SDK-wide settings: feature provider, network log flag, environment, UTM query
 * parameters and one optional configuration per API. Every value has a default, so callers pass
 * only what differs.
 */
package com.dravirix.moa.core.api.lifecycle

import com.dravirix.moa.core.api.lifecycle.feature.AppFeatureProvider
import com.dravirix.moa.core.api.lifecycle.feature.TicketAppFeatureProvider

/**
 * utmTrackingQueryParams is the only var, so it can change after construction; every API
 * configuration defaults to null.
 */
class SDKConfiguration(
    val featureConfig: AppFeatureProvider = TicketAppFeatureProvider(),
    val showNetworkLogs: Boolean = true,
    val environment: SDKEnvironment = SDKEnvironment.PRODUCTION,
    var utmTrackingQueryParams: String? = null,
    val crmApiConfig: SDKApiConfiguration? = null,
    val registrationApiConfig: SDKApiConfiguration? = null,
    val remoteConfigApiConfig: SDKApiConfiguration? = null,
    val messageHubApiConfig: SDKApiConfiguration? = null,
    val offerCreationApiConfig: SDKApiConfiguration? = null,
    val offerCreationBackUrl: String? = null,
    val userProfileServiceApiConfig: SDKApiConfiguration? = null
)
