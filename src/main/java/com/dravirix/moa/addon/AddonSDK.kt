/*
 * Singleton entry point that hands out the translator and tracking services, each resolved from
 * Koin through AddonSDKComponent on every call.
 */
package com.dravirix.moa.addon

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.addon.api.translation.TranslatorService
import com.dravirix.moa.addon.injection.AddonSDKComponent
import org.koin.core.component.get

object AddonSDK : AddonSDKComponent {

    fun translationService(): TranslatorService {
        return get()
    }

    fun trackingService(): TrackingService {
        return get()
    }
}
