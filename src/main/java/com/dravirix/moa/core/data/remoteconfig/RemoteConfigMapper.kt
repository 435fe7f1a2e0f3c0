/*
 * Converts a stored configuration row into the domain RemoteConfig by copying every field across
 * by name, with no defaults, parsing or validation. Whatever the database column holds, including
 * null where the types allow it, reaches the model unchanged.
 */
package com.dravirix.moa.core.data.remoteconfig

import com.dravirix.moa.core.api.config.models.RemoteConfig
import com.dravirix.moa.core.data.config.RemoteConfigSQL

/**
 * The row's timeslotAdditionalParam feeds the model's timeslotAddintionalParam parameter; the two
 * spellings differ, so renaming either side means updating this line.
 */
internal fun RemoteConfigSQL.toDomainModel() = RemoteConfig(
    host = host,
    affiliate = affiliate,
    webshopHostSSL = webshopHostSSL,
    fansaleSellPassUrl = fansaleSellPassUrl,
    fansaleBaseUrl = fansaleBaseUrl,
    repersonalizeUrl = repersonalizeUrl,
    timezone = timezone,
    termsConditionLinkUrl = termsConditionLinkUrl,
    objectionRightLinkUrl = objectionRightLinkUrl,
    privacyLinkUrl = privacyLinkUrl,
    weborderLinkUrl = weborderLinkUrl,
    cancellationFormUrl = cancellationFormUrl,
    universalLinkEvent = universalLinkEvent,
    webSessionUrl = webSessionUrl,
    timeslotBaseUrl = timeslotBaseUrl,
    timeslotClientId = timeslotClientId,
    timeslotAddintionalParam = timeslotAdditionalParam,
    orderTicketBaseUrl = orderTicketBaseUrl,
    eventContentBaseUrl = eventContentBaseUrl,
    eventContentAdditionalParam = eventContentAdditionalParam,
    passBaseUrl = passBaseUrl,
    exploreFeedBaseUrl = exploreFeedBaseUrl,
    keycloakRealm = keycloakRealm,
    secureExchangeBaseUrl = secureExchangeBaseUrl,
    customerCompletionUrl = customerCompletionUrl,
    searchApiBaseUrl = searchApiBaseUrl,
    experienceServiceBaseUrl = experienceServiceBaseUrl
)
