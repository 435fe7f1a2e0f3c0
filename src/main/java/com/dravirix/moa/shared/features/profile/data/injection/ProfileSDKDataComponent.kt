/*
 * Makes implementers resolve dependencies from the isolated profile Koin container instead of the
 * global one.
 */
package com.dravirix.moa.shared.features.profile.data.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface ProfileSDKDataComponent : KoinComponent {
    override fun getKoin(): Koin = IsolatedProfileSDKDataKoinContext.koin
}
