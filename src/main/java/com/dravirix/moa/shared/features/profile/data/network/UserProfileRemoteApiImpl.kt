/*
 * Calls a remote user-profile service over Ktor HTTP to read a profile by external user type and
 * id, and to read or replace a profile's areas, bookmarks and likes. Each public method switches
 * to Dispatchers.IO and gets an access token from fetchAccessToken. It then builds the endpoint
 * URL with getBaseUrl from the SDK configuration, adds an Accept-Language header through
 * profileHeaders, and applies secureApiDeltaUrl before adding a path segment or query parameters.
 * Any status outside the accepted set is logged with its raw body and turned into an exception by
 * mapException. Every failure ends as Result.failure, with a GeneralError kept as is and any other
 * throwable passed through mapException first.
 */
package com.dravirix.moa.shared.features.profile.data.network

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileAreaDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileBookmarkDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileProfileDTO

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.path

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements KtorApi by delegating to ktorApi. Members such as loadingApiClient,
 * secureApiDeltaUrl, getOAuthInfo and mapException are used here without being declared in this
 * class.
 */
internal class UserProfileRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val sdkConfigRepository: SDKConfigRepository
) : UserProfileRemoteApi, KtorApi by ktorApi {
    /**
     * The tag is the class's simple name, so every log line from these calls is grouped under it.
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
        // getBaseUrl always inserts this prefix between the configured service URL and the
        // resource path.
        private const val BASE_PATH = "/api/v1"
        private const val PROFILES_GET_PATH = "/profiles"
        // These query parameter names are used only by getProfile.
        private const val PROFILES_PARAM_EXTERNAL_USER_TYPE = "external_user_type"
        private const val PROFILES_PARAM_EXTERNAL_USER_ID = "external_user_id"
        private const val ENDPOINT_BOOKMARKS = "/bookmarks"
        private const val LIKES_PATH = "/likes"
    }

    /**
     * The pair is ordered (accessToken, customerId), so callers that destructure one name, as in
     * val (accessToken) = ..., get the token. The customer id is only checked for presence and is
     * never sent by the methods shown.
     */
    private suspend fun fetchAccessToken(): Pair<String, String> {
        val oAuthInfo = getOAuthInfo()
        val customerId = oAuthInfo?.customerId
        val accessToken = oAuthInfo?.accessToken
        // Both values must be present. If either is null, or getOAuthInfo returns null, the call
        // fails before any URL is built or request is sent.
        if (customerId != null && accessToken != null) {
            return accessToken to customerId
        }

        // The message logs the customer id but only whether the token exists, never the token
        // itself.
        logger.d {
            "No access token or customer id found in OAuthInfo: customerId=$customerId, isAccessTokenPresent=${accessToken != null}"
        }
        // This is thrown inside each caller's runCatching or try block. The caller's failure
        // handler sees it as a GeneralError and returns it unchanged.
        throw GeneralError.NoAccessToken()
    }

    private fun getBaseUrl(basePath: String): String {
        // A missing SDK configuration, service config or base URL throws MissingConfiguration.
        // Because this runs inside the callers' runCatching, the exception is returned as a
        // failure rather than propagated.
        val userProfileServiceBaseUrl = sdkConfigRepository.getSDKConfiguration()
            ?.userProfileServiceApiConfig
            ?.baseUrl
            ?: throw GeneralError.MissingConfiguration

        return userProfileServiceBaseUrl + BASE_PATH + basePath
    }

    private fun HeadersBuilder.profileHeaders() {
        // The Accept-Language value is read from sdkConfigRepository each time a request is built,
        // so a language change applies to the next request.
        append(HttpHeaders.AcceptLanguage, sdkConfigRepository.serverLanguage)
    }

    override suspend fun getAreas(profileId: String): Result<List<UserProfileAreaDTO>> {
        val basePath = AREA_BASE_PATH
        return withContext(
            Dispatchers.IO
        ) {
            // On success, the Result from runCatching is returned as is. On failure, onFailure
            // returns a new failure from withContext through the labelled return.
            runCatching {
                val accessTokenResultEither = fetchAccessToken()
                // Destructuring one component takes the first element of the pair, which is the
                // access token.
                val (accessToken) = accessTokenResultEither
                val url = getBaseUrl(basePath)
                val response =
                    loadingApiClient.prepareRequest {
                        headers { profileHeaders() }
                        // This must run before the url block so that the profile id is appended to
                        // the URL it sets up. path and deltaValue are left null in every call
                        // here.
                        secureApiDeltaUrl(baseUrl = url, path = null, accessToken = accessToken, deltaValue = null)
                        url { appendPathSegments(profileId) }
                        method = HttpMethod.Get
                    }.execute()
                // Only 200 counts as success for this GET. Any other status, including other 2xx
                // codes, goes to the error branch.
                when (response.status) {
                    HttpStatusCode.OK -> {
                        response.body<List<UserProfileAreaDTO>>()
                    }

                    else -> {
                        // The body is read as text only to include it in the log before the
                        // exception is thrown.
                        val responseBodyRaw = response.bodyAsText()
                        val msg = "Failed to fetch from '$url'. Status: ${response.status}, Body: $responseBodyRaw"
                        logger.e { msg }
                        // The exception from mapException is thrown inside runCatching, so
                        // onFailure below receives it.
                        throw mapException(httpStatusCode = response.status, throwable = null)
                    }
                }
            }.onFailure { e ->
                // GeneralError is passed through as is; anything else is mapped to an SDKException
                val error = (e as? GeneralError) ?: mapException(httpStatusCode = null, throwable = e)
                logger.e(e) { "Failed to fetch from path '$basePath'" }
                return@withContext Result.failure(error)
            }
        }
    }

    override suspend fun getProfile(
        externalUserType: String,
        externalUserId: String,
    ): Result<UserProfileProfileDTO> = withContext(Dispatchers.IO) {
        // fold turns both outcomes into a Result. This gives the same shape as getAreas, which
        // uses onFailure with an early return instead.
        runCatching {
            val (accessToken, _) = fetchAccessToken()
            val baseUrl = getBaseUrl(PROFILES_GET_PATH)

            val response = loadingApiClient.get {
                headers { profileHeaders() }
                secureApiDeltaUrl(baseUrl = baseUrl, path = null, accessToken = accessToken, deltaValue = null)
                url {
                    // For example, type "t" and id "42" produce
                    // ".../api/v1/profiles?external_user_type=t&external_user_id=42". The profile
                    // is found by query parameters, not by a path segment.
                    parameters.append(PROFILES_PARAM_EXTERNAL_USER_TYPE, externalUserType)
                    parameters.append(PROFILES_PARAM_EXTERNAL_USER_ID, externalUserId)
                }
            }
            if (response.status == HttpStatusCode.OK) {
                response.body<UserProfileProfileDTO>()
            } else {
                val errorBody = response.bodyAsText()
                logger.e {
                    "Failed to fetch from '$baseUrl'. Status: ${response.status}, Body: $errorBody"
                }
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

    override suspend fun updateAreas(
        profileId: String,
        areas: List<UserProfileAreaDTO>,
    ): Result<List<UserProfileAreaDTO>> {
        // This literal is the same path as AREA_BASE_PATH, and getBaseUrl prefixes it with
        // /api/v1.
        val basePath = "/areas"
        return withContext(Dispatchers.IO) {
            runCatching {
                val (token, _) = fetchAccessToken()
                val baseUrl = getBaseUrl(basePath)
                val response = loadingApiClient.put {
                    method = HttpMethod.Put
                    headers { profileHeaders() }
                    secureApiDeltaUrl(baseUrl, null, token, null)
                    url {
                        appendPathSegments(profileId)
                    }
                    // The content type is declared as JSON, and the list of areas is passed to
                    // setBody as the request body.
                    contentType(ContentType.Application.Json)
                    setBody(areas)
                }

                // A replace counts as successful on 200 or 201. The response body is parsed as the
                // updated area list only after this check passes.
                if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Created) {
                    val body = response.bodyAsText()
                    logger.e {
                        "Failed to update '$baseUrl'. Status: " +
                            "${response.status}, Body: $body"
                    }
                    throw mapException(
                        httpStatusCode = response.status,
                        throwable = null,
                    )
                }

                // Both 200 and 201 responses are expected to carry the updated list in the body.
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

                    logger.e(e) { "Failed to update '$basePath'" }

                    Result.failure(exception)
                },
            )
        }
    }

    override suspend fun getBookmarks(profileId: String): Result<List<UserProfileBookmarkDTO>> =
        withContext(Dispatchers.IO) {
            // The local copy keeps the failure log message on the same path that was requested.
            val endpointPath = ENDPOINT_BOOKMARKS
            runCatching {
                val (token, _) = fetchAccessToken()
                val baseUrl = getBaseUrl(endpointPath)

                val response = loadingApiClient.get {
                    headers { profileHeaders() }
                    secureApiDeltaUrl(
                        baseUrl = baseUrl,
                        path = null,
                        accessToken = token,
                        deltaValue = null
                    )
                    // The profile id becomes the last path segment, giving
                    // ".../api/v1/bookmarks/<profileId>".
                    url { appendPathSegments(profileId) }
                }

                // As with the other GETs, only 200 is accepted.
                if (response.status == HttpStatusCode.OK) {
                    response.body<List<UserProfileBookmarkDTO>>()
                } else {
                    val body = response.bodyAsText()
                    logger.e { "Failed to fetch from '$baseUrl'. Status: ${response.status}, Body: $body" }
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

    // Sends the bookmark list with PUT and maps the response to a Result; failures are logged
    // and translated into SDK exceptions.
    override suspend fun updateBookmarks(
        profileId: String,
        bookmarks: List<UserProfileBookmarkDTO>,
    ): Result<List<UserProfileBookmarkDTO>> = withContext(Dispatchers.IO) {
        // This literal matches ENDPOINT_BOOKMARKS, which getBookmarks uses for the same resource.
        val basePath = "/bookmarks"
        runCatching {
            val (accessToken, _) = fetchAccessToken()
            val baseUrl = getBaseUrl(basePath = basePath)
            val client = loadingApiClient

            val updatedData = client.put {
                method = HttpMethod.Put
                headers {
                    profileHeaders()
                }
                // The base URL and access token are applied first; the url block below then forces
                // HTTPS on a base URL without a scheme and appends the profile id to the
                // bookmarks path.
                secureApiDeltaUrl(baseUrl = baseUrl, path = null, accessToken = accessToken, deltaValue = null)
                url {
                    if (!baseUrl.contains("://")) protocol = URLProtocol.HTTPS
                    appendPathSegments(profileId)
                }
                contentType(ContentType.Application.Json)
                setBody(bookmarks)
            }
            // As with the other updates, 200 or 201 means success, and any other status is logged
            // and mapped.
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

    override suspend fun getLikes(profileId: String): Result<List<UserProfileLikeDTO>> {
        val basePath = "/likes"
            // The path is captured before switching dispatchers so that the failure message can
            // name it.
            return withContext(Dispatchers.IO) {
                runCatching {
                    val (accessToken, _) = fetchAccessToken()

                    val url = getBaseUrl(basePath)
                    val client = loadingApiClient
                    // request does not fix the method itself, so the method assignment at the end
                    // of the block is what makes this a GET. The request is sent only after the
                    // whole block has run.
                    val response = client.request {
                        headers { profileHeaders() }
                        secureApiDeltaUrl(url, null, accessToken, null)
                        // The profile id is appended after secureApiDeltaUrl has set the base URL,
                        // which gives ".../api/v1/likes/<profileId>".
                        url { appendPathSegments(profileId) }
                        method = HttpMethod.Get
                    }

                    if (response.status == HttpStatusCode.OK) {
                        response.body<List<UserProfileLikeDTO>>()
                    } else {
                        val errorBody = response.bodyAsText()
                        logger.e { "Failed to fetch from '$url'. Status: ${response.status}, Body: $errorBody" }
                        throw mapException(response.status, null)
                    }
                }.fold(
                    onSuccess = { Result.success(it) },
                    onFailure = { e ->
                        // Any failure is reported as an SDKException
                        val genericException: SDKException = if (e is GeneralError) e else mapException(null, e)
                        logger.e(e) { "Failed to fetch from path '$basePath'" }
                        Result.failure(genericException)
                    }
                )
            }
    }

    // UserProfileLike
    override suspend fun updateLikes(profileId: String, likes: List<UserProfileLikeDTO>): Result<List<UserProfileLikeDTO>> {
        val basePath = LIKES_PATH
        return withContext(Dispatchers.IO) {
            // The explicit type argument fixes the Result type, because the block ends in a call
            // chain rather than a plain value.
            runCatching<List<UserProfileLikeDTO>> {
                // Destructuring a single component takes the access token, the first element of
                // the pair.
                val (accessToken) = fetchAccessToken()
                val baseUrl = getBaseUrl(basePath)
                loadingApiClient
                    .put {
                        method = HttpMethod.Put
                        headers {
                            profileHeaders()
                        }
                        secureApiDeltaUrl(baseUrl, null, accessToken, null)
                        url {
                            appendPathSegments(profileId)
                        }
                        contentType(ContentType.Application.Json)
                        setBody(likes)
                    }
                    .apply {
                        if (this.status != HttpStatusCode.OK && this.status != HttpStatusCode.Created) {
                            val body = this.bodyAsText()
                            logger.e { "Failed to update '${baseUrl}'. Status: ${this.status}, Body: $body" }
                            // Throwing here skips the body parsing, and the exception goes to
                            // onFailure.
                            throw mapException(this.status, null)
                        }
                    }
                    .body<List<UserProfileLikeDTO>>()
            }.onFailure { error ->
                val ktorKmpException: SDKException = error as? GeneralError ?: mapException(null, error)
                logger.e(error) { "Failed to update '${basePath}'" }
                // The labelled return gives withContext a new failure; on success the Result from
                // runCatching is returned unchanged.
                return@withContext Result.failure(ktorKmpException)
            }
        }
    }

    /**
     * T is reified so that body<List<T>>() can deserialize the list with the element type of each
     * call site. Because the function is inline, each call site gets its own copy.
     */
    private suspend inline fun <reified T> fetchListForProfile(basePath: String, profileId: String): Result<List<T>> =
        withContext(Dispatchers.IO) {
            // try/catch is used here instead of runCatching, and any Throwable ends in the catch
            // block below.
            try {
                val (accessToken, _) = fetchAccessToken()
                val baseUrl = getBaseUrl(basePath)
                val client = loadingApiClient
                val response: HttpResponse = client.get {
                    headers { profileHeaders() }
                    secureApiDeltaUrl(baseUrl, null, accessToken, null)
                    url { appendPathSegments(profileId) }
                }
                when (response.status) {
                    // The success Result is built inside the try block, so a deserialization error
                    // from body() still reaches the catch and is mapped.
                    HttpStatusCode.OK -> Result.success(response.body<List<T>>())
                    else -> {
                        val errorBody = response.bodyAsText()
                        logger.e { "Failed to fetch from '$baseUrl'. Status: ${response.status}, Body: $errorBody" }
                        throw mapException(response.status, null)
                    }
                }
            } catch (e: Throwable) {
                // The same rule as in the public methods applies: a GeneralError is kept, and any
                // other throwable goes through mapException with no status code.
                val ex = when (e) {
                    is GeneralError -> e
                    else -> mapException(null, e)
                }
                logger.e(e) { "Failed to fetch from path '$basePath'" }
                Result.failure(ex)
            }
        }

}
