package com.dravirix.moa.shared.features.profile.data.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileAreaDTO
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class UserProfileRemoteApiImpl(private val logger: Logger) :
    UserProfileRemoteApi,
    KtorApi {

    companion object

    override suspend fun updateAreas(
        profileId: String,
        areas: List<UserProfileAreaDTO>,
    ): Result<List<UserProfileAreaDTO>> {
        val basePath = "/areas"
        // Runs the network work on the IO dispatcher regardless of the caller's context.
        return withContext(Dispatchers.IO) {
            // Every failure here ends up as Result.failure instead of propagating. That includes
            // token fetch, the request itself and body parsing. GeneralError instances pass
            // through unchanged, and anything else is mapped.
            runCatching {
                val (token, _) = fetchAccessToken()
                val baseUrl = getBaseUrl(basePath)
                val response = getLoadingApiClient().put {
                    method = HttpMethod.Put
                    headers(::customHeadersBlock)
                    secureApiDeltaUrl(this, baseUrl, null, token, null)
                    url {
                        // The profile id is appended as a path segment after the base URL built
                        // above, giving "/areas/{profileId}".
                        appendPathSegments(profileId)
                    }
                    contentType(ContentType.Application.Json)
                    setBody(areas)
                }

                // Only 200 and 201 count as success. Any other status logs the raw body, then
                // throws the mapped error so it reaches the failure branch below.
                if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Created) {
                    val body = response.bodyAsText()
                    getLogger().e {
                        "Failed to update '$baseUrl'. Status: " +
                            "${response.status}, Body: $body"
                    }
                    throw mapException(
                        httpStatusCode = response.status,
                        throwable = null,
                    )
                }

                // The response is read as the updated list of areas. A body that does not parse
                // into that list also lands in the failure branch.
                val result = response.body<List<UserProfileAreaDTO>>()

                result
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = { e ->
                    // Errors that are not already GeneralError get mapped to an SDK exception
                    val exception = when (e) {
                        is GeneralError -> e
                        else -> mapException(null, e)
                    }

                    getLogger().e(e) { "Failed to update '$basePath'" }

                    Result.failure(exception)
                },
            )
        }
    }
}
