package com.dravirix.moa.wallet.data.common.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.PassClaimRedeemError
import com.dravirix.moa.wallet.api.error.PassRepersonalizeError
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationDataDTO
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationProblemDTO
import com.rickclephas.kmp.nativecoroutines.NativeCoroutines
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import org.koin.core.annotation.Factory

@Factory
internal class PSRemoteApiImpl(
    private val sessionStorage: SessionStorage,
    remoteModuleApi: RemoteModuleApi,
    private val timeProvider: TimeProvider,
) : PSRemoteApi,
    KtorApi {

    @NativeCoroutines
    override suspend fun redeemClaimForNewHolder(
        passId: String,
        claimId: String,
        personalizationData: PSPersonalizationDataDTO?,
    ): Result<Unit> {
        return runCatching {
            // A missing configuration fails before any token fetch or network call is made.
            val config = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
            val accessToken = fetchAccessToken()
            val url = servicePathUrl(config.baseUrl) + "/passes/$passId/claims/$claimId"
            logger.d("### PASSSERVICE redeemClaimForNewHolder $url")
            val response: HttpResponse =
                client.post {
                    this.contentType(ContentType.Application.Json)
                    this.secureApiUrl(url, null, accessToken)
                    // A null personalizationData sends the request with no body.
                    if (personalizationData != null) {
                        this.setBody(personalizationData)
                    }
                    method = HttpMethod.Post
                }
            logger.d("#### response ${response.status}")

            when (response.status.value) {
                HttpStatusCode.Accepted.value -> {
                    // Only 202 Accepted counts as success; any other 2xx status falls through to
                    // parseProblem. This return leaves the function directly, so mapException is
                    // not applied to it.
                    return Result.success(Unit)
                }

                HttpStatusCode.NotFound.value -> {
                    throw PassClaimRedeemError.ClaimInvalid()
                }

                HttpStatusCode.PreconditionFailed.value -> {
                    throw PassClaimRedeemError.StillIssuing()
                }

                HttpStatusCode.UnprocessableEntity.value -> {
                    throw PassClaimRedeemError.SameUser()
                }

                // 428 Precondition Required: the holder has to provide personalization data
                428 -> {
                    // A 428 is the only status whose body is read here, because it carries the
                    // fields the holder must still provide.
                    val repersoData = response.body<PSPersonalizationProblemDTO>()
                    logger.d("#### repersonalization needed, repersoData: ${repersoData.requiredData}")
                    val data = repersoData.requiredData?.toDomainModel()
                    if (data != null) {
                        // This failure is returned straight from the function rather than thrown,
                        // so it bypasses mapException and reaches the caller as this exact error.
                        return Result.failure(PassRepersonalizeError.RepersonalizationNeededWithData(personalizationData = data))
                    } else {
                        // A 428 without usable required data cannot be acted on by the caller, so
                        // it is reported as an unknown error.
                        return Result.failure(GeneralError.Unknown())
                    }
                }

                else -> {
                    // Thrown errors, including those from the cases above, are caught by
                    // runCatching and then passed through mapException.
                    throw parseProblem(response, url)
                }
            }
        }.mapException()
    }

    companion object
}
