package com.dravirix.moa.walletui.ui.common

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.compose.rememberNavController

@Composable
fun BackPressHandler(
    backPressedDispatcher: OnBackPressedDispatcher? =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // Wrap argument in rememberUpdatedState so we always use the latest version of onBackPressed
    val currentOnBackPressed = rememberUpdatedState(onBackPressed)
    // The returned controller is never used and is not needed for back handling.
    rememberNavController()

    // OnBackPressedCallback has to be remember-ed to survive recompositions.
    val backCallback = remember {
        // Created enabled, so once added it takes every back press from this dispatcher until it
        // is removed.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed.value.invoke()
            }
        }
    }

    /* Add the callback to the dispatcher and remove it again whenever the dispatcher changes
       or the handler leaves the composition.
    */
    DisposableEffect(backPressedDispatcher) {
        // With a null dispatcher nothing is registered and back presses are left to other
        // handlers.
        backPressedDispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}
