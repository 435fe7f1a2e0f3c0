/*
 * Gives the rest of the app one place to fetch core services. Each accessor calls Koin's get()
 * through CoreSDKComponent, so a definition for that type must already be loaded, or Koin throws
 * when the accessor is called. Whether repeated calls return the same instance depends on how the
 * type is declared in Koin.
 */
package com.dravirix.moa.core

import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.experiment.ExperimentService
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.api.lifecycle.SDKLifecycleService
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.core.api.permission.PermissionService
import com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore
import com.dravirix.moa.core.api.user.UserService
import com.dravirix.moa.core.injection.CoreSDKComponent
import org.koin.core.component.get

/**
 * Singleton to provide access to the various services of the core library.
 */
object CoreSDK : CoreSDKComponent {

    fun sdkLifecycleService(): SDKLifecycleService = get()
    fun configService(): ConfigService = get()
    fun languageService(): LanguageService = get()
    fun networkService(): NetworkService = get()
    fun userService(): UserService = get()
    fun permissionService(): PermissionService = get()
    fun experimentService(): ExperimentService = get()
    fun keyValueStore(): KeyValueStore = get()

}
