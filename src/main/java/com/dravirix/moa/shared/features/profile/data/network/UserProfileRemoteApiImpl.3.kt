package com.dravirix.moa.shared.features.profile.data.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileBookmarkDTO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserProfileRemoteApiImpl : UserProfileRemoteApi, KtorApi {

    companion object {
        private const val ENDPOINT_BOOKMARKS = "/bookmarks"

    }

    /**
     * Runs on Dispatchers.IO so callers may invoke it from the main dispatcher.
     */
    override suspend fun getBookmarks(profileId: String): Result<List<UserProfileBookmarkDTO>> =
        withContext(Dispatchers.IO) {
            val endpointPath = ENDPOINT_BOOKMARKS
            // Every failure, from the token fetch, the request or body parsing, ends up as
            // Result.failure, so callers never see an exception from this method.
            runCatching {
                // A fresh token is requested on each call; the second value of the pair is ignored
                // here.
                val (token, _) = fetchAccessToken()
                val baseUrl = getBaseUrl(endpointPath)

                val response = getLoadingApiClient().get {
                    headers { headersBlock() }
                    secureApiDeltaUrl(
                        baseUrl = baseUrl,
                        path = null,
                        accessToken = token,
                        deltaValue = null
                    )
                    url { urlBlock(profileId) }
                }

                if (response.status == HttpStatusCode.OK) {
                    response.body<List<UserProfileBookmarkDTO>>()
                } else {
                    val body = response.bodyAsText()
                    logger.e { "Failed to fetch from '$baseUrl'. Status: ${response.status}, Body: $body" }
                    // Non-200 responses, including other 2xx codes, are mapped from the status
                    // alone; the body is read first only so it can be logged, since it cannot be
                    // included in the thrown error.
                    throw mapException(httpStatusCode = response.status, throwable = null)
                }
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = { e ->
                    // Errors that are already GeneralError are passed through unchanged
                    val mapped = if (e is GeneralError) e else mapException(httpStatusCode = null, throwable = e)
                    logger.e(e) { "Failed to fetch from path '$endpointPath'" }
                    Result.failure(mapped)
                }
            )
        }

}
