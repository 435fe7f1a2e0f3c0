/*
 * Suspending lambda that awaits signOutPost on the view model's oAuthService and returns Unit.
 */
package de.dravirix.app.wallet.fragment

internal class WalletNavFragmentViewModelDoLogoutClosure1x2(
    private val model: WalletNavFragmentViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.oAuthService.signOutPost()
    }
}
