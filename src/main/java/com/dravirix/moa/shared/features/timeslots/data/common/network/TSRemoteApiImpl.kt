/*
 * Fetches timeslot event series and events and posts shopping-cart additions over HTTP, and
 * returns each outcome as a Result instead of throwing. Each public method first builds its URL
 * from a timeslot base URL held in the local config database. When that URL is absent, it
 * refreshes the remote config once, and if the URL is still missing the method fails with
 * MissingConfiguration. Requests run on the injected dispatcher through the delegated KtorApi
 * clients. Unexpected statuses become SDK exceptions via parseProblem, and caught failures are
 * logged and passed through mapException.
 */
package com.dravirix.moa.shared.features.timeslots.data.common.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.network.core.http.QueryParameter
import com.dravirix.moa.shared.features.timeslots.api.exception.TimeslotError
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1ShoppingCartProblemDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotEventDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotEventSeriesDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotShoppingcartRequestDTO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.cookies
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * KtorApi is delegated to ktorApi, and the dispatcher defaults to Dispatchers.IO.
 */
class TSRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val dbRepository: CoreDBRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TSRemoteApi,
    KtorApi by ktorApi {
    /**
     * Overrides the KtorApi logger with one tagged by this class's runtime simple name.
     */
    override val logger = Logger.withTag(this::class.simpleName.orEmpty())

    override suspend fun getEventSeries(eventSeriesId: String, language: String): Result<TSV1TimeslotEventSeriesDTO> =
        withContext(dispatcher) {
            runCatching {
                // The runCatching lambda's value is itself a Result, so this failure arrives as
                // runCatching's success value. It skips the onFailure log, and getOrElse returns
                // it unchanged as the method result, without mapException.
                val eventSeriesPath = loadTimeslotBasePath(EVENT_SERIES_PATH)
                    ?: return@runCatching Result.failure<TSV1TimeslotEventSeriesDTO>(GeneralError.MissingConfiguration)
                val fullPath = "$eventSeriesPath/${eventSeriesId}/$language"

                logger.d { "-#-#-# getEventSeries fullPath: $fullPath" }

                // Event series requests go through cachingClient, while getEvent uses client and
                // addToCart uses cookieClient.
                val httpResponse = cachingClient.get {
                    apiUrl(fullPath, null)
                }
                logger.d { "getEventSeries response: $httpResponse" }

                // Only 200 counts as success here, so any other 2xx status also fails. The thrown
                // exception is caught by runCatching, logged, and then mapped by mapException.
                if (httpResponse.status != HttpStatusCode.OK) {
                    throw parseProblem(httpResponse, fullPath)
                } else {
                    val responseBody = httpResponse.body() as TSV1TimeslotEventSeriesDTO
                    // Returning from withContext ends the method with the parsed body, skipping
                    // the getOrElse path.
                    return@withContext Result.success(responseBody)
                }
            }.onFailure { error ->
                logger.e(error) { "getEventSeries() failed" }
            }.getOrElse { error ->
                return@withContext Result.failure(mapException(null, error))
            }
        }

    override suspend fun getEvent(
        eventId: String,
        promotionId: String?,
        promotionCode: String?,
        language: String
    ): Result<TSV1TimeslotEventDTO> = withContext(dispatcher) {
        runCatching {
            val eventPath = loadTimeslotBasePath(EVENT_PATH)
                ?: return@runCatching Result.failure<TSV1TimeslotEventDTO>(GeneralError.MissingConfiguration)
            val fullPath = "$eventPath/${eventId}/$language"

            val queryParams = mutableListOf<QueryParameter>()
            // promotionCode is sent only alongside promotionId. For example, promotionId "p1" with
            // promotionCode "c1" adds both parameters, while promotionCode "c1" with a null
            // promotionId adds neither.
            if (promotionId != null) {
                queryParams.add(QueryParameter("promotionId", promotionId))
                if (promotionCode != null)
                    queryParams.add(QueryParameter("promotionCode", promotionCode))
            }

            logger.d { "-#-#-# getEvent requested with fullPath: $fullPath, queryParams: $queryParams" }

            val httpResponse = client.get {
                apiUrl(fullPath, null, *queryParams.toTypedArray())
            }

            // Only 200 and 403 are handled directly, and every other status goes through
            // parseProblem and mapException.
            when (httpResponse.status) {
                HttpStatusCode.OK -> {
                    val responseBody = httpResponse.body() as TSV1TimeslotEventDTO
                    return@withContext Result.success(responseBody)
                }

                HttpStatusCode.Forbidden -> {
                    // A 403 counts as a bad promotion code only when both promotion values were
                    // supplied. If promotionId is given but promotionCode is null, the result is
                    // ForbiddenOrNotAvailable.
                    return@withContext if (promotionId == null || promotionCode == null)
                        Result.failure(GeneralError.ForbiddenOrNotAvailable())
                    else
                        Result.failure(TimeslotError.InvalidPromotionCode())
                }

                else -> throw parseProblem(httpResponse, fullPath)
            }
        }.onFailure { error ->
            logger.e(error) { "getEvent() failed" }
        }.getOrElse { error ->
            return@withContext Result.failure(mapException(null, error))
        }
    }

    /**
     * The return type is inferred as Result<Unit> from the branches below.
     */
    override suspend fun addToCart(cartRequest: TSV1TimeslotShoppingcartRequestDTO, language: String) =
        withContext(dispatcher) {
            runCatching {
                // Unlike the other two methods, this one returns the value of runCatching's lambda
                // (this early failure or the status branch), which getOrElse unwraps into the
                // method result.
                val cartPath = loadTimeslotBasePath(SHOPPING_CART) ?: return@runCatching Result.failure(
                    GeneralError.MissingConfiguration
                )
                val fullPath = "$cartPath/$language"
                logger.d { "-#-#-# addToCart requested with fullPath: $fullPath" }

                val postResponse = cookieClient.post {
                    method = HttpMethod.Post
                    cookies()
                    contentType(ContentType.Application.Json)
                    apiUrl(fullPath, null)

                    // The request object is serialized according to the JSON content type set
                    // above.
                    setBody<TSV1TimeslotShoppingcartRequestDTO?>(cartRequest)
                }

                // Only 201 Created counts as success.
                when (postResponse.status) {
                    HttpStatusCode.Created -> Result.success(Unit)
                    // A 400 is reported as Unknown without reading the response body.
                    HttpStatusCode.BadRequest -> Result.failure(GeneralError.Unknown())
                    HttpStatusCode.Conflict -> {
                        // A 409 body is read as a cart problem, and if deserializing it throws,
                        // the result falls back to Unknown.
                        try {
                            val problemResponse = postResponse.body() as TSV1ShoppingCartProblemDTO
                            // Any errorClass other than the two listed, null included, becomes
                            // UnclassifiedTimeslotError.
                            val error: TimeslotError = when (problemResponse.errorClass) {
                                TSV1ShoppingCartProblemDTO.ErrorClass.PROMOTION_INVALID ->
                                    TimeslotError.InvalidPromotionCode()
                                TSV1ShoppingCartProblemDTO.ErrorClass.INCOMPATIBLE_DELIVERY_TYPE ->
                                    TimeslotError.InvalidCheckoutSelection()
                                else -> TimeslotError.UnclassifiedTimeslotError()
                            }
                            Result.failure(error)
                        } catch (exception: Exception) {
                            Result.failure(GeneralError.Unknown())
                        }
                    }

                    else -> throw parseProblem(postResponse, fullPath)
                }
            }.onFailure { error ->
                logger.e(error) { "addToCart() failed" }
            }.getOrElse { error ->
                return@withContext Result.failure(mapException(null, error))
            }
        }

    /**
     * The URL appears only in the log message, and the returned exception is derived from the
     * status alone.
     */
    private fun parseProblem(httpResponse: HttpResponse, url: String): SDKException {
        val exMsg = "Unexpected HTTP code : ${httpResponse.status.value}, $url"
        logger.e { exMsg }
        return mapResponseException(httpResponse.status, null)
    }

    private suspend fun loadTimeslotBasePath(resourceSubPath: String): String? {
        val timeslotConfig = loadTimeslotAPIConfig() ?: return null
        return "${timeslotConfig.baseUrl.removeSuffix("/")}/$VERSION/$resourceSubPath${ 
            if (timeslotConfig.additionalParam?.isNotEmpty() == true ) 
                "/${timeslotConfig.additionalParam}" 
            else ""}"
    }

    /**
     * Reads the database config at most twice, and returns null if the second read also has no
     * timeslot base URL.
     */
    private suspend fun loadTimeslotAPIConfig(): SDKApiConfiguration? {
        var dbConfig = dbRepository.loadLocalConfigSQL()
        // Without a locally stored base URL, refresh the remote config and read it again
        if (dbConfig?.timeslotBaseUrl == null) {
            remoteConfigRepository.fetchAndStoreRemoteConfig()
            dbConfig = dbRepository.loadLocalConfigSQL()
        }
        return dbConfig?.timeslotBaseUrl?.let { baseUrl ->
            SDKApiConfiguration(baseUrl = if (baseUrl.contains("://")) baseUrl else "$HTTPS_SCHEME$baseUrl",
                clientId = dbConfig.timeslotClientId ?: "",
                additionalParam = dbConfig.timeslotAdditionalParam
            )
        }
    }

    /**
     * Path segments and the default scheme used to assemble timeslot URLs.
     */
    private companion object {
        const val HTTPS_SCHEME = "https://"
        const val SHOPPING_CART = "shoppingcart"
        const val EVENT_PATH = "event"
        const val EVENT_SERIES_PATH = "eventseries"
        const val VERSION = "v1"
    }
}
