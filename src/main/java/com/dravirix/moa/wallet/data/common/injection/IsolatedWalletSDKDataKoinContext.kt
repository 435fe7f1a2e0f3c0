package com.dravirix.moa.wallet.data.common.injection

import com.dravirix.moa.wallet.data.commonWalletModule
import com.dravirix.moa.wallet.data.repositoryWalletModule
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * It will hold an isolated Koin context for bridge in the data SDK module.
 * This should not be leaked to other external or SDK modules.
 */
internal object IsolatedWalletSDKDataKoinContext {
    /**
     * Built with koinApplication rather than startKoin, so these modules never register in the
     * global Koin instance.
     */
    private val koinApp: KoinApplication = koinApplication {
        modules(commonWalletModule, repositoryWalletModule)
    }

    /**
     * Created once when the object is first accessed and shared by every WalletKoinDataComponent.
     */
    val koin: Koin = koinApp.koin
}
