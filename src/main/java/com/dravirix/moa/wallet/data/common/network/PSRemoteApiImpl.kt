/*
 * Client for the pass service: it lists, loads, claims, hands back, repersonalizes and validates
 * passes over HTTP. Each call reads the service host from the locally stored configuration and the
 * access token from the OAuth info, in that order, both before any request is sent. It builds the
 * URL with servicePathUrl, sends the request through the delegated KtorApi clients, and maps the
 * expected status codes to results or typed wallet errors. Any other status goes through
 * parseProblem, and every thrown error is passed through mapException, so callers get SDK
 * exceptions inside a Result.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.network.api.ApiResult
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.PassClaimCreateError
import com.dravirix.moa.wallet.api.error.PassClaimDeleteError
import com.dravirix.moa.wallet.api.error.PassClaimRedeemError
import com.dravirix.moa.wallet.api.error.PassGeneralStateError
import com.dravirix.moa.wallet.api.error.PassRepersonalizeError
import com.dravirix.moa.wallet.api.error.ReloadError
import com.dravirix.moa.wallet.api.error.TANError
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel
import com.dravirix.moa.wallet.generated.pass.PSPassDTO
import com.dravirix.moa.wallet.generated.pass.PSPassValidationDTO
import com.dravirix.moa.wallet.generated.pass.PSPassValidationInitDTO
import com.dravirix.moa.wallet.generated.pass.PSPassesSummaryDTO
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationDataDTO
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationProblemDTO
import com.dravirix.moa.wallet.generated.pass.PSProblemDTO
import com.dravirix.moa.wallet.generated.pass.PSValidationJobStatusDTO
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.takeFrom

// Pass service client: reads the pass service host from the stored remote configuration and the
// OAuth info, calls the pass service and maps the responses.
public class PSRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val coreDBSource: CoreDBRepository,
) : PSRemoteApi, KtorApi by ktorApi {

    /**
     * Returns the same version segment that servicePathUrl appends to every request URL.
     */
    override fun getVersion() = VERSION_URL

    /**
     * The success value is null either when no pass service host is configured or when the server
     * answers 304. Otherwise it holds the pass list and, for the full list only, the Last-Modified
     * value.
     */
    override suspend fun loadRemotePasslist(
        tdlEventId: String?,
        preCatchedLoadingInfo: OAuthInfo?,
        changedSince: String?,
    ): Result<ApiResult<PSPassesSummaryDTO>?> =
        runCatching {
            // A missing host is not an error for the list load: it returns an empty success.
            // getPSRemoteConfig can still throw MissingConfiguration when no stored configuration
            // exists at all.
            val psConfig = getPSRemoteConfig() ?: return Result.success(null)
            // An OAuthInfo handed in by the caller is used instead of a fresh lookup; only when
            // both are null does the load fail.
            val loadingInfo = preCatchedLoadingInfo ?: getOAuthInfo() ?: throw GeneralError.NoAccessToken()
            val accessToken = loadingInfo.accessToken
            val customerId = loadingInfo.customerId

            // Both values are required even though only the token goes into the header, because
            // the customer id becomes part of the query.
            if (customerId == null || accessToken == null) {
                throw GeneralError.NoAccessToken()
            }

            val tdlPart = tdlEventId?.let { "&tdlEventId=$it" } ?: ""
            val baseUrl = "${servicePathUrl(psConfig.baseUrl)}/$PASS_LIST_BASE_URL?customerId=$customerId$tdlPart"

            logger.d("### PASSSERVICE loadRemotePasslist $baseUrl changedSince: $changedSince")

            // The list uses loadingApiClient and a prepared GET, while the other calls use client.
            // changedSince is handed to secureApiDeltaUrl together with the URL and token.
            val response =
                loadingApiClient
                    .prepareGet {
                        secureApiDeltaUrl(
                            baseUrl,
                            path = null,
                            accessToken,
                            changedSince,
                        )
                    }.execute()

            logger.d("### PASSSERVICE loadRemotePasslist response $response")

            // 206 Partial Content is handled exactly like 200: the body is read as a complete
            // summary.
            when (response.status) {
                HttpStatusCode.OK, HttpStatusCode.PartialContent -> {
                    // lastModified is null whenever the request was filtered by an event id, so a
                    // filtered load never supplies a delta timestamp.
                    val lastModified =
                        if (tdlEventId == null) {
                            // the Last-Modified header is only kept for the full pass list
                            response.headers.getAll(HttpHeaders.LastModified)?.firstOrNull()
                        } else {
                            null
                        }
                    val list = response.call.body<PSPassesSummaryDTO>()
                    logger.d("### --> OK: lastmodified: $lastModified no of passes: ${list.passes.size} \n $list")
                    ApiResult(list, lastModified)
                }

                // The return leaves the function directly, so this success is never seen by
                // mapError below.
                HttpStatusCode.NotModified -> {
                    logger.d("### PSRemoteApi not modified (304) success(null)")
                    return Result.success(null)
                }

                else -> {
                    logger.e("something unexpected not loaded: $response")
                    // parseProblem returns the exception instead of throwing it. Throwing it here
                    // lets runCatching capture it and mapError map it.
                    throw parseProblem(response, baseUrl)
                }
            }
        }.mapError {
            // Maps every failure captured above, including NoAccessToken and deserialization
            // errors.
            mapException(null, it)
        }

    // Requests a new claim for the pass and returns the location of the created claim.
    override suspend fun createNewClaim(passId: String): Result<String> {
        // getOrElse returns early with the mapped failure, so only a real Location string reaches
        // the success at the end.
        val location = runCatching {
            // Unlike loadRemotePasslist, a missing host is a failure here.
            val sdkConfig = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
            // SRV_PATH starts with a slash, so pass "p1" gives ".../v4_2/passes/p1/claims".
            val claimUrl = "${servicePathUrl(sdkConfig.baseUrl)}$SRV_PATH/$passId/$CLAIMS_PATH"
            val accessToken = fetchAccessToken()
            logger.d("### PASSSERVICE createNewClaim $claimUrl")
            client.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                secureApiUrl(claimUrl, null, accessToken)
            }.run {
                when (status) {
                    HttpStatusCode.Created -> {
                        // A 201 without a Location header is reported as Unknown carrying the
                        // status value 201.
                        headers.getAll(HttpHeaders.Location)?.firstOrNull()
                            ?: throw GeneralError.Unknown(status.value)
                    }
                    HttpStatusCode.NotAcceptable -> {
                        // 406: maximum number of claims reached
                        throw PassClaimCreateError.MaxClaimReached()
                    }
                    HttpStatusCode.Forbidden, HttpStatusCode.NotFound -> {
                        // 403, 404: access to the pass is not allowed
                        throw PassGeneralStateError.NotAllowed()
                    }
                    else -> {
                        // Any other status, for example 500, is turned into the exception built by
                        // parseProblem.
                        throw parseProblem(this, claimUrl)
                    }
                }
            }
        }.getOrElse {
            return Result.failure(mapException(null, throwable = it))
        }
        return Result.success(location)
    }
    override suspend fun redeemClaimForNewHolder(
        passId: String,
        claimId: String,
        personalizationData: PSPersonalizationDataDTO?,
    ): Result<Unit> {
        // The 202 and 428 branches return from the function directly. Only thrown errors pass
        // through the mapException() extension at the end.
        return runCatching {
            val config = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
            val accessToken = fetchAccessToken()
            val url = servicePathUrl(config.baseUrl) + "/passes/$passId/claims/$claimId"
            logger.d("### PASSSERVICE redeemClaimForNewHolder $url")
            val response: HttpResponse =
                client.post {
                    this.contentType(ContentType.Application.Json)
                    this.secureApiUrl(url, null, accessToken)
                    // The body is optional: a first attempt may be sent without data, and a 428
                    // reply then names the data that is needed.
                    if (personalizationData != null) {
                        this.setBody(personalizationData)
                    }
                    method = HttpMethod.Post
                }
            logger.d("#### response ${response.status}")

            // Statuses are compared by their numeric value, so 428 can be written as a plain
            // number next to the named constants.
            when (response.status.value) {
                HttpStatusCode.Accepted.value -> {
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
                    // The 428 body lists the required data. When requiredData is absent or maps to
                    // null, the caller gets a plain Unknown instead of a repersonalization error.
                    val repersoData = response.body<PSPersonalizationProblemDTO>()
                    logger.d("#### repersonalization needed, repersoData: ${repersoData.requiredData}")
                    val data = repersoData.requiredData?.toDomainModel()
                    if (data != null) {
                        return Result.failure(PassRepersonalizeError.RepersonalizationNeededWithData(personalizationData = data))
                    } else {
                        return Result.failure(GeneralError.Unknown())
                    }
                }

                else -> {
                    throw parseProblem(response, url)
                }
            }
        }.mapException()
    }

    /**
     * Deletes one claim of a pass; only 204 counts as success.
     */
    override suspend fun deleteClaimForPass(
        passId: String,
        claimId: String
    ): Result<Unit> = runCatching {
        val config = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
        val url = servicePathUrl(config.baseUrl) + "/passes/$passId/claims/$claimId"
        val token = fetchAccessToken()

        logger.d { "### PASSSERVICE deleteClaimForPass $url" }

        val response: HttpResponse = client.delete {
            method = HttpMethod.Delete
            secureApiUrl(url, null, token)
        }

        when (response.status) {
            HttpStatusCode.NoContent -> Unit

            // 404 and 412 both mean that the claim link can no longer be used, while 403 and 406
            // below mean that the caller may not delete it.
            HttpStatusCode.NotFound,
            HttpStatusCode.PreconditionFailed -> throw PassClaimDeleteError.InvalidLink()

            HttpStatusCode.Forbidden,
            HttpStatusCode.NotAcceptable -> throw PassGeneralStateError.NotAllowed()

            else -> throw parseProblem(response, url)
        }
    }.fold(
        onSuccess = { Result.success(it) },
        // Every failure is reported as an SDK exception
        onFailure = { Result.failure(mapException(null, it)) },
    )

    /**
     * Sends a PATCH without a body to the pass's holders path; only 200 counts as success.
     */
    override suspend fun handbackPassToIssuer(
        passId: String
    ): Result<Unit> = runCatching {
        val config = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
        val url = servicePathUrl(config.baseUrl) + "/passes/$passId/holders"
        val token = fetchAccessToken()

        logger.d { "### PASSSERVICE handbackPassToIssuer $url" }

        val response: HttpResponse = client.patch {
            method = HttpMethod.Patch
            secureApiUrl(url, null, token)
        }

        when (response.status) {
            HttpStatusCode.OK -> Unit
            else -> throw parseProblem(response, url)
        }
    }.fold(
        onSuccess = { Result.success(it) },
        // Every failure is reported as an SDK exception
        onFailure = { Result.failure(mapException(null, it)) },
    )

    /**
     * The when is returned from the function itself, so the 202 and 428 results skip getOrElse.
     * Only thrown errors reach mapException.
     */
    override suspend fun repersonlizePass(passId: String, personalizationData: PSPersonalizationDataDTO): Result<Unit> = runCatching {
        // /passes/{passId}/personalizations
        val config = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
        val url = servicePathUrl(config.baseUrl) + "/passes/$passId/personalizations"
        val token = fetchAccessToken()

        logger.d { "### PASSSERVICE repersonlizePass $url" }
        val response = client.post {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            secureApiUrl(url, null, token)
            setBody(personalizationData)
        }
        logger.d { "#### response ${response.status}" }

        return when (response.status.value) {
            HttpStatusCode.Accepted.value -> {
                Result.success(Unit)
            }

            HttpStatusCode.Forbidden.value -> {
                throw PassRepersonalizeError.NotAllowed()
            }

            // Same 428 handling as in redeemClaimForNewHolder: mapped required data gives
            // RepersonalizationNeededWithData, otherwise Unknown.
            428 -> {
                val respo = response.body<PSPersonalizationProblemDTO>()
                logger.d { "#### repersoData: ${respo.requiredData}" }
                val requiredData = respo.requiredData?.toDomainModel()
                Result.failure(
                    requiredData?.let { PassRepersonalizeError.RepersonalizationNeededWithData(personalizationData = it) } ?: GeneralError.Unknown()
                )
            }

            else -> throw parseProblem(response, url)
        }
    }.getOrElse {
        Result.failure(mapException(null, it))
    }

    // A missing pass yields a null success unless the pass is expected to exist.
    override suspend fun loadSinglePass(
        passId: String,
        existenceExpected: Boolean
    ): Result<PSPassDTO?> {
        // Uses try/catch instead of runCatching. The catch maps every Throwable, including the
        // MissingConfiguration and NoAccessToken thrown before the request.
        return try {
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
                // Only 200 yields a pass; 404 is handled by existenceExpected, and any other
                // status goes through parseProblem.
                if (it.status == HttpStatusCode.OK) {
                    Result.success(it.body<PSPassDTO>())
                } else if (it.status == HttpStatusCode.NotFound) {
                    // With existenceExpected false, a 404 gives success(null). With it true, a 404
                    // is the SinglePassNotFound error, which the catch then maps.
                    if (existenceExpected) {
                        throw ReloadError.SinglePassNotFound()
                    } else null.asSuccess()
                } else {
                    logger.e { "### PASSSERVICE loadSinglePass: $it" }
                    throw parseProblem(it, url)
                }
            }
        } catch (e: Throwable) {
            mapException(null, e).asFailure()
        }
    }

    // Posts the pass ids for validation and returns the location of the created validation;
    // any failure is mapped to an SDK exception.
    override suspend fun validatePasses(passIds: List<String>): Result<String> = runCatching {
        val apiConfiguration = this.getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
        val url = servicePathUrl(apiConfiguration.baseUrl) + "/passes/validations"

        val token = this.fetchAccessToken()
        // The language is read once before the request is built. When it is null, Accept-Language
        // is sent with an empty value.
        val language = language

        logger.d { "### PASSSERVICE validatePasses $url" }
        val response = client.post {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            secureApiUrl(url, null, token)
            headers {
                append(HttpHeaders.AcceptLanguage, language.orEmpty())
            }

            // The ids are sent in one PSPassValidationInitDTO, so all passes are validated by one
            // job.
            setBody(PSPassValidationInitDTO(passIds))
        }

        logger.d { "#### response ${response.status}" }

        // The job location is taken from the first Location header of the 201 reply. A 201 without
        // that header fails with InvalidResponse.
        if (response.status == HttpStatusCode.Created) {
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

    override suspend fun validateByTANCode(transactionId: String, tan: String): Result<Unit> = runCatching {
            // The transaction id is resolved to the job URL in the same way as in
            // getValidationStatus.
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

                // The TAN is wrapped in PSPassValidationDTO and set as the JSON body of the PUT.
                PSPassValidationDTO(tan)
                    .also { setBody(it) }
                method = HttpMethod.Put
            }

            // Only 202 Accepted counts as success; the result of the check is fetched later with
            // getValidationStatus.
            when (response.status) {
                HttpStatusCode.Accepted -> Unit
                else -> throw parseProblem(response, passServiceUrl)
            }
        }.recoverCatching {
            throw mapException(
                httpStatusCode = null,
                throwable = it,
            )
        }

    /**
     * Polls the validation job that transactionId points to and returns its status DTO on 200.
     */
    override suspend fun getValidationStatus(
        transactionId: String,
    ): Result<PSValidationJobStatusDTO> = runCatching {
        val url = getManipulatedLocationPath(transactionId)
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

            // On 400 the problem body is read once. Its type decides whether the failure is the
            // device mismatch or the generic problem mapping.
            HttpStatusCode.BadRequest -> {
                val problem = response.body<PSProblemDTO>()
                logger.d { "#### PASS-SERVICE PROBLEM: $problem" }
                if (response.status == HttpStatusCode.BadRequest && problem.type != null && problem.type == PSErrorState.NON_MATICHING_DEVICE.value) throw TANError.DeviceMisMatch
                throw parseProblem(response, url)
            }

            else -> throw parseProblem(response, url)
        }
    }.getOrElse { Result.failure(mapException(null, it)) }

    /**
     * Shared by every call except loadRemotePasslist, which can reuse an OAuthInfo passed in by
     * the caller.
     */
    @Throws(GeneralError.NoAccessToken::class)
    private suspend fun fetchAccessToken(): String = (getOAuthInfo() ?: throw GeneralError.NoAccessToken()).let {
        val accessToken = it.accessToken
        // A customer id is required here too, matching the check in loadRemotePasslist.
        if (it.customerId == null || accessToken == null) {
            throw GeneralError.NoAccessToken()
        }
        return@let accessToken
    }

    /**
     * The pass service host of the stored remote configuration; null when the pass service is
     * not configured.
     */
    private suspend fun getPSRemoteConfig(): SDKApiConfiguration? {
        // No stored configuration at all is an error. A stored configuration whose pass URL is
        // null or empty gives null, and each caller decides what null means.
        val remoteConfig = coreDBSource.loadLocalConfigSQL()
            ?: throw GeneralError.MissingConfiguration
        // Only the base URL is filled in; the other two configuration values stay null.
        return remoteConfig.passBaseUrl?.takeIf { it.isNotEmpty() }
            ?.let { SDKApiConfiguration(it, null, null) }
    }

    // A host without a scheme gets https://
    private fun servicePathUrl(basePath: String) =
        (if (basePath.contains("://")) basePath else "https://$basePath") + "/" + VERSION_URL

    // The transaction id is the Location of the validation job, absolute or relative to the service.
    private suspend fun getManipulatedLocationPath(transactionId: String): String {
        // Without a configured host, no job URL can be resolved, so the call fails before any
        // token lookup.
        val config = getPSRemoteConfig() ?: throw GeneralError.MissingConfiguration
        // takeFrom parses the transaction id over the validations URL built here. An absolute
        // Location replaces that URL entirely, while a relative one is combined with it.
        return URLBuilder(servicePathUrl(config.baseUrl) + "/" + VALIDATION_BASE_URL).takeFrom(transactionId).buildString()
    }

    /**
     * The problem body is read only for the log line, and a failed read just logs null. The
     * returned exception is built from the status code alone.
     */
    private suspend fun parseProblem(response: HttpResponse, url: String): SDKException {
        val problem = runCatching { response.body<PSProblemDTO>() }.getOrNull()
        logger.d("Unexpected PS HTTP code : ${response.status.value}, $url, problem: $problem")
        // The exception is returned, not thrown, so each caller decides where to throw it.
        return mapResponseException(httpStatusCode = response.status, throwable = null)
    }

    /**
     * A success is returned as the same instance; only a failure gets its throwable replaced.
     */
    private inline fun <T> Result<T>.mapError(transform: (Throwable) -> Throwable): Result<T> =
        exceptionOrNull()?.let { Result.failure(transform(it)) } ?: this

    /**
     * Shorthand used by redeemClaimForNewHolder to map any captured failure to an SDK exception
     * with no status code.
     */
    private fun <T> Result<T>.mapException(): Result<T> = mapError { mapException(null, it) }

    private fun <T> T.asSuccess(): Result<T> = Result.success(this)

    private fun <T> Throwable.asFailure(): Result<T> = Result.failure(this)

    /**
     * Path segments joined onto the URL from servicePathUrl. VALIDATION_BASE_URL is the same path
     * that validatePasses posts to.
     */
    companion object {
        const val PASS_LIST_BASE_URL = "passes"
        const val VALIDATION_BASE_URL = "passes/validations"
        const val VERSION_URL = "v4_2"
        private const val SRV_PATH = "/passes"
        private const val CLAIMS_PATH = "claims"
    }
}
