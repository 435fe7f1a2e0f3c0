/*
 * Declares content synchronisation and pass actions: claim links, redeeming claims, hand-back,
 * repersonalization, state updates and TAN job pulls. Most of them report their outcome through a
 * Kotlin Result.
 */
package com.dravirix.moa.wallet.domain.syncupdate

import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import kotlinx.coroutines.flow.SharedFlow

interface SyncUpdateRepository {
    /**
     * Because this is a SharedFlow there is no current value to read. Collectors see only
     * emissions made after they subscribe, unless the implementation replays earlier ones.
     */
    val watchIssuingArrived: SharedFlow<Long>
    suspend fun handleIssuingUpdate()
    suspend fun updateContent(tdlEventId: String? = null, forceFullLoad: Boolean = false): Result<Unit>
    suspend fun apiUpdateNeeded(): Boolean
    suspend fun requestClaimLink(passId: String): Result<String>
    suspend fun cancelClaimLink(claimId: String, passId: String): Result<Unit>
    suspend fun redeemClaim(
        passId: String,
        token: String,
        personalizationData: PersonalizationData?
    ): Result<Unit>

    suspend fun updatePassForStateChange(passId: String): Result<Unit>
    suspend fun pullTanJob(jobId: String): Result<Boolean>
    suspend fun handbackPass(passId: String): Result<Unit>
    suspend fun repersonalizePass(passId: String, repersonalizationData: PersonalizationData?): Result<Unit>
}
