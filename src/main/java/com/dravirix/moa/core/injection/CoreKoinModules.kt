/*
 * Declares two Koin modules that bind the core service interfaces to implementations built from
 * repositories supplied by CoreSDKDataFactory. Services are registered as factories, so every
 * resolution builds a new implementation object, while the key-value store is registered once and
 * shared. Both modules are loaded together into the isolated Koin application, and classes
 * implementing CoreSDKComponent resolve against it.
 */
package com.dravirix.moa.core.injection

import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.experiment.ExperimentService
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.api.lifecycle.SDKLifecycleService
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.core.api.permission.PermissionService
import com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore
import com.dravirix.moa.core.api.user.UserService
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.domain.config.ConfigServiceImpl
import com.dravirix.moa.core.domain.experiment.ExperimentServiceImpl
import com.dravirix.moa.core.domain.language.LanguageServiceImpl
import com.dravirix.moa.core.domain.lifecycle.SDKLifecycleServiceImpl
import com.dravirix.moa.core.domain.network.createNetworkService
import com.dravirix.moa.core.domain.permission.PermissionServiceImpl
import com.dravirix.moa.core.domain.user.UserServiceImpl
import org.koin.dsl.module

/**
 * Because these are factory bindings, resolving a service twice yields two distinct objects, and
 * state held inside one service instance is not seen by another.
 */
val serviceCoreModule = module {
    this.factory<PermissionService> { PermissionServiceImpl(CoreSDKDataFactory.permissionRepository()) }
    this.factory<NetworkService> { createNetworkService(CoreSDKDataFactory.networkRepository()) }
    this.factory<SDKLifecycleService> { SDKLifecycleServiceImpl(CoreSDKDataFactory.sdkConfigRepository(), CoreSDKDataFactory.deviceDataRepository()) }
    this.factory<ConfigService> {
        ConfigServiceImpl(
            CoreSDKDataFactory.sdkConfigRepository(),
            CoreSDKDataFactory.remoteConfigRepository(),
            CoreSDKDataFactory.secureExchangeRepository()
        )
    }
    this.factory<LanguageService> { LanguageServiceImpl(CoreSDKDataFactory.sdkConfigRepository()) }
    this.factory<UserService> { UserServiceImpl(CoreSDKDataFactory.deviceDataRepository()) }
    this.factory<ExperimentService> { ExperimentServiceImpl(CoreSDKDataFactory.experimentRepository()) }
}

val othersCoreModule = module {
    // With single, Koin calls keyValueStore() once, on first request, and returns that same
    // instance to every later lookup.
    this.single<KeyValueStore> { CoreSDKDataFactory.keyValueStore() }
}
