/*
 * Routes Koin lookups to the isolated core data container instead of the global one.
 */
package com.dravirix.moa.core.data.common.injection

import org.koin.core.component.KoinComponent

interface CoreKoinDataComponent : KoinComponent {
    override fun getKoin() = IsolatedCoreSDKDataKoinContext.koin
}
