/*
 * Reports the ticket app's features as a fixed list. It leaves IS_TICKET_APP_ONLY and
 * USE_SUNSET_FLAGS out, so both checks return false.
 */
package com.dravirix.moa.core.api.lifecycle.feature

class TicketAppFeatureProvider : AppFeatureProvider {
    override fun getFeatureList(): List<SDKFeature> = listOf(
        SDKFeature.LOAD_PASSES,
        SDKFeature.LOAD_ORDERS,
        SDKFeature.HAS_WEB_ORDER,
        SDKFeature.PROVIDE_ADDITIONAL_TICKET_ACTION,
        SDKFeature.TICKET_ACTION_REPERSONALIZATION,
    )
}
