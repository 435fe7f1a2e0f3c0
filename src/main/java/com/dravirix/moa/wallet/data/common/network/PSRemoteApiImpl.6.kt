package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.ReloadError
import com.dravirix.moa.wallet.generated.pass.PSPassDTO
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

internal class PSRemoteApiImpl : PSRemoteApi, KtorApi {

    companion object

    // A missing pass yields a null success unless the pass is expected to exist.
    override suspend fun loadSinglePass(
        passId: String,
        existenceExpected: Boolean
    ): Result<PSPassDTO?> {
        return try {
            // A missing remote config fails before any token fetch or request is made.
            val apiConfig = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
            val url = servicePathUrl(apiConfig.baseUrl) + "/passes/" + passId
            val accessToken = fetchAccessToken()
            logger.d { "### PASSSERVICE loadSinglePass $url" }
            client.request {
                secureApiUrl(url, null, accessToken)
                method = HttpMethod.Get
            }.let {
                logger.d {
                    "### PASSSERVICE loadSinglePass response $it"
                }
                if (it.status == HttpStatusCode.OK) {
                    Result.success(it.body<PSPassDTO>())
                } else if (it.status == HttpStatusCode.NotFound) {
                    // Only a 404 consults this flag: when the pass should exist it becomes a
                    // failure, otherwise a null success.
                    if (existenceExpected) {
                        throw ReloadError.SinglePassNotFound()
                    } else null.asSuccess()
                } else {
                    logger.e { "### PASSSERVICE loadSinglePass: $it" }
                    // Any status other than 200 or 404 is treated as a failure.
                    throw parseProblem(it, url)
                }
            }
        } catch (e: Throwable) {
            // Every failure, including the SinglePassNotFound and parseProblem errors thrown
            // inside the try, ends up here and is returned as a failed Result instead of
            // propagating.
            mapException(null, e).asFailure()
        }
    }

}
