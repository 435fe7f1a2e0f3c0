package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.PassClaimCreateError
import com.dravirix.moa.wallet.api.error.PassGeneralStateError
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

internal class PSRemoteApiImpl(
    override val client: HttpClient,
) : PSRemoteApi, KtorApi {
    companion object {
        private const val SRV_PATH = "/passes"

        private const val CLAIMS_PATH = "claims"
    }

    // Requests a new claim for the pass and returns the location of the created claim.
    override suspend fun createNewClaim(passId: String): Result<String> {
        val location = runCatching {
            // Without remote config no URL can be built, so the request fails before any token is
            // fetched.
            val sdkConfig = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
            // For example, passId "p1" gives "<service url>/passes/p1/claims".
            val claimUrl = "${servicePathUrl(sdkConfig.baseUrl)}$SRV_PATH/$passId/$CLAIMS_PATH"
            val accessToken = fetchAccessToken()
            logger.d("### PASSSERVICE createNewClaim $claimUrl")
            client.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                secureApiUrl(claimUrl, null, accessToken)
            }.run {
                when (status) {
                    HttpStatusCode.Created -> {
                        // A 201 is only a success with a Location header; when the header is
                        // missing it fails with the status code, not with an empty location.
                        headers.getAll(HttpHeaders.Location)?.firstOrNull()
                            ?: throw GeneralError.Unknown(status.value)
                    }
                    HttpStatusCode.NotAcceptable -> {
                        // 406: maximum number of claims reached
                        throw PassClaimCreateError.MaxClaimReached()
                    }
                    HttpStatusCode.Forbidden, HttpStatusCode.NotFound -> {
                        // 403, 404: access to the pass is not allowed
                        throw PassGeneralStateError.NotAllowed()
                    }
                    else -> {
                        // Any status other than 201, 406, 403 or 404 is turned into an error by
                        // parseProblem and thrown, so this branch never returns a value.
                        throw parseProblem(this, claimUrl)
                    }
                }
            }
        }.getOrElse {
            // Every failure inside runCatching, including the status-mapped throws above, reaches
            // the caller only through mapException and is never rethrown.
            return Result.failure(mapException(null, throwable = it))
        }
        return Result.success(location)
    }
}
