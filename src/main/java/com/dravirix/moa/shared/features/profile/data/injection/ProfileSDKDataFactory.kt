/*
 * Exposes the four profile repositories by resolving each one from the Koin container through the
 * get extension on every call, so whether callers share an instance depends on how each repository
 * is declared in its Koin module.
 */
package com.dravirix.moa.shared.features.profile.data.injection

import com.dravirix.moa.shared.features.profile.domain.areas.AreasRepository
import com.dravirix.moa.shared.features.profile.domain.bookmarks.BookmarksRepository
import com.dravirix.moa.shared.features.profile.domain.likes.LikesRepository
import com.dravirix.moa.shared.features.profile.domain.profile.ProfilesRepository
import org.koin.core.component.get

internal object ProfileSDKDataFactory: ProfileSDKDataComponent {

    fun likesRepository(): LikesRepository = get<LikesRepository>()

    fun profilesRepository(): ProfilesRepository = get<ProfilesRepository>()

    fun bookmarkRepository(): BookmarksRepository = get<BookmarksRepository>()

    fun areaRepository(): AreasRepository = get<AreasRepository>()
}
