package de.dravirix.app.wallet.injection

import io.reactivex.rxjava3.functions.Action

/**
 * Action implementation that does nothing at all.
 */
internal object WalletSDKOAuthServiceImplFetchAuthorizationInfoAccessTokenClosure2x1x3 : Action {
    /**
     * Completion needs no work here, because the success and error consumers already resume the
     * continuation.
     */
    override fun run() {
    }
}
