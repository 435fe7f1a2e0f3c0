/*
 * Creates shopping carts and retrieves cart results on a remote repersonalization cart service
 * over Ktor, and returns every outcome as a Result. createNewShoppingCart reads the OAuth info and
 * the stored local config, builds the endpoint with getServicePath and posts a JSON request. Any
 * status other than 201 Created goes through extractProblem, which maps HTTP statuses to SDK
 * exceptions. For 412, extractProblem reads the error body with extractApiError and picks a
 * message with mapRepersonalizationError. retrieveCartResult hands its work to a separate closure
 * object that runs on the same dispatcher.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.AkamaiBlockException
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.DataError
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.wallet.generated.cart.MCAdd2CartResponseDTO
import com.dravirix.moa.wallet.generated.cart.MCApiErrorDTO
import com.dravirix.moa.wallet.generated.cart.MCPersonalizationDataDTO
import com.dravirix.moa.wallet.generated.cart.MCShoppingCartCreationRequestDTO
import com.dravirix.moa.wallet.generated.cart.MCShoppingCartCreationResponseDTO

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.absoluteValue

/**
 * KtorApi members not overridden here are forwarded to ktorApi. The dispatcher defaults to
 * Dispatchers.IO, so the network and database work leaves the caller's context.
 */
class MyCartRepersonalizationAPIImpl(
    internal val ktorApi: KtorApi,
    private val coreDBSource: CoreDBRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : KtorApi by ktorApi, MyCartRepersonalizationAPI {

    companion object {
        /**
         * Inserted as a path segment between the configured base URL and the shopping-carts path.
         */
        const val VERSION_URL = "v2"
    }

    /**
     * Known service error codes. Lookups compare against the absolute value of the code from the
     * error body, so -2122 also matches REPERSONALIZATION_IS_NOT_POSSIBLE.
     */
    private enum class RepersonalizationApiError(val errorCode: Int, val errorMessage: String) {
        SESSION_NOT_FOUND(500, "Session not found or cartId doesn't match the customer"),
        EVENT_NOT_FOUND(1006, "Event not found"),
        TICKET_NOT_FOUND(17000, "No valid ticket found for the tdlTicketId"),
        CUSTOMER_NOT_FOUND(3002, "Customer not found"),
        ORDER_NOT_FOUND(4000, "Order not found"),
        REPERSONALIZATION_IS_NOT_POSSIBLE(2122, "Repersonalization is no longer possible for the customer and for the event"),
        ALREADY_EXISTING_REPERSONALIZATION(4022, "There are already repersonalization tickets from another order in the cart"),
        ALREADY_EXISTING_NON_REPERSONALIZATION(4023, "There are already non-repersonalization tickets in the cart"),
        PASS_SERVICE_NOT_AVAILABLE(4164, "Pass Service is not available"),
        STARTING_EXTERNAL_REPERSONALIZATION_FAILED(4181, "Starting the external repersonalization in Pass Service failed"),
        ERROR_IN_TDL(8104, "Error in the TDL, e.g. because Repersonalization is not possible"),
        INVALID_PARAMETER(50, "Invalid parameter, including mismatched parameters (e.g., customer does not exist for the affiliate)")
    }

    override suspend fun createNewShoppingCart(): Result<MCShoppingCartCreationResponseDTO> =
        withContext(dispatcher) {
            // runCatching collects every exception from this block, including a missing token,
            // missing config, a non-201 status or a body that fails to parse, so the let below can
            // remap it.
            runCatching {
                val oauthInfo = getOAuthInfo()
                val accessToken = oauthInfo.accessToken
                // Both the customer id and the access token must be present; if either is null,
                // the call fails before any request is sent.
                if (oauthInfo.customerId == null || accessToken == null) throw GeneralError.NoAccessToken()

                // The config is loaded here for the affiliate, and getServicePath loads it again
                // for the base URL, so both reads need a stored config.
                val remoteConfig = coreDBSource.loadLocalConfigSQL() ?: throw GeneralError.MissingConfiguration

                val endpoint = getServicePath()
                val token = accessToken
                val affiliate = remoteConfig.affiliate
                val language = coreDBSource.getDeviceData().language
                val telemetryInfo = ktorApi.telemetryInfo

                // The labelled this reaches the client exposed through the KtorApi delegation, not
                // a member of the coroutine scope receiver.
                val shoppingCartCreationResponse = this@MyCartRepersonalizationAPIImpl.client.post {
                    contentType(ContentType.Application.Json)
                    secureApiUrl(
                        baseUrl = endpoint,
                        path = null,
                        accessToken = token,
                        telemetryData = telemetryInfo,
                        upperCasedBearer = true
                    )
                    setBody(
                        MCShoppingCartCreationRequestDTO(
                            affiliate = affiliate,
                            language = language
                        )
                    )
                }.also { httpResponse ->
                    if (httpResponse.status != HttpStatusCode.Created) {
                        // Only 201 counts as success; even 200 OK is turned into an exception
                        // here, and extractProblem's result is thrown inside runCatching.
                        throw extractProblem(httpResponse)
                    }
                }.body<MCShoppingCartCreationResponseDTO>().apply {
                    logger.d { "#### MC-SERVICE createNewShoppingCart: $this" }
                }
                shoppingCartCreationResponse
            }.let { result ->
                // every failure is converted into an SDK exception
                val throwable = result.exceptionOrNull() ?: return@let result
                // A success passes through unchanged; a failure is rewrapped by mapException with
                // no status and the original throwable.
                Result.failure<MCShoppingCartCreationResponseDTO>(mapException(null, throwable))
            }
        }

    /**
     * The request logic lives in the closure class, which receives this instance so it can use the
     * same client, helpers and error mapping.
     */
    override suspend fun retrieveCartResult(
        cartId: Int,
        passId: String,
        tdlTicketId: String,
        personalizationData: MCPersonalizationDataDTO?
    ): Result<MCAdd2CartResponseDTO?> = withContext(
        dispatcher,
        MyCartRepersonalizationAPIImplRetrieveCartResultClosure2(tdlTicketId, this, cartId, passId, personalizationData)
    )

    /**
     * Returns the exception rather than throwing it, so callers decide when to throw.
     */
    internal suspend fun extractProblem(it: HttpResponse): SDKException {
        return when (it.status) {
            HttpStatusCode.BadRequest -> DataError.DataMissing // 400
            HttpStatusCode.Unauthorized -> GeneralError.ForbiddenOrNotAvailable() // 401
            HttpStatusCode.Forbidden -> { // 403
                // An empty string when the Akamai reference header is absent.
                val akAmaReference = it.headers["x-ak-ref"].orEmpty()
                val responseBody = it.body<String>()
                logger.e { "Akamai reference = $akAmaReference, $responseBody" }
                val bodyText = ""
                val statusCode = it.status.value
                val lastCallUrl = it.request.url.toString()
                // Runs only when a delegate provider supplies a logging service; otherwise the ?.
                // call skips it, and the caller still gets ForbiddenOrNotAvailable.
                crashLogger()?.logExceptionMapping(
                    bodyText,
                    bodyText,
                    AkamaiBlockException(
                        httpStatus = statusCode,
                        url = lastCallUrl,
                        info = bodyText,
                        reference = it.headers["x-ak-ref"].orEmpty()
                    )
                )
                GeneralError.ForbiddenOrNotAvailable()
            } // 403
            HttpStatusCode.PreconditionFailed -> { // 412
                // Null when the body can't be parsed or carries no code; the message then falls to
                // UNKNOWN and NotExecutable receives a null code.
                val errorCode = it.extractApiError()
                val message = mapRepersonalizationError(errorCode)
                GeneralError.NotExecutable(message, errorCode)
            } // 412
            else -> mapResponseException(it.status, null)
        }
    }

    private suspend fun HttpResponse.extractApiError(): Int? {
        return runCatching {
            // Negative codes are normalized, so -4022 becomes 4022.
            val errorCode = body<MCApiErrorDTO>().errorCode?.absoluteValue
            // An unknown code leaves code null and logs the InvalidAPIInterface message, but the
            // numeric code is still returned.
            val code = RepersonalizationApiError.entries.firstOrNull { it.errorCode == errorCode }
            val message = code?.errorMessage ?: GeneralError.InvalidAPIInterface.message
            logger.e { "#### MyCart-SERVICE PROBLEM: $code $message" }
            errorCode
        }.onFailure { logger.d { "#### MyCart-SERVICE unknown error: ${it.message}" } }.getOrNull()
    }

    private fun mapRepersonalizationError(errorCode: Int?): SDKErrorMessage {
        return when(errorCode) {
            // Only 2122 gets a specific wallet message; every other code, including known ones
            // such as 4022, maps to UNKNOWN.
            RepersonalizationApiError.REPERSONALIZATION_IS_NOT_POSSIBLE.errorCode -> WalletErrorMessage.REPERSONALIZATION_NOT_POSSIBLE
            else -> CommonErrorMessage.UNKNOWN
        }
    }

    internal suspend fun getServicePath(): String {
        return coreDBSource.loadLocalConfigSQL()?.repersonalizationBaseUrl?.let {
            (if (it.contains("://")) it else "https://$it") + "/$VERSION_URL" + "/shopping-carts"
        } ?: throw GeneralError.MissingConfiguration
    }

    private fun crashLogger(): LoggingService? {
        // Null when no delegate provider is configured.
        return sdkConfigRepository.delegateProvider?.loggingService()
    }

}
