/*
 * Lists every feature flag a provider can report. hasFeature and related checks test for
 * membership in each provider's list.
 */
package com.dravirix.moa.core.api.lifecycle.feature

/**
 * SDK features that an [AppFeatureProvider] can enable.
 */
enum class SDKFeature {
    LOAD_PASSES,
    LOAD_ORDERS,
    LOAD_MESSAGES,
    ENTER_FANSALE_WITH_ACCESS_TOKEN,
    USE_REGISTRATION,
    HAS_WEB_ORDER,
    PROVIDE_ADDITIONAL_TICKET_ACTION,
    TICKET_ACTION_REPERSONALIZATION,
    IS_TICKET_APP_ONLY,
    HIDE_QR_CODE_ON_RESALE,
    USE_SUNSET_FLAGS
}
