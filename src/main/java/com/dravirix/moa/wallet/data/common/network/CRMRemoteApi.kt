/*
 * Fetches a CRM overlay with an HTTP GET whose URL combines the configured CRM base URL and client
 * id, the device token, an optional overlay id and the server language. Request building,
 * cachingClient, logger and mapException all come from the injected KtorApi through delegation.
 * Every failure reaches the caller as Result.failure rather than being thrown.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.CRMErrors
import com.dravirix.moa.wallet.generated.crm.OverlayModelDTO
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

internal class CRMRemoteApi(
    private val ktorApi: KtorApi,
    private val sdkConfigRepository: SDKConfigRepository
) : CRMRemoteApiInterface,
    KtorApi by ktorApi {

    companion object {
        const val SERVICE_PATH = "/crm-notification-war/query/notification/overlay"
    }

    private fun parseProblem(response: HttpResponse): SDKException {
        logger.e {
            "Unexpected HTTP code in CRM-Response:" + response.status.value
        }
        return GeneralError.Unknown(response.status.value)
    }

    /**
     * A null id adds no segment, giving .../{deviceToken}/{language}, while id "42" gives
     * .../{deviceToken}/42/{language}.
     */
    private fun overlayId(id: String?) = id?.let { "/$it" } ?: ""

    override suspend fun loadOverlay(
        id: String?,
        deviceToken: String?
    ): Result<OverlayModelDTO?> {
        return try {
            val sdkConfig = sdkConfigRepository.getSDKConfiguration()
                ?: throw GeneralError.MissingConfiguration
            val crmApiConfig = sdkConfig.crmApiConfig ?: throw GeneralError.MissingConfiguration
            val response: HttpResponse = cachingClient.prepareRequest {
                apiUrl(
                    crmApiConfig.baseUrl,
                    "$SERVICE_PATH/${crmApiConfig.clientId}/$deviceToken${overlayId(id)}/${sdkConfigRepository.serverLanguage}"
                )
                method = HttpMethod.Get
            }.execute()
            // Only a request for a specific id turns 404 or other non-OK codes into errors;
            // without an id they yield a successful null, meaning no overlay.
            when (response.status) {
                HttpStatusCode.OK -> Result.success(response.body<OverlayModelDTO>())
                HttpStatusCode.NotFound -> if (id != null)
                    throw CRMErrors.OverlayNotFound() else Result.success(null)

                else -> if (id != null) throw parseProblem(response) else Result.success(null)
            }
        } catch (throwable: Throwable) {
            // The errors thrown above, including missing configuration, overlay not found and
            // unknown HTTP codes, are also caught here and mapped into the failure.
            Result.failure(mapException(null, throwable))
        }
    }
}
