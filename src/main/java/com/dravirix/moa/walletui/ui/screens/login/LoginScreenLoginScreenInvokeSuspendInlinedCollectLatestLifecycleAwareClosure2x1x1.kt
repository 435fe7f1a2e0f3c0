package com.dravirix.moa.walletui.ui.screens.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Pops the back stack on every emission of the flow while the owner is at least started.
class LoginScreenLoginScreenInvokeSuspendInlinedCollectLatestLifecycleAwareClosure2x1x1(
    private val owner: LifecycleOwner,
    private val flow: Flow<Unit>,
    private val navigator: DestinationsNavigator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection starts each time the owner reaches STARTED and is cancelled when it drops
        // below, so emissions while stopped are not collected here.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels a still-running pop if a new emission arrives first.
            flow.collectLatest { navigator.popBackStack() }
        }
    }
}
