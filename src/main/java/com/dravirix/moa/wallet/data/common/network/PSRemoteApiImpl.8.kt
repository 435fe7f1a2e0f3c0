package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.generated.pass.PSPassValidationDTO
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

internal class PSRemoteApiImpl(
    private val tokenService: TokenService,
    private val remoteDataMapper: WalletRemoteDataMapper,
    private val locationService: LocationService,
) : PSRemoteApi,
    KtorApi by KtorApiImpl() {

    companion object

    override suspend fun validateByTANCode(transactionId: String, tan: String): Result<Unit> = runCatching {
            val passServiceUrl = getManipulatedLocationPath(transactionId)
            val dravirixOAuthAccessToken = fetchAccessToken()

            logger.d("### PASSSERVICE validateByTANCode $passServiceUrl")

            val response = client.request {
                method = HttpMethod.Put
                contentType(ContentType.Application.Json)
                // Second argument is passed as null explicitly
                secureApiUrl(
                    passServiceUrl,
                    null,
                    dravirixOAuthAccessToken,
                )

                // The request body carries only the TAN.
                PSPassValidationDTO(tan)
                    .also { setBody(it) }
                method = HttpMethod.Put
            }

            // Only 202 Accepted counts as success; any other status, including 200 or 204, is
            // turned into a thrown problem built from the response and URL.
            when (response.status) {
                HttpStatusCode.Accepted -> Unit
                else -> throw parseProblem(response, passServiceUrl)
            }
        }.recoverCatching {
            // Every failure passes through here, including the parsed problem above and token or
            // URL errors, so callers only ever see the mapped exception inside a failed Result. No
            // status code is passed.
            throw mapException(
                httpStatusCode = null,
                throwable = it,
            )
        }
}
