package com.dravirix.moa.shared.features.profile.data.network

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileAreaDTO

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserProfileRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val sdkConfigRepository: SDKConfigRepository
) : UserProfileRemoteApi, KtorApi by ktorApi {
    /**
     * Tags log lines with the class's simple name.
     */
    override val logger: Logger = Logger.withTag(UserProfileRemoteApiImpl::class.simpleName.toString())

    companion object {
        private const val VERSION = "/api/v1"
        private const val PROFILE_BASE_PATH = "/profiles"
        private const val AREA_BASE_PATH = "/areas"
        private const val LIKES_BASE_PATH = "/likes"
        private const val BOOKMARKS_BASE_PATH = "/bookmarks"
        private const val PARAM_EXTERNAL_USER_ID = "external_user_id"
        private const val PARAM_EXTERNAL_USER_TYPE = "external_user_type"
        private const val PARAM_PROFILE_ID = "profile_id"
        private const val PARAM_STATUS = "status"
    }

    override suspend fun getAreas(profileId: String): Result<List<UserProfileAreaDTO>> {
        val basePath = AREA_BASE_PATH
        // Runs the whole request and its error handling on the IO dispatcher.
        return withContext(
            Dispatchers.IO
        ) {
            runCatching {
                val accessTokenResultEither = fetchAccessToken()
                // Destructures only the first component of the access token result, so no separate
                // failure check happens on this line.
                val (accessToken) = accessTokenResultEither
                val url = getBaseUrl(basePath)
                val response =
                    getLoadingApiClient().prepareRequest {
                        headers(userProfileHeaders())
                        secureApiDeltaUrl(baseUrl = url, path = null, accessToken = accessToken, deltaValue = null)
                        userProfileUrlBlock(profileId = profileId)
                        method = HttpMethod.Get
                    }.execute()
                // Only 200 OK is decoded as a list; any other status, including other 2xx codes,
                // counts as a failure.
                when (response.status) {
                    HttpStatusCode.OK -> {
                        response.body<List<UserProfileAreaDTO>>()
                    }

                    else -> {
                        // Reads the error body as text before throwing, so the status and body
                        // both end up in the log.
                        val responseBodyRaw = response.bodyAsText()
                        val msg = "Failed to fetch from '$url'. Status: ${response.status}, Body: $responseBodyRaw"
                        logger.e { msg }
                        // Non-OK statuses are thrown here so that the onFailure block maps them
                        // and logs them the same way as network or parse errors.
                        throw mapException(httpStatusCode = response.status, throwable = null)
                    }
                }
            }.onFailure { e ->
                // GeneralError is passed through as is; anything else is mapped to an SDKException
                val error = (e as? GeneralError) ?: mapException(httpStatusCode = null, throwable = e)
                logger.e(e) { "Failed to fetch from path '$basePath'" }
                // Leaves withContext early with the mapped error, so the caller gets the
                // GeneralError itself or the mapped exception in place of the throwable
                // runCatching caught.
                return@withContext Result.failure(error)
            }
        }
    }

}
