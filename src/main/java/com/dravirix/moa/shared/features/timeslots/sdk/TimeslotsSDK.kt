/*
 * Exposes the timeslots feature: timeslotsService() resolves a TimeslotsService from the SDK's own
 * Koin container, not a global one.
 */
package com.dravirix.moa.shared.features.timeslots.sdk

import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.sdk.injection.TimeslotsSDKKoinComponent
import org.koin.core.component.get

object TimeslotsSDK : TimeslotsSDKKoinComponent {

    /**
     * Service that provides access to timeslot functionality
     */
    fun timeslotsService(): TimeslotsService = get()
}
