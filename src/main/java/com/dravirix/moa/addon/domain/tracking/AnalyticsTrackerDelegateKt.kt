@file:JvmName("AnalyticsTrackerDelegateKt")

package com.dravirix.moa.addon.domain.tracking

import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import kotlin.properties.ReadOnlyProperty

/**
 * Get a lazy delegate for the [NativeAnalyticsTracker]
 */
internal fun SDKConfigRepository.analyticsTrackerDelegate(): ReadOnlyProperty<Any?, NativeAnalyticsTracker?> =
    AnalyticsTrackerDelegate(this)
