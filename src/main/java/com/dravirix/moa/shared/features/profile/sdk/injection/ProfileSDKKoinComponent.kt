/*
 * Lets implementers resolve dependencies from the isolated profile Koin container instead of the
 * global one.
 */
package com.dravirix.moa.shared.features.profile.sdk.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface ProfileSDKKoinComponent: KoinComponent {
    override fun getKoin(): Koin {
        return IsolatedProfileSDKContext.koin
    }
}
