/*
 * Fetches the repersonalization fee for a TDL event and returns it as a Result.
 * fetchRepersonalizationFee reads the stored configuration and the device language from the core
 * database. It takes the OAuth token and customer id from the delegated Ktor API and sends an
 * authenticated GET request. A non-OK status becomes an SDK error through extractProblem, which
 * first logs the error body through logProblem.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.DataError
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.config.DeviceDataSQL
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.generated.fee.RCFApiErrorDTO
import com.dravirix.moa.wallet.generated.fee.RCFPriceDTO
import com.dravirix.moa.wallet.generated.fee.RCFRepersonalizationConfigurationDTO

import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * KtorApi calls on this class are delegated to ktorApi.
 */
public class RepersonalizationConfigurationAPIImpl(
    private val ktorApi: KtorApi,
    private val coreDBSource: CoreDBRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RepersonalizationConfigurationAPI, KtorApi by ktorApi {

    override suspend fun fetchRepersonalizationFee(tdlEventId: String): Result<RCFPriceDTO> =
        withContext(dispatcher) {
            // This block's value is the inner Result, so getOrElse returns it unchanged. Only
            // exceptions thrown outside the inner runCatching (configuration, token, request or
            // status errors) are wrapped by mapException.
            runCatching {
                val config = coreDBSource.loadLocalConfigSQL()
                    ?: throw GeneralError.MissingConfiguration
                val domain = config.repersonalizationFeeBaseUrl
                    ?: throw GeneralError.MissingConfiguration
                val oauthInfo = getOAuthInfo()
                val accessToken = oauthInfo.accessToken
                val customerId = oauthInfo.customerId

                // Both the customer id and the access token must be present, or the request is
                // never sent.
                if(customerId == null || accessToken == null) throw GeneralError.NoAccessToken()
                val deviceData: DeviceDataSQL = coreDBSource.getDeviceData()
                val locale = deviceData.language
                val affiliate = config.affiliate
                val url = (if (domain.contains("://")) domain else "https://$domain") + "/v1/configuration?affiliate=${affiliate}&language=${locale}&tdlEventId=${tdlEventId}"

                client.prepareRequest {
                    secureApiUrl(url, null, accessToken, upperCasedBearer = true)
                    method = HttpMethod.Get
                }.execute()
                .let { response ->
                    if (response.status != HttpStatusCode.OK) {
                        throw extractProblem(response)
                    }
                    // Errors while reading the body are returned as they are, without mapping
                    runCatching {
                        val bodyString = response.bodyAsText()
                        // The body is either a full configuration or just the price
                        if(bodyString.contains("repersonalizationFee"))
                            // If the field is null despite the key appearing in the text, !!
                            // throws and the inner runCatching turns that into a failure.
                            response.body<RCFRepersonalizationConfigurationDTO>().repersonalizationFee!!
                        else
                            response.body<RCFPriceDTO>()
                    }.also {
                        logger.d("#### RCF-SERVICE fetchFeeConfiguration: ${it.getOrNull()}")
                    }
                }
            }.getOrElse { throwable ->
                Result.failure(mapException(null, throwable))
            }
        }

    private suspend fun extractProblem(response: HttpResponse): SDKException {
        logProblem(response)
        // 400 and 401 have fixed errors. Every other status, 404 included, goes to
        // mapResponseException with that status.
        return when (response.status) {
            HttpStatusCode.BadRequest -> DataError.DataMissing
            HttpStatusCode.Unauthorized -> GeneralError.ForbiddenOrNotAvailable()
            HttpStatusCode.NotFound -> mapResponseException(response.status, null)
            else -> mapResponseException(response.status, null)
        }
    }

    private suspend fun logProblem(response: HttpResponse) {
        // A body that can't be parsed as an error DTO is only logged, so extractProblem still
        // returns an error.
        runCatching {
            val dto = response.body<RCFApiErrorDTO>()
            logger.d("#### RCF-SERVICE PROBLEM: $dto")
        }.onFailure {
            logger.d("#### RCF-SERVICE unknown error: ${it.message}")
        }
    }
}
