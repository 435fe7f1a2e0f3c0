package com.dravirix.moa.walletui.ui.common.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import kotlinx.coroutines.CoroutineScope

/**
 * A Compose UI helper that launches a coroutine whenever the specified state key changes.
 *
 * The lambda is invoked inside Compose’s managed side-effect scope, so it is automatically
 * cancelled when the composable leaves composition.
 *
 * @param T The type of the state being observed
 * @param stateKey The state changes upon which coroutine will be launched
 * @param block A lambda to be run in a coroutine.
 *
 */
@Composable
internal fun <T> ScopedLaunchedEffect(
    stateKey: T,
    block: suspend CoroutineScope.(currentState: T) -> Unit,
) = LaunchedEffect(stateKey) { block(stateKey) }
