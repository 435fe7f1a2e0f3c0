package com.dravirix.moa.shared.features.profile.data.network

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeDTO

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.path

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileRemoteApiImpl(
    override val logger: Logger
) : KtorApi, UserProfileRemoteApi {

    companion object;

    override suspend fun getLikes(profileId: String): Result<List<UserProfileLikeDTO>> {
        val pathValue1 = "/likes"
            // Network work runs on Dispatchers.IO, so callers may invoke this from the main
            // dispatcher; the result is returned, never thrown.
            return withContext(Dispatchers.IO) {
                runCatching {
                    // Only the access token is used; the second value of the pair is ignored.
                    val (accessToken, _) = fetchAccessToken()

                    val url = getBaseUrl(pathValue1)
                    val client = getLoadingApiClient()
                    val response = client.request {
                        headers { headersBlock(this) }
                        secureApiDeltaUrl(url, null, accessToken, null)
                        // The profile id is set as the URL path after the base URL is built from
                        // "/likes".
                        url { path(profileId) }
                        method = HttpMethod.Get
                    }

                    // Only 200 counts as success; any other status, including other 2xx codes, is
                    // logged with its body and mapped to an exception.
                    if (response.status == HttpStatusCode.OK) {
                        response.body<List<UserProfileLikeDTO>>()
                    } else {
                        // The body is read before throwing so the failure log carries the server's
                        // reply.
                        val errorBody = response.bodyAsText()
                        logger.e { "Failed to fetch from '$url'. Status: ${response.status}, Body: $errorBody" }
                        throw mapException(response.status, null)
                    }
                }.fold(
                    onSuccess = { Result.success(it) },
                    onFailure = { e ->
                        // Any failure is reported as an SDKException
                        val genericException: SDKException = if (e is GeneralError) e else mapException(null, e)
                        logger.e(e) { "Failed to fetch from path '$pathValue1'" }
                        Result.failure(genericException)
                    }
                )
            }
    }

}
