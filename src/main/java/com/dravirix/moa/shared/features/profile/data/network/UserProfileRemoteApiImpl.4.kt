package com.dravirix.moa.shared.features.profile.data.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileBookmarkDTO
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileRemoteApiImpl(
    override val logger: Logger,
) : UserProfileRemoteApi, KtorApi {

    // Sends the bookmark list with PUT and maps the response to a Result; failures are logged
    // and translated into SDK exceptions.
    override suspend fun updateBookmarks(
        profileId: String,
        bookmarks: List<UserProfileBookmarkDTO>,
    ): Result<List<UserProfileBookmarkDTO>> = withContext(Dispatchers.IO) {
        val basePath = "/bookmarks"
        runCatching {
            // Any exception while fetching the token or building the client is caught by
            // runCatching and returned as Result.failure, not thrown.
            val (accessToken, _) = fetchAccessToken()
            val baseUrl = getBaseUrl(basePath = basePath)
            val client = getLoadingApiClient()

            val updatedData = client.put {
                method = HttpMethod.Put
                headers {
                    appendDefaultHeaders()
                }
                // The base URL and access token are applied first; the url block below then forces
                // HTTPS and sets the path to profiles/{profileId}/bookmarks.
                secureApiDeltaUrl(baseUrl = baseUrl, path = null, accessToken = accessToken, deltaValue = null)
                url {
                    protocol = URLProtocol.HTTPS
                    path("profiles", profileId, "bookmarks")
                }
                contentType(ContentType.Application.Json)
                setBody(bookmarks)
            }
            // Only 200 and 201 count as success; any other status, including other 2xx codes such
            // as 204, is logged with its body and turned into a failure.
            if (updatedData.status == HttpStatusCode.OK || updatedData.status == HttpStatusCode.Created) {
                updatedData.body<List<UserProfileBookmarkDTO>>()
            } else {
                val errorBody = updatedData.bodyAsText()
                logger.e { "Failed to update '$baseUrl'. Status: ${updatedData.status}, Body: $errorBody" }
                throw mapException(updatedData.status, null)
            }
        }.fold(
            onSuccess = { updated -> Result.success(updated) },
            onFailure = { e ->
                val exception = if (e is GeneralError) e else mapException(null, e)
                logger.e(e) { "Failed to update '$basePath'" }
                Result.failure(exception)
            },
        )
    }

    companion object {
    }
}
