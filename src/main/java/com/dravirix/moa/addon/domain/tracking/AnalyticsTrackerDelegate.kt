package com.dravirix.moa.addon.domain.tracking

import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker
import com.dravirix.moa.core.api.delegate.DelegateProvider
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazy delegate that keeps track of [DelegateProvider] to provide the [NativeAnalyticsTracker] the delegate.
 *
 * @property repository to request the actual [NativeAnalyticsTracker].
 */
class AnalyticsTrackerDelegate(private val repository: SDKConfigRepository) :
    ReadOnlyProperty<Any?, NativeAnalyticsTracker?> {

    /**
     * Re-reads the repository on every access and caches nothing, so callers see a provider that
     * is set or replaced after construction. Yields null while no provider is set.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): NativeAnalyticsTracker? {
        return repository.delegateProvider?.nativeAnalyticsTracker()
    }
}
