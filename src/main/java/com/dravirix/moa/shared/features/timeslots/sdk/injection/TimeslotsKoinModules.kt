/*
 * Declares the Koin bindings that the isolated timeslots container is built from.
 */
package com.dravirix.moa.shared.features.timeslots.sdk.injection

import com.dravirix.moa.shared.api.timeslots.TimeslotsServiceImpl
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.data.common.injection.TimeslotsSDKDataFactory
import org.koin.dsl.module

val timeslotsModule = module {
    // Because this is a factory, each TimeslotsService request builds a new TimeslotsServiceImpl
    // and calls timeslotsRepository() again to supply its repository.
    factory<TimeslotsService> {
        TimeslotsServiceImpl(TimeslotsSDKDataFactory.timeslotsRepository())
    }
}
