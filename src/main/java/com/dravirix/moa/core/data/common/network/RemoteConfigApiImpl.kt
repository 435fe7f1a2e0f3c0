/*
 * Loads the remote configuration over HTTP and returns it as a Result. The request URL is built
 * from the SDK configuration's remote config API settings and the repository's server language. A
 * failure at any step is caught, logged to the delegate logging service and the logger, and
 * returned as a mapped failure. A body without a fan sale base URL is still returned, but it is
 * logged.
 */
package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.generated.configservice.RemoteConfigDTO
import com.dravirix.moa.network.core.http.KtorApi

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode

/**
 * The KtorApi members used below, such as cachingClient, are forwarded to ktorApi.
 */
internal class RemoteConfigApiImpl(
    private val ktorApi: KtorApi,
    private val sdkConfigRepository: SDKConfigRepository,
) : RemoteConfigApi, KtorApi by ktorApi {


    override suspend fun loadRemoteConfig(): Result<RemoteConfigDTO> {
        val result = runCatching {

            val apiConfig: SDKApiConfiguration = getCSRemoteConfig()

            val remoteConfigPath: String = getRemoteConfigUrlPath(sdkConfigRepository.serverLanguage, apiConfig.clientId)

            val response = cachingClient.get {
                apiUrl(apiConfig.baseUrl, remoteConfigPath)
            }
            // Only 200 counts as success, so another 2xx status such as 204 is also thrown and
            // becomes a failure Result.
            if (response.status != HttpStatusCode.OK) {
                throw mapResponseException(response.status, null)
            }
            response.body<RemoteConfigDTO>().also {
                // A missing or blank URL does not fail the call; it only produces a log entry.
                if (it.fansaleBaseUrl.isNullOrBlank()) {
                    sdkConfigRepository.delegateProvider?.loggingService()
                        ?.logExceptionMapping(
                            source = "ConfigServiceRemoteApi",
                            msg = "Successfully fetched RemoteConfig but fanSaleUrl was not set, used API url: ${apiConfig.baseUrl + remoteConfigPath}",
                            throwable = Exception("Successfully fetched RemoteConfig but fanSaleUrl was not set!, fanSaleUrl: ${it.fansaleBaseUrl}"),
                        )
                }
            }

        }

        // A success returns unchanged; only a failure goes on to the logging below.
        val error = result.exceptionOrNull() ?: return result

        // Configuration is read again so the error log can include it when available
        val apiConfig: SDKApiConfiguration? = runCatching { getCSRemoteConfig() }.getOrNull()


        sdkConfigRepository.delegateProvider?.loggingService()
            ?.logExceptionMapping(
                source = "ConfigServiceRemoteApi",
                msg = "Error on loading the remote config, baseUrl ${apiConfig?.baseUrl} used API platform: ${apiConfig?.clientId}",
                throwable = error,
            )

        logger.e { "Error fetching the remote config, clientId='${apiConfig?.clientId}'. cause='${error.message}'" }

        // Callers receive the exception as mapped by mapException, not the raw one.
        return Result.failure(mapException(null, error))
    }

    private fun getRemoteConfigUrlPath(serverLanguage: String?, platform: String?): String {
        // Only the platform is required. A null serverLanguage is not rejected, and the string
        // template writes it as null.
        if (platform == null) throw GeneralError.MissingConfiguration
        val remoteConfigUrlPath =
            "/biz-war/offline/off_config?lang=${serverLanguage}&platform=$platform"

        return remoteConfigUrlPath
    }

    /**
     * Throws MissingConfiguration if the SDK configuration or its remote config API settings are
     * null.
     */
    private fun getCSRemoteConfig(): SDKApiConfiguration {
        val sdkConfiguration = sdkConfigRepository.getSDKConfiguration()
        val apiConfig =
            sdkConfiguration?.remoteConfigApiConfig

        if (apiConfig == null) {
            throw GeneralError.MissingConfiguration
        }
        return apiConfig
    }

    override val versionId: String
        get() = API_VERSION


    internal companion object {
        const val API_VERSION = "1_5"
    }

}
