package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.PassClaimDeleteError
import com.dravirix.moa.wallet.api.error.PassGeneralStateError

import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

class PSRemoteApiImpl : PSRemoteApi, KtorApi {

    companion object

    override suspend fun deleteClaimForPass(
        passId: String,
        claimId: String
    ): Result<Unit> = runCatching {
        // Thrown inside runCatching, so a missing configuration still ends up as a mapped failure
        // result.
        val config = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
        val url = servicePathUrl(config.baseUrl) + "/passes/$passId/claims/$claimId"
        val token = fetchAccessToken()

        logger.d { "### PASSSERVICE deleteClaimForPass $url" }

        // The builder already sets DELETE; the explicit method assignment repeats it, and the
        // token is passed through secureApiUrl rather than a separate header call here.
        val response: HttpResponse = client.delete {
            method = HttpMethod.Delete
            secureApiUrl(url, null, token)
        }

        // Only 204 counts as success; any other status, including 200, is treated as an error.
        when (response.status) {
            HttpStatusCode.NoContent -> Unit

            // A missing pass or claim and a failed precondition are both reported to callers as an
            // invalid link.
            HttpStatusCode.NotFound,
            HttpStatusCode.PreconditionFailed -> throw PassClaimDeleteError.InvalidLink()

            // 403 and 406 both mean the current pass state forbids removing the claim.
            HttpStatusCode.Forbidden,
            HttpStatusCode.NotAcceptable -> throw PassGeneralStateError.NotAllowed()

            else -> throw parseProblem(response, url)
        }
    }.fold(
        onSuccess = { Result.success(it) },
        // Every failure is reported as an SDK exception
        onFailure = { Result.failure(mapException(null, it)) },
    )

    override suspend fun handbackPassToIssuer(
        passId: String
    ): Result<Unit> = runCatching {
        val config = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
        val url = servicePathUrl(config.baseUrl) + "/passes/$passId/holders"
        val token = fetchAccessToken()

        logger.d { "### PASSSERVICE handbackPassToIssuer $url" }

        val response: HttpResponse = client.patch {
            method = HttpMethod.Patch
            secureApiUrl(url, null, token)
        }

        // Unlike the claim delete, this call succeeds only on 200, not 204.
        when (response.status) {
            HttpStatusCode.OK -> Unit
            else -> throw parseProblem(response, url)
        }
    }.fold(
        onSuccess = { Result.success(it) },
        // Every failure is reported as an SDK exception
        onFailure = { Result.failure(mapException(null, it)) },
    )

}
