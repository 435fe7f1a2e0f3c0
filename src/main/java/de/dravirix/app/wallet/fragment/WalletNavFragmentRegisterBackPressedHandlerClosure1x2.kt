/*
 * Wraps a one-level back step on the fragment's three-pane scaffold navigator as a suspending
 * function, so a coroutine can run it.
 */
package de.dravirix.app.wallet.fragment

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi

import kotlinx.coroutines.CoroutineScope

/** Navigiert im Scaffold des [WalletNavFragment] eine Ebene zurück. */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal class WalletNavFragmentRegisterBackPressedHandlerClosure1x2(
    private val fragment: WalletNavFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused, and the navigator is read from the fragment at each call.
        fragment.threePaneScaffoldNavigator.navigateBack()
    }
}
