package com.dravirix.moa.wallet.data.analytics

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.wallet.generated.registration.NCRSConsent

/**
 * Maps NCRSConsent enums to TrackingConsentOption.
 *
 * Adapter/data layer responsibility - converts between generated API models and domain models.
 */
object TrackingConsentMapper {

    /**
     * Maps NCRSConsent.Selected to TrackingConsentOption.
     * Converts from generated API enum to domain model.
     */
    fun NCRSConsent.Selected.toModel(): TrackingConsentOption? =
        TrackingConsentOption.entries.find { it.value == this.value }

    /**
     * Maps TrackingConsentOption to NCRSConsent.Selected.
     * Converts from domain model to generated API enum.
     */
    fun TrackingConsentOption.toEntity(): NCRSConsent.Selected? =
        NCRSConsent.Selected.entries.find { it.value == this.value }
}
