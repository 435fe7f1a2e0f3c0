package com.dravirix.moa.wallet.data.fansale

import kotlinx.coroutines.CoroutineScope

// Triggers a full content sync after an offer has been completed
internal class FanSaleRepositoryImplCompleteOfferClosure2x1(
    private val repositoryImpl: FanSaleRepositoryImpl,
) : suspend (CoroutineScope) -> Result<Unit> {
    /**
     * The scope argument is not used; the result of the sync is returned as is, including a
     * failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return repositoryImpl.syncUpdateRepositoryImpl.updateContent()
    }
}
