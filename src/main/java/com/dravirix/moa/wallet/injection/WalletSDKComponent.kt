/*
 * Makes implementers resolve dependencies from the isolated wallet Koin container instead of the
 * global one.
 */
package com.dravirix.moa.wallet.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface WalletSDKComponent : KoinComponent {
    override fun getKoin(): Koin = IsolatedWalletSDKContext.koin
}
