package com.dravirix.moa.core.api.config

import com.dravirix.moa.core.api.common.ListWrapper
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.config.models.DeviceSystemInfo

/**
 * Contract for config-derived URLs and values. Most calls suspend; only the remote-config trigger
 * is synchronous.
 */
interface ConfigService {

    suspend fun getWebOrderUrl(): String?
    /**
     * Builds the URL for the web session.
     */
    suspend fun getWebSessionUrl(): String?

    /**
     * Use to add secure token to a specific url.
     */
    suspend fun addSecureTokenToURL(baseUrl: String, paramName: String): ServiceResult<String>

    /**
     * Trigger remote config changes on update
     */
    fun triggerRemoteConfigChangesOnUpdate()

    /**
     * The artist link depends on the calling device, so the caller supplies its system info.
     */
    suspend fun getArtistLinkUrl(artistId: String, deviceSystemInfo: DeviceSystemInfo): String?

    @Deprecated("deprecated for MiCo, not used in TicketApp")
    suspend fun buildMyAccountURL(baseUrl: String): String

    /**
     * Returns legal URLs to be used in claim flow
     */
    suspend fun getLegalLinksForClaim(): ServiceResult<ListWrapper<String>>

    suspend fun getAffiliate(): String?

    /**
     * The venue link is keyed by venue group, not a single venue, and depends on device info.
     */
    suspend fun getVenueLinkUrl(venueGroupId: String, deviceSystemInfo: DeviceSystemInfo): String?
}
