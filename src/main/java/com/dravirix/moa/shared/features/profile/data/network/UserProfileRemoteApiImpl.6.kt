package com.dravirix.moa.shared.features.profile.data.network

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeDTO

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileRemoteApiImpl internal constructor(
    private val accessTokenApi: AccessTokenApi,
    bearerTokenCache: BearerTokenCache,
    private val config: Config.Profile,
    private val accountConfig: Config.Account,
    // Ktor specific
    override val loadingApiClient: HttpClient,
    override val apiClient: HttpClient,
    override val logger: Logger,
) : UserProfileRemoteApi, KtorApi {


    // UserProfileLike
    override suspend fun updateLikes(profileId: String, likes: List<UserProfileLikeDTO>): Result<List<UserProfileLikeDTO>> {
        val basePath = LIKES_PATH
        // The token fetch, request and body parsing all run on the IO dispatcher, and runCatching
        // turns anything they throw into a failed Result instead of propagating it.
        return withContext(Dispatchers.IO) {
            runCatching<List<UserProfileLikeDTO>> {
                val (accessToken) = fetchAccessToken()
                val baseUrl = getBaseUrl(basePath)
                loadingApiClient
                    .put {
                        method = HttpMethod.Put
                        headers {
                            applyDefaultHeaders()
                        }
                        secureApiDeltaUrl(baseUrl, null, accessToken, null)
                        url {
                            // The profile path is set after secureApiDeltaUrl, so it is applied on
                            // top of the base URL and token that call configured.
                            buildAllProfilesPath(profileId)
                        }
                        contentType(ContentType.Application.Json)
                        setBody(likes)
                    }
                    .apply {
                        // Only 200 and 201 count as success; any other status logs the raw body
                        // and throws, so the body is never parsed as likes on an error response.
                        if (this.status != HttpStatusCode.OK && this.status != HttpStatusCode.Created) {
                            val body = this.bodyAsText()
                            logger.e { "Failed to update '${baseUrl}'. Status: ${this.status}, Body: $body" }
                            throw mapException(this.status, null)
                        }
                    }
                    .body<List<UserProfileLikeDTO>>()
            }.onFailure { error ->
                val ktorKmpException: SDKException = error as? GeneralError ?: mapException(null, error)
                logger.e(error) { "Failed to update '${basePath}'" }
                return@withContext Result.failure(error = ktorKmpException)
            }
        }
    }

    companion object {
        private const val LIKES_PATH = "/likes"
    }
}
