package com.dravirix.moa.wallet.data.syncupdate

/**
 * Suspend lambda taking a Long, so it can be passed wherever a (Long) -> Unit suspend callback is
 * expected.
 */
internal class BackgroundUpdateRepositoryImplClosure1x1(
    private val repository: BackgroundUpdateRepositoryImpl,
) : suspend (Long) -> Unit {
    // The emitted value is ignored; every emission signals newly issued passes.
    override suspend fun invoke(value: Long) {
        repository.newIssuingPassesArrived()
    }
}
