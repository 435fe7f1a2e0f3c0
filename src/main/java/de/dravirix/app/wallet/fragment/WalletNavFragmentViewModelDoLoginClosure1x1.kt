/*
 * Suspending lambda that runs the view model's connectivityGuard check and returns its Boolean
 * verdict.
 */
package de.dravirix.app.wallet.fragment

internal class WalletNavFragmentViewModelDoLoginClosure1x1(
    private val model: WalletNavFragmentViewModel,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = model.connectivityGuard.verifyConnection()
}
