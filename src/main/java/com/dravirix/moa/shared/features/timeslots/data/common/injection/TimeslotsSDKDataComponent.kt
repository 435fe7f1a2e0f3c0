/*
 * Makes every implementer resolve dependencies from the isolated timeslots Koin instead of the
 * global one.
 */
package com.dravirix.moa.shared.features.timeslots.data.common.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface TimeslotsSDKDataComponent: KoinComponent {
    override fun getKoin(): Koin {
        return IsolatedTimeslotsSDKDataKoinContext.koin
    }
}
