package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.generated.pass.PSPassValidationInitDTO
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

internal class PSRemoteApiImpl : PSRemoteApi, KtorApi {

    // Posts the pass ids for validation and returns the location of the created validation;
    // any failure is mapped to an SDK exception.
    override suspend fun validatePasses(passIds: List<String>): Result<String> = runCatching {
        // Fails fast before any token is fetched or request built; runCatching captures the throw
        // so it still reaches mapException below.
        val apiConfiguration = this.getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
        val url = servicePathUrl(apiConfiguration.baseUrl) + "/passes/validations"

        val token = this.fetchAccessToken()
        val language = this.getServerLanguage()

        logger.d { "### PASSSERVICE validatePasses $url" }
        val response = client.post {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            secureApiUrl(url, null, token)
            headers {
                append(HttpHeaders.AcceptLanguage, language)
            }

            setBody(PSPassValidationInitDTO(passIds))
        }

        logger.d { "#### response ${response.status}" }

        // Only 201 Created counts as success; any other status, including other 2xx codes, is
        // turned into an error by parseProblem.
        if (response.status == HttpStatusCode.Created) {
            // Only the first Location header is used; a 201 without one fails as InvalidResponse.
            val location = response.headers.getAll(
                HttpHeaders.Location
            )?.firstOrNull()
            logger.d { "#### PASS-SERVICE validatePasses validatePasses: $location" }
            location ?: throw GeneralError.InvalidResponse
        } else {
            throw parseProblem(response, url)
        }
    }.let { result ->
        val error = result.exceptionOrNull() ?: return@let result
        Result.failure(mapException(null, error))
    }

    companion object
}
