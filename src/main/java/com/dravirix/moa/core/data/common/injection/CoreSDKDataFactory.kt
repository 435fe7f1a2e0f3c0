/*
 * Exposes the core data layer's repositories, stores and database as plain functions, each
 * resolving its type from the isolated Koin container through CoreKoinDataComponent. Whether a
 * call returns a shared or a new instance depends on how the modules declare that binding, not on
 * this object. The first lookup reads IsolatedCoreSDKDataKoinContext, which builds the Koin
 * application with the core modules at that point. Each getter is a separate lookup, so callers
 * that reuse a value should keep the reference rather than call again.
 */
package com.dravirix.moa.core.data.common.injection

import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.api.network.NetworkConfigProvider
import com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.core.data.trigger.EventNotifier
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.experiment.ExperimentRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.core.domain.permission.PermissionRepository
import com.dravirix.moa.core.domain.secureexchange.SecureExchangeRepository

import org.koin.core.component.get

/**
 * A simple service locater for the core data layer that holds onto the [IsolatedCoreSDKDataKoinContext] koin app.
 */
public object CoreSDKDataFactory : CoreKoinDataComponent {

    /**
     * Like every getter here, this throws at call time if no loaded module binds the requested
     * type.
     */
    public fun deviceDataRepository(): DeviceDataRepository = get()

    public fun networkRepository(): NetworkRepository = get()

    public fun networkConfigProvider(): NetworkConfigProvider = get()

    public fun remoteConfigRepository(): RemoteConfigRepository = get()

    public fun permissionRepository(): PermissionRepository = get()

    public fun coreDBSource(): CoreDBRepository = get()

    public fun sdkConfigRepository(): SDKConfigRepository = get()

    /**
     * Internal, so only code in this module can obtain the event notifier.
     */
    internal fun eventNotifier(): EventNotifier = get()

    @Deprecated(
        message = "Use keyValueStore() instead",
        replaceWith = ReplaceWith("keyValueStore()")
    )
    /**
     * Still resolves from the same container; new callers are pointed at keyValueStore(), which
     * returns the KeyValueStore type instead.
     */
    internal fun coreKeyValueStore(): CoreKeyValueStore = get()

    public fun appDatabase(): AppDatabase = get()

    public fun experimentRepository(): ExperimentRepository = get()

    public fun secureExchangeRepository(): SecureExchangeRepository = get()

    public fun keyValueStore(): KeyValueStore = get()
}
