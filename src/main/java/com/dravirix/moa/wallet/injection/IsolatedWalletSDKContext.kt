/*
 * Holds a private Koin application, loaded only with serviceWalletModule and kept apart from any
 * global Koin instance.
 */
package com.dravirix.moa.wallet.injection

import org.koin.core.Koin
import org.koin.dsl.koinApplication

internal object IsolatedWalletSDKContext {

    private val koinApp = koinApplication {
        modules(serviceWalletModule)
    }

    val koin: Koin = koinApp.koin
}
