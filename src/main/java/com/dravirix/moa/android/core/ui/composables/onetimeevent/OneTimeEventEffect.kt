package com.dravirix.moa.android.core.ui.composables.onetimeevent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/**
 * A composable effect that triggers the provided `block` when the specified one-time event is invoked.
 *
 * The effect is restarted whenever the event switches between invoked and not invoked.
 *
 * @param event The one-time event to monitor. If already consumed, nothing happens.
 * @param block A suspending lambda to execute when the event is invoked. Receives the `CoroutineScope`
 *              and the event as parameters.
 */
@Composable
fun <T> OneTimeEventEffect(
    event: OneTimeEvent<T>,
    block: suspend CoroutineScope.(OneTimeEvent.Invoked<T>) -> Unit
) {
    // The key is only whether the event is invoked, so a new Invoked event replacing another
    // Invoked one does not restart the effect. The block runs again only after a switch to
    // Consumed and back.
    LaunchedEffect(event is OneTimeEvent.Invoked<*>) {
        (event as? OneTimeEvent.Invoked<T>)?.let {
            // The block receives the event itself so it can call onConsumed when done.
            block(this, it)
        }
    }
}
