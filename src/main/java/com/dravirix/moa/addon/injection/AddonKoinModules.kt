/*
 * Declares the addon's Koin singletons: the translator service and the tracking service. Koin
 * creates each one lazily on its first lookup. The translator gets its repository from the addon
 * data factory, and the tracking service gets both of its repositories from the core factory.
 */
package com.dravirix.moa.addon.injection

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.addon.api.translation.TranslatorService
import com.dravirix.moa.addon.data.common.injection.AddonSDKDataFactory
import com.dravirix.moa.addon.domain.tracking.TrackingServiceImpl
import com.dravirix.moa.addon.domain.translation.TranslatorServiceImpl
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import org.koin.dsl.module

internal val serviceAddonModule = module {
    single<TranslatorService> { TranslatorServiceImpl(translatorDataRepository = AddonSDKDataFactory.translatorDataRepository()) }
    single<TrackingService> {
        TrackingServiceImpl(
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            permissionRepository = CoreSDKDataFactory.permissionRepository()
        )
    }
}
