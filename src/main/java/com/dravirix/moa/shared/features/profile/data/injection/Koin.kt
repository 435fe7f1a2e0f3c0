/*
 * Declares the Koin modules that wire the profile feature's data layer. The network module builds
 * the remote API from the core SDK's network config, network repository and a logger. The data
 * module binds each repository interface to an implementation that gets that remote API and a
 * database repository from the same container. Every binding is a factory, so each lookup builds
 * new instances rather than sharing one.
 */
package com.dravirix.moa.shared.features.profile.data.injection

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.network.core.http.createKtorApi
import com.dravirix.moa.shared.features.profile.data.area.AreasRepositoryImpl
import com.dravirix.moa.shared.features.profile.data.bookmark.BookmarksRepositoryImpl
import com.dravirix.moa.shared.features.profile.data.like.LikesRepositoryImpl
import com.dravirix.moa.shared.features.profile.data.network.UserProfileRemoteApi
import com.dravirix.moa.shared.features.profile.data.network.UserProfileRemoteApiImpl
import com.dravirix.moa.shared.features.profile.data.persistence.ProfileDBRepository
import com.dravirix.moa.shared.features.profile.data.persistence.ProfileDBRepositoryImpl
import com.dravirix.moa.shared.features.profile.data.profile.ProfilesRepositoryImpl
import com.dravirix.moa.shared.features.profile.domain.areas.AreasRepository
import com.dravirix.moa.shared.features.profile.domain.bookmarks.BookmarksRepository
import com.dravirix.moa.shared.features.profile.domain.likes.LikesRepository
import com.dravirix.moa.shared.features.profile.domain.profile.ProfilesRepository
import org.koin.dsl.module

val profileDataModule =
    module {
        // All four domain repositories resolve their remote API and DB repository through get(),
        // so both modules must be loaded in the same Koin application.
        factory<ProfilesRepository> { ProfilesRepositoryImpl(userProfileRemoteApi = get(), dbRepository = get()) }
        factory<LikesRepository> { LikesRepositoryImpl(userProfileRemoteApi = get(), dbRepository = get()) }
        factory<BookmarksRepository> { BookmarksRepositoryImpl(userProfileRemoteApi = get(), dbRepository = get()) }
        factory<AreasRepository> { AreasRepositoryImpl(userProfileRemoteApi = get(), dbRepository = get()) }
        // The database handle comes from CoreSDKDataFactory on each resolution, not from Koin.
        factory<ProfileDBRepository> { ProfileDBRepositoryImpl(appDatabase = CoreSDKDataFactory.appDatabase()) }
        factory<ProfileDBRepository> { ProfileDBRepositoryImpl(appDatabase = CoreSDKDataFactory.appDatabase()) }
    }

// Network module
val networkProfileModule =
    module {
        // Each resolution creates a new Ktor API that combines the core network config, the
        // network repository and a logger tagged with the implementation's class name.
        factory<UserProfileRemoteApi> {
            val networkConfigProvider = CoreSDKDataFactory.networkConfigProvider()
            val logger = Logger.withTag(UserProfileRemoteApiImpl::class.simpleName ?: "")
            val ktorApi = createKtorApi(networkConfigProvider, CoreSDKDataFactory.networkRepository(), logger)
            val sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()

            UserProfileRemoteApiImpl(ktorApi = ktorApi, sdkConfigRepository = sdkConfigRepository)
        }
    }
