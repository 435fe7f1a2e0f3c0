/*
 * Reads a stored profile by customer id, fetches and saves one by external user, and deletes the
 * stored profile.
 */
package com.dravirix.moa.shared.features.profile.domain.profile

import com.dravirix.moa.shared.features.profile.api.models.profile.Profile

interface ProfilesRepository {
    suspend fun getProfile(customerId: String): Profile?
    suspend fun fetchAndStoreProfile(externalUserType: String, externalUserId: String): Result<Profile>
    suspend fun deleteProfile()
}
