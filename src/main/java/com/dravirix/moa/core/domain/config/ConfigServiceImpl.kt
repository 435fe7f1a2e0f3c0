/*
 * Builds web URLs and config-derived values from the remote configuration, the SDK configuration
 * and a secure-exchange token source. Most methods are suspend lookups that read the remote host
 * or config, insert the server language or device details, and return null or a
 * ServiceResult.Error when a needed value is absent. The only state held is a coroutine scope,
 * which the remote-config refresh uses so that it can run after its caller has returned.
 */
package com.dravirix.moa.core.domain.config

import com.dravirix.moa.core.api.common.ListWrapper
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.config.models.DeviceSystemInfo
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.helper.QueryUtils.addOrReplaceParam
import com.dravirix.moa.core.api.helper.QueryUtils.getAddSignForQueryParam
import com.dravirix.moa.core.api.helper.QueryUtils.languageParamReplace
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.secureexchange.SecureExchangeRepository
import com.dravirix.moa.core.domain.utils.simpleMessageFormat

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ConfigServiceImpl(
    private val sdkConfigRepository: SDKConfigRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val secureExchangeRepository: SecureExchangeRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ConfigService {

    /**
     * The SupervisorJob stops one failed refresh from cancelling the scope, so later launches
     * still run.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    override suspend fun getWebOrderUrl(): String? {
        // Without the HAS_WEB_ORDER feature the result is null even when the remote config holds a
        // web order URL.
        return if (sdkConfigRepository.hasFeature(SDKFeature.HAS_WEB_ORDER)) {
            // The stored URL serves as the format pattern, and the server language is its only
            // format argument.
            remoteConfigRepository.getWebOrderUrl()?.let { webOrderLinkUrl ->
                formatWithLanguage(
                    webOrderLinkUrl = webOrderLinkUrl,
                    serverLanguage = sdkConfigRepository.serverLanguage
                )
            }
        } else {
            null
        }
    }

    override suspend fun getArtistLinkUrl(
        artistId: String,
        deviceSystemInfo: DeviceSystemInfo
    ): String? {
        // A missing host yields null rather than a partial URL.
        val host =
            remoteConfigRepository.getHost() ?: return null

        // Placeholder indices follow list order, so {4} is the device ID, {5} the artist ID and
        // {6} the language, though {5} and {6} appear in reverse order in the query string.
        return simpleMessageFormat(
            "https://{0}/biz-war/artistHomeUX/{1}/{2}/{3}/{4}/artistHome?lang={6}&artistId={5}",
            *listOf(
                host,
                deviceSystemInfo.system,
                deviceSystemInfo.osVersion,
                deviceSystemInfo.apiVersion,
                deviceSystemInfo.deviceId,
                artistId,
                sdkConfigRepository.serverLanguage
            ).toTypedArray()
        )
    }

    override suspend fun getVenueLinkUrl(
        venueGroupId: String,
        deviceSystemInfo: DeviceSystemInfo
    ): String? {
        val host = remoteConfigRepository.getHost() ?: return null

        // Same layout as the artist link, with the venue path and venueGroupId as {5}.
        return simpleMessageFormat(
            "https://{0}/biz-war/venueinfoUX/{1}/{2}/{3}/{4}/venueHome?lang={6}&venueGroupId={5}",
            *listOf(
                host,
                deviceSystemInfo.system,
                deviceSystemInfo.osVersion,
                deviceSystemInfo.apiVersion,
                deviceSystemInfo.deviceId,
                venueGroupId,
                sdkConfigRepository.serverLanguage
            ).toTypedArray()
        )
    }

    override suspend fun getLegalLinksForClaim(): ServiceResult<ListWrapper<String>> {
        // A missing remote config gives a MissingConfiguration error, while listOfNotNull drops
        // links that are absent, so a success may hold zero to three URLs.
        val links = remoteConfigRepository.getRemoteConfig()?.run {
            val lang = sdkConfigRepository.serverLanguage
            // Each link gets its lang parameter set to the server language.
            listOfNotNull(
                termsConditionLinkUrl?.let { addOrReplaceParam(it, null, "lang", lang) },
                privacyLinkUrl?.let { addOrReplaceParam(it, null, "lang", lang) },
                objectionRightLinkUrl?.let { addOrReplaceParam(it, null, "lang", lang) }
            )
        } ?: return ServiceResult.Error(GeneralError.MissingConfiguration)
        return ServiceResult.Success(ListWrapper(links))
    }

    /**
     * Builder for the my account url.
     *
     * @param baseUrl: It's the base URL of My Account website
     * @return It returns the final URL that the partners/app has to embedded: base url + User's authorisation
     * */
    @Deprecated(message = "Deprecated in MiCo, not used in TicketApp")
    override suspend fun buildMyAccountURL(baseUrl: String): String {
        // A null anywhere in the delegate chain means no authorization parameter is added.
        val authorization =
            sdkConfigRepository.delegateProvider?.oAuthDelegate?.fetchAuthorizationInfo()?.accessToken

        // This separator goes between baseUrl and the first appended parameter.
        val paramSign = getAddSignForQueryParam(baseUrl)
        // A missing configuration gives an empty string, so the URL can end with the separator or
        // "&".
        val trackParam = sdkConfigRepository.getSDKConfiguration()?.utmTrackingQueryParams.orEmpty()

        // For example, token "t" and tracking "utm=a" give baseUrl + sign +
        // "authorization=t&utm=a".
        return if (authorization != null) {
            baseUrl + paramSign + "authorization=" + authorization + "&" + trackParam
        } else {
            baseUrl + paramSign + trackParam
        }
    }

    override suspend fun getWebSessionUrl(): String? {
        // A missing web-session URL gives null, and a present one has its language parameter
        // replaced with the server language.
        return remoteConfigRepository.getWebSessionApiUrl()
            ?.let { webSessionApiUrl ->
                val language = sdkConfigRepository.serverLanguage
                languageParamReplace(webSessionApiUrl, language)
            }
    }

    override suspend fun getAffiliate(): String? {
        return remoteConfigRepository.getRemoteConfig()?.affiliate
    }

    override fun triggerRemoteConfigChangesOnUpdate() {
        // The launch returns at once, so callers get no result or error from the fetch.
        scope.launch {
            remoteConfigRepository.fetchAndStoreRemoteConfig()
        }
    }

    override suspend fun addSecureTokenToURL(
        baseUrl: String,
        paramName: String
    ): ServiceResult<String> {
        val tokenResult = secureExchangeRepository.getWebSecureExchangeToken()
        // On failure, an SDKException is passed through as it is, and any other exception is
        // reported as GeneralError.Unknown.
        val token = tokenResult.getOrNull()
            ?: return ServiceResult.Error(
                tokenResult.exceptionOrNull() as? SDKException ?: GeneralError.Unknown()
            )
        // The token is stored under paramName.
        return ServiceResult.Success(addOrReplaceParam(baseUrl, paramName, null, token))
    }

    private fun formatWithLanguage(webOrderLinkUrl: String, serverLanguage: String) =
        simpleMessageFormat(webOrderLinkUrl, serverLanguage)
}
