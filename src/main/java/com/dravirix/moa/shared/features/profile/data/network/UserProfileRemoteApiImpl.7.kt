package com.dravirix.moa.shared.features.profile.data.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileProfileDTO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileRemoteApiImpl(
    private val sdkConfigRepository: SDKConfigRepository,
    override val logger: Logger
) : UserProfileRemoteApi, KtorApi {

    override suspend fun getProfile(
        externalUserType: String,
        externalUserId: String,
    ): Result<UserProfileProfileDTO> = withContext(Dispatchers.IO) {
        // Every failure, including missing configuration or token, ends up as Result.failure
        // holding an SDKException; nothing is thrown to the caller.
        runCatching {
            // Throws GeneralError.NoAccessToken when the token or customer id is missing, so the
            // request is never sent without both; the customer id is not used here.
            val (accessToken, _) = fetchAccessToken()
            val baseUrl = getBaseUrl(PROFILES_GET_PATH)

            val response = loadingApiClient.get {
                headers {
                    append(HttpHeaders.AcceptLanguage, sdkConfigRepository.getServerLanguage())
                }
                secureApiDeltaUrl(baseUrl = baseUrl, path = null, accessToken = accessToken, deltaValue = null)
                url {
                    parameters.append(PROFILES_PARAM_EXTERNAL_USER_TYPE, externalUserType)
                    parameters.append(PROFILES_PARAM_EXTERNAL_USER_ID, externalUserId)
                }
            }
            // Only 200 counts as success; any other status, including other 2xx codes, is logged
            // with its body and turned into an SDK exception.
            if (response.status == HttpStatusCode.OK) {
                response.body<UserProfileProfileDTO>()
            } else {
                val errorBody = response.bodyAsText()
                logger.e {
                    "Failed to fetch from '$baseUrl'. Status: ${response.status}, Body: $errorBody"
                }
                // Thrown inside runCatching, so the failure handler below receives it and passes
                // it on unchanged when it is a GeneralError.
                throw mapException(response.status, null)
            }
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { throwable ->
                // Errors that are already SDK errors are passed on unchanged
                val sdkException: SDKException = throwable as? GeneralError
                    ?: mapException(null, throwable)

                logger.e(throwable = sdkException) {
                    "Failed to fetch from path: '${PROFILES_GET_PATH}'. Status: ${sdkException}"
                }
                Result.failure(sdkException)
            }
        )
    }

    private suspend fun fetchAccessToken(): Pair<String, String> {
        val oAuthInfo = getOAuthInfo()
        val customerId = oAuthInfo.customerId
        val accessToken = oAuthInfo.accessToken
        if (customerId != null && accessToken != null) {
            // Returned as (accessToken, customerId); callers destructure in that order.
            return accessToken to customerId
        }

        logger.d {
            "No access token or customer id found in OAuthInfo: customerId=$customerId, isAccessTokenPresent=${accessToken != null}"
        }
        throw GeneralError.NoAccessToken()
    }

    private fun getBaseUrl(basePath: String): String {
        // A missing configuration, API config or base URL all fail the same way with
        // MissingConfiguration.
        val userProfileServiceBaseUrl = sdkConfigRepository.getSDKConfiguration()
            ?.userProfileServiceApiConfig
            ?.baseUrl
            ?: throw GeneralError.MissingConfiguration

        return userProfileServiceBaseUrl + BASE_PATH + basePath
    }

    companion object {
        private const val BASE_PATH = "/api/v1"
        private const val PROFILES_GET_PATH = "/profiles"
        private const val PROFILES_PARAM_EXTERNAL_USER_TYPE = "external_user_type"
        private const val PROFILES_PARAM_EXTERNAL_USER_ID = "external_user_id"
    }
}
