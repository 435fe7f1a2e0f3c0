/*
 * Sends one authenticated PUT that adds a pass's repersonalization to a cart and returns the
 * decoded cart response. The class is itself a suspend function and runs inside with(api), so the
 * OAuth lookup, service path, HTTP client, URL builder, logger and error mapping all come from the
 * given MyCartRepersonalizationAPIImpl. The id check, the token check, the request and the status
 * check run in that order inside one runCatching.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.wallet.generated.cart.MCAdd2CartRepersonalizationRequestDTO
import com.dravirix.moa.wallet.generated.cart.MCAdd2CartResponseDTO
import com.dravirix.moa.wallet.generated.cart.MCPersonalizationDataDTO
import io.ktor.client.call.body
import io.ktor.client.request.preparePut
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope

/**
 * Puts the repersonalization of a pass into the given cart.
 * Every failure is mapped through the API's exception mapping.
 */
internal class MyCartRepersonalizationAPIImplRetrieveCartResultClosure2(
    private val tdlTicketId: String,
    private val api: MyCartRepersonalizationAPIImpl,
    private val cartId: Int,
    private val passId: String,
    private val personalizationData: MCPersonalizationDataDTO?,
) : suspend (CoroutineScope) -> Result<MCAdd2CartResponseDTO> {

    override suspend fun invoke(scope: CoroutineScope): Result<MCAdd2CartResponseDTO> = with(api) {
        runCatching {
            // toInt throws NumberFormatException for a non-numeric id such as "abc", and
            // runCatching catches it. A zero or negative id, e.g. "0", is rejected as
            // InvalidAPIInterface.
            val id = tdlTicketId.toInt()
            if (id <= 0) throw GeneralError.InvalidAPIInterface
          val info = getOAuthInfo()
          val accessToken = info.accessToken
          // The customer id must be present even though only the token goes into the request.
          if (info.customerId == null || accessToken == null) throw GeneralError.NoAccessToken()

          // For cartId 42 this is the service path followed by /42/repersonalizations.
          val path = "${getServicePath()}/$cartId/repersonalizations"
          val addTelemetryInfo = ktorApi.telemetryInfo
          val validRequest = MCAdd2CartRepersonalizationRequestDTO(
            tdlTicketId = id,
            passId = passId,
            personalizationData = personalizationData
          )

          // upload personalization-data to mobilecommerce context
          val statement: HttpStatement =
            client.preparePut {
              method = HttpMethod.Put
              contentType(ContentType.Application.Json)
              // Url
              secureApiUrl(path, null, accessToken, addTelemetryInfo, true)
              // Body
              setBody(validRequest)
            }

          val response: HttpResponse = statement.execute()
          // Only 200 counts as success, so any other status, including other 2xx codes, becomes
          // the problem built by extractProblem.
          if (response.status == HttpStatusCode.OK) {
            response.body<MCAdd2CartResponseDTO>()
            .also { result -> logger.d("#### MC-SERVICE retrieveCartResult: $result") }

          } else {
            throw extractProblem(response)
          }
        }.let { result ->
          val error = result.exceptionOrNull() ?: return@let result
          // A success passes through unchanged, while a failure is replaced by the mapped
          // exception, including the checks thrown above.
          Result.failure(mapException(null, error))
        }
    }
}
