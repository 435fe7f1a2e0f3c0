package com.dravirix.moa.core.generated.configservice

import kotlinx.serialization.Serializable

/**
 * The off_config document of the config service. host, affiliate and webshopHostSSL are required;
 * every other entry may be absent.
 */
@Serializable
public data class RemoteConfigDTO(
    val host: String,
    val affiliate: String,
    val webshopHostSSL: String,
    val fansaleSellPassUrl: String? = null,
    val fansaleBaseUrl: String? = null,
    val repersonalizeUrl: String? = null,
    val timezone: String? = null,
    val termsUrl: String? = null,
    val objectionRightUrl: String? = null,
    val dataProtectionUrl: String? = null,
    val weborderLinkUrl: String? = null,
    val cancellationFormUrl: String? = null,
    val universalEventUrl: String? = null,
    val webSessionUrl: String? = null,
    val timeslotBaseUrl: String? = null,
    val timeslotClientId: String? = null,
    val timeslotAdditionalParam: String? = null,
    val orderTicketBaseUrl: String? = null,
    val eventContentBaseUrl: String? = null,
    val eventContentAdditionalParam: String? = null,
    val passBaseUrl: String? = null,
    val exploreFeedBaseUrl: String? = null,
    val keycloakRealm: String? = null,
    val repersonalizationBaseUrl: String? = null,
    val repersonalizationFeeBaseUrl: String? = null,
    val secureExchangeBaseUrl: String? = null,
    val customerCompletionUrl: String? = null,
    val searchApiBaseUrl: String? = null,
    val experienceServiceBaseUrl: String? = null,
)
