package com.dravirix.moa.android.core.ui.di

import com.dravirix.moa.android.core.ui.usecases.imageresolution.SelectImageResolutionUseCase
import com.dravirix.moa.android.core.ui.usecases.imageresolution.SelectImageResolutionUseCaseImpl
import com.dravirix.moa.core.CoreSDK
import org.koin.dsl.module

/**
 * Creates the core ui koin module.
 * **Please note that there are no dependencies in that module via constructor-injection.** Therefor no `createdAtStart` is needed.
 */
internal val coreUiKoinModule = module(createdAtStart = false) {
    // ui
    factory<SelectImageResolutionUseCase> {
        // A new instance is built on every injection; the network service comes from CoreSDK at
        // that moment rather than from Koin.
        SelectImageResolutionUseCaseImpl(CoreSDK.networkService())
    }
}
