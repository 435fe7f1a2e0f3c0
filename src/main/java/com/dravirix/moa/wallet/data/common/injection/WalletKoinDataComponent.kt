/*
 * Implementers resolve dependencies from the isolated data-module Koin instance unless they
 * override getKoin.
 */
package com.dravirix.moa.wallet.data.common.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface WalletKoinDataComponent : KoinComponent {
    override fun getKoin(): Koin = IsolatedWalletSDKDataKoinContext.koin
}
