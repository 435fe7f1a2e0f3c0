package com.dravirix.moa.walletui.domain.usecases.souvenirticket

import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.config.models.SecureTokenParam
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider

/**
 * Prepares the souvenir ticket URL.
 *
 * - If the souvenir ticket URL is null, a successful result holding null is returned
 * - If the souvenir ticket URL is not null, the [SecureTokenParam.AUTHORIZATION] is added and the outcome is returned as [Result]
 */
internal class GetSouvenirTicketUrlUseCase(
    private val configService: ConfigService
) {

    private val logger = AndroidKLogger(this)

    suspend fun call(): Result<String?> {
        // The user is always treated as logged out here; a null URL means the feature is switched
        // off, not an error.
        val souvenirTicketUrl = P24InfoProvider.prepareSouvenirTicketUrl(isPreviewMode = false)
        if (souvenirTicketUrl == null) {
            logger.d { "Souvenir ticket URL is null, suppressed by SHOULD_IGNORE_FUNCTIONALITY" }
            return Result.success(null)
        }

        // The token is appended as the AUTHORIZATION parameter; on success the returned URL
        // replaces the original.
        val serviceResult = configService.addSecureTokenToURL(
            baseUrl = souvenirTicketUrl,
            paramName = SecureTokenParam.AUTHORIZATION.paramName
        )

        return when (serviceResult) {
            is ServiceResult.Success -> {
                Result.success(serviceResult.resultObject)
            }
            is ServiceResult.Error -> {
                logger.e { "Error adding secure token to souvenir ticket URL: ${serviceResult.sdkException}" }
                // The SDK exception is passed on unchanged so callers can inspect the cause.
                Result.failure(serviceResult.sdkException)
            }
        }
    }
}
