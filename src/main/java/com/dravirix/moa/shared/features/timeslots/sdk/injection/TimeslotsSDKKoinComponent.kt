/*
 * Makes implementers' get() lookups use the isolated timeslots Koin container instead of the
 * global one.
 */
package com.dravirix.moa.shared.features.timeslots.sdk.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface TimeslotsSDKKoinComponent : KoinComponent {
    override fun getKoin(): Koin = IsolatedTimeslotsSDKContext.koin
}
