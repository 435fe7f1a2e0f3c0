package com.dravirix.moa.shared.features.profile.data.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileRemoteApiImpl(logger: Logger) : UserProfileRemoteApi, KtorApi {

    companion object

    /**
     * Generic list fetch for one profile: returns Result.success with the decoded list only on
     * HTTP 200; every failure, including token lookup or decoding errors, comes back as
     * Result.failure rather than being thrown.
     */
    private suspend inline fun <reified T> fetchListForProfile(basePath: String, profileId: String): Result<List<T>> =
        withContext(Dispatchers.IO) {
            try {
                val (accessToken, _) = fetchAccessToken()
                val baseUrl = getBaseUrl(basePath)
                val client = getLoadingApiClient()
                val response: HttpResponse = client.get {
                    headers(profileHeaders())
                    secureApiDeltaUrl(baseUrl, null, accessToken, null)
                    // The profile id is appended as its own path segment after the base URL is
                    // set.
                    url { appendPathSegments(profileId) }
                }
                when (response.status) {
                    HttpStatusCode.OK -> Result.success(response.body<List<T>>())
                    else -> {
                        val errorBody = response.bodyAsText()
                        logger.e { "Failed to fetch from '$baseUrl'. Status: ${response.status}, Body: $errorBody" }
                        // The thrown error is caught by the catch below, so non-200 statuses are
                        // logged twice, once with the body and once with the path.
                        throw mapException(response.status, null)
                    }
                }
            } catch (e: Throwable) {
                // GeneralError instances pass through unchanged so an already-mapped error is not
                // wrapped again by mapException.
                val ex = when (e) {
                    is GeneralError -> e
                    else -> mapException(null, e)
                }
                logger.e(e) { "Failed to fetch from path '$basePath'" }
                Result.failure(ex)
            }
        }

}
