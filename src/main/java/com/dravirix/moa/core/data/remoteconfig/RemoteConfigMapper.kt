package com.dravirix.moa.core.data.remoteconfig

import com.dravirix.moa.core.api.config.models.RemoteConfig
import com.dravirix.moa.core.data.config.RemoteConfigSQL

/**
 * Maps the stored row field by field; several names differ in case or wording between the two
 * models, so each pairing must be checked when a field is added.
 */
internal fun RemoteConfigSQL.toDomainModel() = RemoteConfig(
    host = host,
    affiliate = affiliate,
    webshopHostSSL = webshopHostSSL,
    fanSaleSellPassUrl = fansaleSellPassUrl,
    fanSaleBaseURL = fansaleBaseUrl,
    repersonalizeUrl = repersonalizeUrl,
    timezone = timezone,
    termsConditionLinkUrl = termsConditionLinkUrl,
    objectionRightLinkUrl = objectionRightLinkUrl,
    privacyLinkUrl = privacyLinkUrl,
    weborderLinkUrl = weborderLinkUrl,
    cancellationFormURL = cancellationFormUrl,
    universalLinkEvent = universalLinkEvent,
    webSessionApiUrl = webSessionUrl,
    timeslotBaseURL = timeslotBaseUrl,
    timeslotClientId = timeslotClientId,
    timeslotAdditionalParam = timeslotAdditionalParam,
    orderTicketUrl = orderTicketBaseUrl,
    eventContentBaseURL = eventContentBaseUrl,
    eventContentAdditionalParam = eventContentAdditionalParam,
    passBaseURL = passBaseUrl,
    exploreFeedBaseURL = exploreFeedBaseUrl,
    keycloakRealm = keycloakRealm,
    secureExchangeBaseUrl = secureExchangeBaseUrl,
    customerCompletionUrl = customerCompletionUrl,
    searchApiBaseUrl = searchApiBaseUrl,
    experienceServiceBaseUrl = experienceServiceBaseUrl
)
