/*
 * Holds a standalone Koin application built from the three core data modules; koinApplication does
 * not register with the global Koin context, so these bindings stay apart from any started
 * elsewhere.
 */
package com.dravirix.moa.core.data.common.injection

import com.dravirix.moa.core.data.commonCoreModule
import com.dravirix.moa.core.data.otherComponentsModule
import com.dravirix.moa.core.data.repositoryCoreModule

import org.koin.core.Koin
import org.koin.dsl.koinApplication

/**
 * Isolated koin app holding the shared core data modules. @see [com.dravirix.moa.core.data.commonCoreModule]
 */
public object IsolatedCoreSDKDataKoinContext {

    /**
     * Built once, when the object is first accessed.
     */
    private val koinApp = koinApplication {
        modules(
            commonCoreModule,
            repositoryCoreModule,
            otherComponentsModule,
        )
    }

    /**
     * Read by CoreKoinDataComponent on every lookup.
     */
    public val koin: Koin = koinApp.koin
}
