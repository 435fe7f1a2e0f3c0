/*
 * Builds the account admin URL in two steps. It reads the non-preview admin link from
 * P24InfoProvider, then asks ConfigService to append the secure token under the authorization
 * parameter name. The service's ServiceResult becomes a Kotlin Result for the caller.
 */
package com.dravirix.moa.walletui.domain.usecases.account

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.config.models.SecureTokenParam
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider

/**
 * Prepares the account administration URL: the account admin link with the
 * [SecureTokenParam.AUTHORIZATION] added. A missing link is a failure.
 */
class GetAccountAdminURLUseCase(
    private val configService: ConfigService
) {

    suspend fun call(): Result<String> {
        // A missing link fails at once, before ConfigService is called, so no token request is
        // made.
        val accountAdminUrl = P24InfoProvider.getAccountAdminLink(isPreviewMode = false)
            ?: return Result.failure(IllegalStateException("Account admin URL is null"))
        // Success carries the finished URL; Error passes its sdkException through unchanged as the
        // failure cause.
        return when (val serviceResult = configService.addSecureTokenToURL(
            baseUrl = accountAdminUrl,
            paramName = SecureTokenParam.AUTHORIZATION.paramName
        )) {
            is ServiceResult.Success -> Result.success(serviceResult.resultObject)
            is ServiceResult.Error -> Result.failure(serviceResult.sdkException)
        }
    }
}
