package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.PassRepersonalizeError
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationDataDTO
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationProblemDTO

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

internal class PSRemoteApiImpl : PSRemoteApi, KtorApi {
    override suspend fun repersonlizePass(passId: String, personalizationData: PSPersonalizationDataDTO): Result<Unit> = runCatching {
        // /passes/{passId}/personalizations
        val config = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
        val url = servicePathUrl(config.baseUrl) + "/passes/$passId/personalizations"
        // A token is fetched on each call.
        val token = fetchAccessToken()

        logger.d { "### PASSSERVICE repersonlizePass $url" }
        val response = client.post {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            secureApiUrl(url, null, token)
            setBody(personalizationData)
        }
        logger.d { "#### response ${response.status}" }

        // The return leaves the function directly, so only thrown errors reach getOrElse; results
        // built here skip mapException.
        return when (response.status.value) {
            HttpStatusCode.Accepted.value -> {
                Result.success(Unit)
            }

            HttpStatusCode.Forbidden.value -> {
                throw PassRepersonalizeError.NotAllowed()
            }

            // Status 428 carries a problem body. If it has no requiredData, the caller gets
            // GeneralError.Unknown instead of a repersonalization error.
            428 -> {
                val respo = response.body<PSPersonalizationProblemDTO>()
                logger.d { "#### repersoData: ${respo.requiredData}" }
                val requiredData = respo.requiredData?.toDomainModel()
                Result.failure(
                    requiredData?.let { PassRepersonalizeError.RepersonalizationNeededWithData(requiredData = it) } ?: GeneralError.Unknown()
                )
            }

            else -> throw response.parseProblem(url)
        }
    }.getOrElse {
        // Every thrown error lands here, including NotAllowed, MissingConfiguration and body parse
        // failures, and is passed through mapException.
        Result.failure(mapException(null, it))
    }

    companion object
}
