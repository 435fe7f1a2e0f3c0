/*
 * Defines the Koin module for the addon's translation data layer. Asking for the repository builds
 * a new TranslatorDataRepositoryImpl, and its remote API and file system provider are resolved
 * from this same module.
 */
package com.dravirix.moa.addon.data

import co.touchlab.kermit.Logger
import com.dravirix.moa.addon.data.translation.FileSystemProvider
import com.dravirix.moa.addon.data.translation.FileSystemProviderImpl
import com.dravirix.moa.addon.data.translation.TranslationsRemoteApi
import com.dravirix.moa.addon.data.translation.TranslationsRemoteApiImpl
import com.dravirix.moa.addon.data.translation.TranslatorDataRepositoryImpl
import com.dravirix.moa.addon.domain.translation.TranslatorDataRepository
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.network.core.http.createKtorApi
import org.koin.dsl.module

val repositoryAddonModule = module {
    // Each binding is a factory, so every get call creates a new instance and none is held as a
    // singleton.
    factory<TranslatorDataRepository> {
        TranslatorDataRepositoryImpl(
            translationsRemoteApi = get<TranslationsRemoteApi>(),
            fileSystemProvider = get<FileSystemProvider>(),
        )
    }

    factory<TranslationsRemoteApi> {
        val networkConfigProvider = CoreSDKDataFactory.networkConfigProvider()
        val networkProvider = CoreSDKDataFactory.networkRepository()

        // The Ktor client gets its config and network repository from the core SDK factory. It
        // logs under the implementation's class name, or under an empty tag when simpleName is
        // null.
        val api = createKtorApi(
            networkConfigProvider = networkConfigProvider,
            networkRepository = networkProvider,
            logger = Logger.withTag(
                TranslationsRemoteApiImpl::class.simpleName ?: ""
            ),
        )

        TranslationsRemoteApiImpl(api)
    }

    factory<FileSystemProvider> {
        FileSystemProviderImpl()
    }
}
