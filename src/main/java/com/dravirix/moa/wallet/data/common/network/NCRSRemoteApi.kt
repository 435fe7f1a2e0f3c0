/*
 * Sends three calls to the notification service: register a device, unregister it, and save a
 * tracking consent. Each call reads the registration API configuration from SDKConfigRepository,
 * builds a path from the companion constants, and sends JSON through the client from the delegated
 * KtorApi. The registration and unregistration calls first need an access token and a customer id.
 * Any status other than 200 is logged and becomes GeneralError.Unknown. Every failure is caught by
 * runCatching and passed through mapException, so callers get a failed Result rather than an
 * exception.
 */
package com.dravirix.moa.wallet.data.common.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.data.isoStringFromDate
import com.dravirix.moa.core.data.getOsType
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.generated.registration.NCRSConsent
import com.dravirix.moa.wallet.generated.registration.NCRSDeviceInfo
import com.dravirix.moa.wallet.generated.registration.NCRSError
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlin.time.Clock

/**
 * worker class to communicate with ncrs-service: registration and consent
 */
internal class NCRSRemoteApi(
    private val ktorApi: KtorApi,
    private val sdkConfigRepository: SDKConfigRepository,
) : NCRSRemoteApiInterface, KtorApi by ktorApi {
    /**
     * Replaces the logger that would otherwise come from the KtorApi delegate; the tag falls back
     * to an empty string when the class name is unavailable.
     */
    override val logger = Logger.withTag(NCRSRemoteApi::class.simpleName ?: "")
    override suspend fun registerDeviceForNotification(pushToken: String?, udid: String) = runCatching {
        // Fails with NoAccessToken before any network work if the OAuth info lacks either value.
        val (accessToken, customerId) = fetchAccessToken()
        val remoteConfig = getRemoteConfig()
        val clientId = remoteConfig.clientId
        val seasonFlex = customerId
        val language = sdkConfigRepository.serverLanguage
        // first throws if no enum entry matches the platform value; runCatching catches it and it
        // surfaces as a failed Result.
        val osType = NCRSDeviceInfo.OsType.entries.first { it.value == getOsType() }
        val body = NCRSDeviceInfo(
            pushToken = pushToken,
            uuid = udid,
            customerNo = seasonFlex,
            lang = language,
            osType = osType,
            api = 1,
        )
        // With clientId "abc" this gives "/moa/abc/api/v1/notification/register"; with a null or
        // empty clientId it gives "/moa/api/v1/notification/register".
        val url = servicePathUrl(clientId = clientId) + DEVICE_REGISTRATION
        val response = client.post {
            contentType(ContentType.Application.Json)
            secureApiUrl(baseUrl = remoteConfig.baseUrl, path = url, accessToken = accessToken)
            setBody(body)
        }
        // Only 200 counts as success, so any other status, including another 2xx, is treated as an
        // error.
        when (response.status) {
            HttpStatusCode.OK -> Unit
            else -> throw parseProblem(response, url)
        }
    }.mapException()

    override suspend fun unregisterDeviceForNotification(udid: String) = runCatching {
        val (accessToken, customerId) = fetchAccessToken()
        val remoteConfig = getRemoteConfig()
        val clientId = remoteConfig.clientId
        val seasonFlex = customerId
        // The customer number and uuid are sent in the query string, because this DELETE request
        // sets no body.
        val url = servicePathUrl(clientId = clientId) + "$DEVICE_REGISTRATION?customerNo=$seasonFlex&uuid=$udid"
        val response = client.delete {
            secureApiUrl(baseUrl = remoteConfig.baseUrl, path = url, accessToken = accessToken)
        }
        when (response.status) {
            HttpStatusCode.OK -> Unit
            else -> throw parseProblem(response, url)
        }
    }.mapException()

    override suspend fun saveConsentForDevice(
        udid: String,
        selected: List<NCRSConsent.Selected>
    ) = runCatching {
        val remoteConfig = getRemoteConfig()
        // The timestamp and the additionalParam sent as platform are both required; if either is
        // null, MissingConfiguration is thrown before any request is made.
        val dateTime = isoStringFromDate(Clock.System.now())
        val clientInfo = remoteConfig.additionalParam
        if (dateTime == null || clientInfo == null) throw GeneralError.MissingConfiguration
        val clientId = remoteConfig.clientId
        val osType = NCRSDeviceInfo.OsType.entries.first { it.value == getOsType() }
        val language = sdkConfigRepository.serverLanguage
        val body = NCRSConsent(
            uuid = udid,
            selected = selected,
            date = dateTime,
            api = 1,
            osType = osType,
            lang = language,
            platform = clientInfo,
        )
        val url = servicePathUrl(clientId = clientId) + TRACKING_CONSENT
        val response = client.post {
            contentType(ContentType.Application.Json)
            // Unlike the two registration calls, this one fetches and passes no access token.
            apiUrl(remoteConfig.baseUrl, url)
            setBody(body)
        }
        when (response.status) {
            HttpStatusCode.OK -> Unit
            else -> throw parseProblem(response, url)
        }
    }.mapException()

    /**
     * Throws MissingConfiguration when there is no SDK configuration or it has no registration
     * section.
     */
    private fun getRemoteConfig(): SDKApiConfiguration {
        return sdkConfigRepository.getSDKConfiguration()
            ?.registrationApiConfig ?: throw GeneralError.MissingConfiguration
    }

    private fun servicePathUrl(clientId: String?) = buildString {
        append(SERVICE_PATH)
        if (!clientId.isNullOrEmpty()) append("/$clientId")
        append("/$VERSION_URL/notification")
    }

    /**
     * The error body is read only for logging. A parse failure is swallowed, so the caller always
     * gets GeneralError.Unknown carrying the HTTP status code.
     */
    private suspend fun parseProblem(response: HttpResponse, path: String?): SDKException {
        logger.e { "Unexpected HTTP code : ${response.status.value}, $path" }
        try {
            val error = response.body<NCRSError>()
            logger.i { "#### NCRS-SERVICE PROBLEM: $error, $path" }
        } catch (e: Throwable) {
            logger.e { "#### NCRS-SERVICE PROBLEM not parsable, $path" }
        }
        return GeneralError.Unknown(response.status.value)
    }

    private suspend fun fetchAccessToken(): Pair<String, String> {
        // get access token
        val oauthInfo = getOAuthInfo()
        val customerId = oauthInfo.customerId
        val accessToken = oauthInfo.accessToken
        if (customerId == null || accessToken == null) {
            throw GeneralError.NoAccessToken()
        }
        // Returned in the order (token, customer id); callers destructure it in that order.
        return accessToken to customerId
    }

    // Failures reach the caller as SDK exceptions.
    private fun <T> Result<T>.mapException(): Result<T> =
        exceptionOrNull()?.let { Result.failure(mapException(null, it)) } ?: this

    companion object {
        const val SERVICE_PATH = "/moa"
        const val VERSION_URL = "api/v1"
        const val DEVICE_REGISTRATION = "/register"
        const val TRACKING_CONSENT = "/consent"
    }
}
