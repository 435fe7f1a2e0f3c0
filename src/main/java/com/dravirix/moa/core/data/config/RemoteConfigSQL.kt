/*
 * Holds one remote configuration as an immutable record: an id, host, affiliate and secure webshop
 * host, which are always present, plus many endpoint URLs and parameters that may be null.
 */
package com.dravirix.moa.core.data.config

/**
 * As a data class, equality covers every constructor property, so two instances with the same id
 * but one differing URL are unequal.
 */
data class RemoteConfigSQL(
    val id: Long,
    val host: String,
    val affiliate: String,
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
    val timeslotAdditionalParam: String?,
    val orderTicketBaseUrl: String?,
    val eventContentBaseUrl: String?,
    val eventContentAdditionalParam: String?,
    val passBaseUrl: String?,

    val exploreFeedBaseUrl: String?,
    val keycloakRealm: String?,
    val repersonalizationBaseUrl: String?,
    val repersonalizationFeeBaseUrl: String?,
    val secureExchangeBaseUrl: String?,
    val customerCompletionUrl: String?,
    val searchApiBaseUrl: String?,
    val experienceServiceBaseUrl: String?,
)
