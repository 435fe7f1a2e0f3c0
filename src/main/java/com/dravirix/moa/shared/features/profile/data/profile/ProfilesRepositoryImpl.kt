/*
 * Fetches a user profile from the remote API, maps it, stores a snapshot in the database and
 * returns the mapped profile, while reads and deletes go only to the database. A failure in the
 * network call or the mapping reaches the caller as a Result failure and is logged, and nothing is
 * stored.
 */
package com.dravirix.moa.shared.features.profile.data.profile

import co.touchlab.kermit.Logger
import com.dravirix.moa.shared.features.profile.api.models.profile.Profile
import com.dravirix.moa.shared.features.profile.data.mapper.profile.toApiModel
import com.dravirix.moa.shared.features.profile.data.mapper.profile.toDomainModel
import com.dravirix.moa.shared.features.profile.data.mapper.profile.toSqlObject
import com.dravirix.moa.shared.features.profile.data.network.UserProfileRemoteApi
import com.dravirix.moa.shared.features.profile.data.persistence.ProfileDBRepository
import com.dravirix.moa.shared.features.profile.domain.profile.ProfilesRepository

/**
 * Implementation of [ProfilesRepository].
 *
 * Loads the user profile from the remote API, persists a snapshot via
 * [ProfileDBRepository.upsertProfile], and reads it back for [getProfile].
 * Failures are surfaced as [Result.failure].
 */
internal class ProfilesRepositoryImpl(
    private val userProfileRemoteApi: UserProfileRemoteApi,
    private val dbRepository: ProfileDBRepository
) : ProfilesRepository {
    private val logger = Logger.withTag(ProfilesRepositoryImpl::class.simpleName.toString())

    override suspend fun fetchAndStoreProfile(
        externalUserType: String,
        externalUserId: String
    ) = userProfileRemoteApi.getProfile(externalUserType, externalUserId).runCatching {
        // A failed remote call is rethrown here, so runCatching turns it into a failure and
        // nothing is written.
        val userProfileResponseDto = getOrThrow()
        val profileResult = userProfileResponseDto.toApiModel(customerId = externalUserId)

        // Persist first, then return the remote result
        profileResult.getOrNull()?.let { profile ->
            dbRepository.upsertProfile(profile.toSqlObject())
        }

        // When mapping failed, no row was stored and this throw becomes the returned failure.
        return@runCatching profileResult.getOrThrow()
    }.onFailure { exception ->
        logger.e(exception) { "fetchProfile failed" }
    }

    override suspend fun getProfile(customerId: String): Profile? {
        // No network call here: the result is null until a successful fetch has stored a row for
        // this customerId.
        return dbRepository.loadProfile(customerId)?.toDomainModel()
    }

    override suspend fun deleteProfile() {
        dbRepository.deleteProfileData()
    }
}
