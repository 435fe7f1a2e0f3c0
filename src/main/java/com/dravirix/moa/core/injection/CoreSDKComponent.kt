/*
 * Sends the Koin lookups of implementing classes to the isolated SDK instance, not the global one.
 */
package com.dravirix.moa.core.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface CoreSDKComponent: KoinComponent {
    override fun getKoin(): Koin {
        return IsolatedCoreSDKContext.koin
    }
}
