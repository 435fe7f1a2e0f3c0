/*
 * Wires the timeslots feature into Koin. The view model takes one or two positional parameters and
 * pulls its services from the container, while the factories below build the timeslots service and
 * the two basket use cases it needs.
 */
package com.dravirix.moa.android.features.timeslots.common.injection

import com.dravirix.moa.android.features.timeslots.timeslots.domain.GetBasketCountUseCase
import com.dravirix.moa.android.features.timeslots.timeslots.domain.TimeslotsAddToCartRequestUseCase
import com.dravirix.moa.android.features.timeslots.timeslots.ui.TimeslotsViewModel
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.sdk.TimeslotsSDK
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val timeslotsModule = module {
    // Parameter 0 is required and becomes eventSeriesId; when parameter 1 is missing, runCatching
    // turns the failed lookup into null.
    viewModel { params ->
        val eventId = params.get<String>(0)
        // The second parameter is optional
        val dateTime = runCatching { params.get<String>(1) }.getOrNull()
        TimeslotsViewModel(
            timeslotsService = get(),
            coordinator = get(),
            deviceHapticFeedbackService = get(),
            eventSeriesId = eventId,
            initialEventId = dateTime,
            translator = get(),
            timeslotsAddToCartRequestUseCase = get(),
            getBasketCountUseCase = get()
        )
    }
    // Factory scope: each resolution calls the SDK again.
    factory<TimeslotsService> {
        TimeslotsSDK.timeslotsService()
    }
    factory {
        TimeslotsAddToCartRequestUseCase(timeslotsService = get(), basketService = get())
    }
    factory {
        GetBasketCountUseCase(basketService = get())
    }
}
