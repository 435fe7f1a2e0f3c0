/*
 * Sends resale offer requests (prepare, complete, and edit payout reference) to the offer-creation
 * API set in the SDK configuration, and returns each outcome as a Result. Every public method
 * switches to the injected dispatcher, builds its URL from configuration, fetches an OAuth access
 * token, sends a JSON body through secureApiUrl, and accepts only HTTP 200. A 200 body whose
 * globalStatus.errorCode is nonzero goes through mapToOfferCreationError. A non-200 response goes
 * through parsePossibleIllegalResponse. Whatever is thrown along the way, including these mapped
 * errors, passes through mapException in recoverCatching before it lands in the failed Result.
 */
package com.dravirix.moa.wallet.data.common.network

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.error.AkamaiBlockException
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.wallet.generated.resalecreation.ROEditPaymentReferenceRequestDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROEditPaymentReferenceResponseDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROErrorCodeStatusDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROOfferCreatePassCompleteRequestDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROOfferCreatePassCompleteResponseDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROOfferCreatePassPrepareRequestDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROOfferCreatePassPrepareResponseDTO

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlin.math.abs

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements KtorApi by delegating to ktorApi, except for the overridden logger. The dispatcher
 * defaults to Dispatchers.IO, so the network calls leave the caller's context.
 */
