// Stand-in for compose-state-events (com.github.leonard-palm:compose-state-events, not served): one-shot UI events
// that a view state holds until the screen has acted on them and reports them consumed.
package de.palm.composestateevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable

@Immutable
sealed interface StateEvent {
    @Immutable
    data object Triggered : StateEvent

    @Immutable
    data object Consumed : StateEvent
}

val triggered: StateEvent = StateEvent.Triggered
val consumed: StateEvent = StateEvent.Consumed

@Immutable
sealed interface StateEventWithContent<T>

/** Each triggered event is its own instance, so triggering the same content again fires again. */
@Immutable
class StateEventWithContentTriggered<T>(val content: T) : StateEventWithContent<T>

@Immutable
class StateEventWithContentConsumed<T> : StateEventWithContent<T>

fun <T> triggered(content: T): StateEventWithContent<T> = StateEventWithContentTriggered(content)

fun <T> consumed(): StateEventWithContent<T> = StateEventWithContentConsumed()

/** Runs [action] when [event] turns triggered, then reports it consumed. */
@Composable
@NonRestartableComposable
fun EventEffect(event: StateEvent, onConsumed: () -> Unit, action: suspend () -> Unit) {
    LaunchedEffect(key1 = event, key2 = onConsumed) {
        if (event is StateEvent.Triggered) {
            action()
            onConsumed()
        }
    }
}

@Composable
@NonRestartableComposable
fun <T> EventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    LaunchedEffect(key1 = event, key2 = onConsumed) {
        if (event is StateEventWithContentTriggered<T>) {
            action(event.content)
            onConsumed()
        }
    }
}

/** Like [EventEffect], but reports the event consumed before [action], so a navigation that leaves the screen
 * (and cancels this effect) cannot leave the event triggered. */
@Composable
@NonRestartableComposable
fun NavigationEventEffect(event: StateEvent, onConsumed: () -> Unit, action: suspend () -> Unit) {
    LaunchedEffect(key1 = event, key2 = onConsumed) {
        if (event is StateEvent.Triggered) {
            onConsumed()
            action()
        }
    }
}

@Composable
@NonRestartableComposable
fun <T> NavigationEventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    LaunchedEffect(key1 = event, key2 = onConsumed) {
        if (event is StateEventWithContentTriggered<T>) {
            onConsumed()
            action(event.content)
        }
    }
}
