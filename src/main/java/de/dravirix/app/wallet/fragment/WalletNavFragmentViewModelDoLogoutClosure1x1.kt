/*
 * Suspending lambda that returns the Boolean from verifyConnection on the view model's
 * connectivityGuard.
 */
package de.dravirix.app.wallet.fragment

internal class WalletNavFragmentViewModelDoLogoutClosure1x1(
    private val model: WalletNavFragmentViewModel,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = model.connectivityGuard.verifyConnection()
}
