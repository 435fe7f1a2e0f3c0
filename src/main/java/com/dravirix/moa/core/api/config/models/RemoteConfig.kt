/*
 * Carries remote configuration values, mostly optional hosts, URLs and query parameters, as an
 * immutable data class with no logic of its own.
 */
package com.dravirix.moa.core.api.config.models

/**
 * Only webshopHostSSL is non-null; the last two parameters default to null, while every other
 * nullable one must still be passed, possibly as null.
 */
data class RemoteConfig(
    val host: String?,
    val affiliate: String?,
    val webshopHostSSL: String,
    val fansaleSellPassUrl: String?,
    val fansaleBaseUrl: String?,
    val repersonalizeUrl: String?,
    val timezone: String?,
    val termsConditionLinkUrl: String?,
    val objectionRightLinkUrl: String?,
    val privacyLinkUrl: String?,
    val weborderLinkUrl: String?,
    val cancellationFormUrl: String?,
    val universalLinkEvent: String?,
    val webSessionUrl: String?,
    val timeslotBaseUrl: String?,
    val timeslotClientId: String?,
    val timeslotAddintionalParam: String?,
    val orderTicketBaseUrl: String?,
    val eventContentBaseUrl: String?,
    val eventContentAdditionalParam: String?,
    val passBaseUrl: String?,
    val exploreFeedBaseUrl: String?,
    val keycloakRealm: String?,
    val secureExchangeBaseUrl: String?,
    val customerCompletionUrl: String?,
    val searchApiBaseUrl: String? = null,
    val experienceServiceBaseUrl: String? = null,
)
