package com.dravirix.moa.wallet.data.common.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.TANError
import com.dravirix.moa.wallet.generated.pass.PSProblemDTO
import com.dravirix.moa.wallet.generated.pass.PSValidationJobStatusDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

public class PSRemoteApiImpl(
    override val client: HttpClient,
    override val logger: Logger,
    private val oAuth: suspend () -> OAuthInfo,
    private val transactionResourceLocationManipulator: (String) -> String,
) : PSRemoteApi, KtorApi {

    override suspend fun getValidationStatus(
        transactionId: String,
    ): Result<PSValidationJobStatusDTO> = runCatching {
        // The transaction id is turned into a path by the injected manipulator before the request
        // is built.
        val url = getManipulatedLocationPath(transactionId)
        // Fetching the token inside runCatching means a missing token becomes a failed Result, not
        // a thrown exception.
        val token = fetchAccessToken()
        logger.d { "### PASSSERVICE validateByTANCode $url" }
        val response = client.get {
            contentType(ContentType.Application.Json)
            secureApiUrl(url, null, token)
        }
        when (response.status) {
            HttpStatusCode.OK -> {
                val data = response.body<PSValidationJobStatusDTO>()
                logger.d { "#### PASS-SERVICE getValidationStatus: $data" }
                Result.success(data)
            }

            HttpStatusCode.BadRequest -> {
                val problem = response.body<PSProblemDTO>()
                logger.d { "#### PASS-SERVICE PROBLEM: $problem" }
                // A 400 whose problem type equals the non-matching-device value surfaces as
                // TANError.DeviceMisMatch; any other 400 goes through parseProblem like other
                // statuses.
                if (response.status == HttpStatusCode.BadRequest && problem.type != null && problem.type == PSErrorState.NON_MATICHING_DEVICE.value) throw TANError.DeviceMisMatch
                throw parseProblem(response, url)
            }

            else -> throw parseProblem(response, url)
        }
    }.getOrElse { Result.failure(mapException(null, it)) }

    /**
     * Both customerId and accessToken must be present; a token without a customer id still fails.
     */
    @Throws(GeneralError.NoAccessToken::class)
    private suspend fun fetchAccessToken(): String = getOAuthInfo().let {
        val accessToken = it.accessToken
        if (it.customerId == null || accessToken == null) {
            throw GeneralError.NoAccessToken()
        }
        return@let accessToken
    }

    public companion object
}
