/*
 * Declares the remote pass operations. These load one pass or a delta-capable pass list and
 * repersonalize a pass. They also validate passes, by status polling or TAN code, hand a pass back
 * to its issuer, and create, delete or redeem claims on a pass. Each call reports failure through
 * Result.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.network.api.ApiResult
import com.dravirix.moa.wallet.generated.pass.PSPassDTO
import com.dravirix.moa.wallet.generated.pass.PSPassesSummaryDTO
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationDataDTO
import com.dravirix.moa.wallet.generated.pass.PSValidationJobStatusDTO

interface PSRemoteApi {
    suspend fun loadSinglePass(passId: String, existenceExpected: Boolean): Result<PSPassDTO?>
    /**
     * Mirrors OTSRemoteApi.fetchOrders, with an optional pre-fetched OAuthInfo and a changedSince
     * point, and a nullable ApiResult.
     */
    suspend fun loadRemotePasslist(
        tdlEventId: String?,
        preCatchedLoadingInfo: OAuthInfo?,
        changedSince: String?,
    ): Result<ApiResult<PSPassesSummaryDTO>?>

    fun getVersion(): String
    suspend fun repersonlizePass(
        passId: String,
        personalizationData: PSPersonalizationDataDTO
    ): Result<Unit>

    suspend fun validatePasses(passIds: List<String>): Result<String>


    suspend fun getValidationStatus(transactionId: String): Result<PSValidationJobStatusDTO>
    suspend fun handbackPassToIssuer(passId: String): Result<Unit>
    /**
     * createNewClaim yields a String. deleteClaimForPass and redeemClaimForNewHolder each take a
     * claimId together with the passId.
     */
    suspend fun createNewClaim(passId: String): Result<String>
    suspend fun deleteClaimForPass(passId: String, claimId: String): Result<Unit>
    suspend fun validateByTANCode(transactionId: String, tan: String): Result<Unit>
    suspend fun redeemClaimForNewHolder(
        passId: String,
        claimId: String,
        personalizationData: PSPersonalizationDataDTO?
    ): Result<Unit>
}