internal class ResaleOfferAPIImpl(
    private val ktorApi: KtorApi,
    private val sdkConfigRepository: SDKConfigRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ResaleOfferAPI, KtorApi by ktorApi {

    /**
     * Tags log lines with the simple name of ResaleOfferAPI, or with an empty tag when that name
     * is null.
     */
    override val logger: Logger = Logger.withTag(ResaleOfferAPI::class.simpleName ?: "")

    /**
     * Returns null when the configuration has no delegate provider, and then logForbidden reports
     * nothing.
     */
    private fun crashLogger(): LoggingService? = sdkConfigRepository.delegateProvider?.loggingService()

    /**
     * The URL is base URL + VERSION + BASE_PATH + OFFER_PREPARE. passIds becomes a set, so
     * duplicates are dropped: ["a","a","b"] is sent as {"a","b"}. A null language is sent as "".
     */
    override suspend fun prepareResaleOffer(passIds: List<String>, backURL: String): Result<ROOfferCreatePassPrepareResponseDTO> = withContext(
        dispatcher,
    ) {
        // Missing configuration, a missing token, transport errors and the errors thrown below are
        // all caught here and reach recoverCatching.
        kotlin.runCatching {
            val url = getBaseUrl() + OFFER_PREPARE
            val accessToken = fetchAccessToken()
            val response = client.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                secureApiUrl(
                    baseUrl = url,
                    path = null,
                    accessToken = accessToken,
                    telemetryData = ktorApi.telemetryInfo,
                )
                setBody(
                    ROOfferCreatePassPrepareRequestDTO(
                        passIds.toSet(),
                        language.orEmpty(),
                        backURL,
                    ),
                )
            }
            if (response.status == HttpStatusCode.OK) {
                val body = response.body<ROOfferCreatePassPrepareResponseDTO>()
                // A 200 response can still carry a business failure. For example, errorCode -9
                // maps to TICKET_ALREADY_OFFERED, and 0 means success.
                if (body.globalStatus.errorCode != 0) {
                    throw mapToOfferCreationError(body.globalStatus)
                }
                body
            } else {
                throw parsePossibleIllegalResponse(response)
            }
        }.recoverCatching {
            // The failure is rethrown through mapException with no status. The Result holds
            // whatever mapException returns for it.
            throw mapException(
                throwable = it,
                httpStatusCode = null,
            )
        }
    }

    /**
     * Works like prepareResaleOffer, but posts to OFFER_CREATE and sends no backURL.
     */
    override suspend fun createResaleOffer(passIds: List<String>): Result<ROOfferCreatePassCompleteResponseDTO> = withContext(
        dispatcher,
    ) {
        kotlin.runCatching {
            val url = getBaseUrl() + OFFER_CREATE
            val accessToken = fetchAccessToken()
            val response = client.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                secureApiUrl(
                    baseUrl = url,
                    path = null,
                    accessToken = accessToken,
                    telemetryData = ktorApi.telemetryInfo,
                )
                setBody(
                    ROOfferCreatePassCompleteRequestDTO(
                        passIds.toSet(),
                        language.orEmpty(),
                    ),
                )
            }
            if (response.status == HttpStatusCode.OK) {
                val body = response.body<ROOfferCreatePassCompleteResponseDTO>()
                if (body.globalStatus.errorCode != 0) {
                    throw mapToOfferCreationError(body.globalStatus)
                }
                body
            } else {
                throw parsePossibleIllegalResponse(response)
            }
        }.recoverCatching {
            throw mapException(
                httpStatusCode = null,
                throwable = it,
            )
        }
    }

    /**
     * Sends a PUT to base URL + VERSION + BASE_PATH_EDIT_PAYOUT with no suffix. Unlike the offer
     * calls, the 200 body here is returned without checking a globalStatus.
     */
    override suspend fun requestPayoutDataUrl(
        backURL: String,
    ): Result<ROEditPaymentReferenceResponseDTO> = withContext(
        dispatcher,
    ) {
        kotlin.runCatching {
            val url = getBaseUrl(basePath = BASE_PATH_EDIT_PAYOUT)
            val accessToken = fetchAccessToken()
            val response = client.put {
                method = HttpMethod.Put
                contentType(ContentType.Application.Json)
                secureApiUrl(
                    baseUrl = url,
                    path = null,
                    accessToken = accessToken,
                    telemetryData = ktorApi.telemetryInfo,
                )
                setBody(
                    ROEditPaymentReferenceRequestDTO(
                        backURL,
                    ),
                )
            }
            if (response.status == HttpStatusCode.OK) {
                response.body<ROEditPaymentReferenceResponseDTO>()
            } else {
                throw parsePossibleIllegalResponse(response)
            }
        }.recoverCatching {
            throw mapException(
                httpStatusCode = null,
                throwable = it,
            )
        }
    }

    private fun getBaseUrl(basePath: String = BASE_PATH) = sdkConfigRepository.getSDKConfiguration()?.offerCreationApiConfig?.baseUrl?.let {
        (if (it.contains("://")) it else "https://$it") + "$VERSION$basePath"
    } ?: throw GeneralError.MissingConfiguration

    /**
     * Called after getBaseUrl in each method, so missing configuration is reported before a
     * missing token. A null token throws NoAccessToken.
     */
    private suspend fun fetchAccessToken() = getOAuthInfo().accessToken ?: throw GeneralError.NoAccessToken()

    /**
     * Builds, but does not throw, an error for a non-200 response. It tries three readings in
     * order: the offer DTO with its globalStatus, then IllegalApiResponse, then the bare HTTP
     * status. The first reading that succeeds decides the result.
     */
    private suspend fun parsePossibleIllegalResponse(response: HttpResponse): SDKException {
        try {
            // The complete-offer DTO is used for every endpoint, payout included. If it parses
            // with errorCode 0, mapToOfferCreationError finds no ApiError and returns
            // NotExecutable with code 0.
            val body = response.body<ROOfferCreatePassCompleteResponseDTO>()
            return mapToOfferCreationError(body.globalStatus)
        } catch (ex: Exception) {
            // NOP
        }
        // Reached only when the first parse threw. That exception is dropped without logging.
        try {
            response.body<IllegalApiResponse>().let {
                logger.d { "illegal response was parsed $it, status : ${response.status}" }
                // The code is negated, not made absolute: 5 from the server becomes -5, and -5
                // becomes 5.
                return GeneralError.NotExecutable(
                    errorCode = -it.errorCode,
                )
            }
        } catch (ex: Exception) {
            logger.d { "no known content ${ex.message}" }
        }

        // body could not be parsed, map by HTTP status
        return when (response.status) {
            // A 400 with an unreadable body is reported as ForbiddenOrNotAvailable without
            // logging. A 403 gets the same error after the crash log entry.
            HttpStatusCode.BadRequest -> {
                return GeneralError.ForbiddenOrNotAvailable()
            }

            HttpStatusCode.Forbidden -> {
                logForbidden(response)
                return GeneralError.ForbiddenOrNotAvailable()
            }

            else -> {
                // For other statuses the error comes from mapException with the status and no
                // throwable. The caller then throws it, so it passes through mapException once
                // more in recoverCatching.
                return mapException(
                    httpStatusCode = response.status,
                    throwable = null,
                )
            }
        }
    }

    /**
     * Does nothing when crashLogger is null. Otherwise it records the status code, the request URL
     * and the "x-ak-ref" response header, or "" when that header is absent.
     */
    private suspend fun logForbidden(response: HttpResponse) {
        crashLogger()?.logExceptionMapping(
            "extractProblem",
            "",
            AkamaiBlockException(
                response.status.value,
                response.request.url.toString(),
                "",
                response.headers["x-ak-ref"] ?: "",
            ),
        )
    }

    /**
     * Matches on the absolute code, so 4 and -4 both find TDL_ERROR. Codes with no entry, such as
     * 0, 7 or 13, return NotExecutable with the absolute code right away and are not logged.
     */
    private fun mapToOfferCreationError(apiErrorDTO: ROErrorCodeStatusDTO): SDKException {
        val errorCode = apiErrorDTO.errorCode
        val knownApiError = ApiError.entries.find { error -> error.errorCode == abs(errorCode) }
            ?: return GeneralError.NotExecutable(
                errorCode = abs(errorCode),
            )

        // Used as an expression over the enum, so the when must be exhaustive, and a new ApiError
        // entry needs a branch here before the code compiles.
        val sdkException: SDKException = when (knownApiError) {
            // These codes and the already-offered or already-resold codes all give
            // RESALE_OFFER_TICKET_NOT_SELLABLE.
            ApiError.PASS_ERROR, ApiError.TDL_ERROR, ApiError.RESALE_RESTRICTION_ERROR -> {
                GeneralError.NotExecutable(
                    errorMessage = WalletErrorMessage.RESALE_OFFER_TICKET_NOT_SELLABLE,
                    errorCode = abs(errorCode),
                )
            }

            // No specific message is attached. The caller gets only the absolute code.
            ApiError.WEB_CUSTOMER_ERROR, ApiError.TICKETS_NOT_SELLABLE_FOR_USER_ERROR, ApiError.AUTHORIZATION_ERROR -> {
                GeneralError.NotExecutable(
                    errorCode = abs(errorCode),
                )
            }

            ApiError.TICKET_ALREADY_OFFERED, ApiError.TICKET_ALREADY_RESOLD -> {
                GeneralError.NotExecutable(
                    errorMessage = WalletErrorMessage.RESALE_OFFER_TICKET_NOT_SELLABLE,
                    errorCode = abs(errorCode),
                )
            }

            ApiError.EVENT_CANCELLED -> {
                GeneralError.NotExecutable(
                    errorMessage = WalletErrorMessage.RESALE_OFFER_EVENT_CANCELLED,
                    errorCode = abs(errorCode),
                )
            }

            ApiError.API_VALIDATION_FAILED -> {
                GeneralError.NotExecutable(
                    errorCode = abs(errorCode),
                )
            }

            // These give SystemNotAvailable, which carries no server code.
            ApiError.INTERNAL_ERROR, ApiError.TRY_AGAIN_LATER -> {
                GeneralError.SystemNotAvailable()
            }

            ApiError.TICKETS_NOT_COMBINABLE -> {
                GeneralError.NotExecutable(
                    errorMessage = WalletErrorMessage.RESALE_OFFER_TICKET_NOT_COMBINABLE,
                    errorCode = abs(errorCode),
                )
            }

            ApiError.TDL_ERROR_BUNDLE -> {
                GeneralError.NotExecutable(
                    errorMessage = WalletErrorMessage.RESALE_OFFER_BUNDLE_ERROR,
                    errorCode = abs(errorCode),
                )
            }
        }
        // Only known codes reach this log. It includes the enum's text and the error that was
        // built.
        logger.e { "### RemoteOfferCreation API: $knownApiError ${knownApiError.errorMessage} $sdkException" }

        return sdkException
    }

    /**
     * errorCode is compared with the absolute server code, and find takes the first match, so
     * codes must stay unique and positive. errorMessage is used only in the log line.
     */
    private enum class ApiError(val errorCode: Int, val errorMessage: String) {
        INTERNAL_ERROR(1, "Internal Error"),
        PASS_ERROR(2, "Pass Ticket invalid"),
        WEB_CUSTOMER_ERROR(3, "WEB Customer invalid"),
        TDL_ERROR(4, "Ticket invalid"),
        RESALE_RESTRICTION_ERROR(5, "Tickets for this event cannot be offered for sale"),
        TICKETS_NOT_SELLABLE_FOR_USER_ERROR(6, "The user may not sell these tickets"),
        AUTHORIZATION_ERROR(8, "Not authorized to access this resource"),
        TICKET_ALREADY_OFFERED(9, "Ticket(s) already in offer"),
        TICKET_ALREADY_RESOLD(10, "Ticket(s) already resold"),
        EVENT_CANCELLED(11, "The event has been cancelled"),
        TRY_AGAIN_LATER(12, "Try again later"),
        TICKETS_NOT_COMBINABLE(14, "Tickets cannot be sold together"),
        API_VALIDATION_FAILED(15, "API validation failed."),
        TDL_ERROR_BUNDLE(18, "Ticket is part of a bundle; e.g. for combined ticket type"),
    }

    /**
     * URLs join these parts in order: VERSION, then the base path, then OFFER_PREPARE or
     * OFFER_CREATE for the offer calls.
     */
    companion object {
        const val VERSION = "/v1"
        const val BASE_PATH = "/offer/create/pass"
        const val OFFER_PREPARE = "/prepare"
        const val OFFER_CREATE = "/complete"
        const val BASE_PATH_EDIT_PAYOUT = "/customers/payment-reference"
    }
}
