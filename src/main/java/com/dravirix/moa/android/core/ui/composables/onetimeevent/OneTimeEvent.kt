package com.dravirix.moa.android.core.ui.composables.onetimeevent

/**
 * A wrapper for one-time events that are either pending ([Invoked]) or already [Consumed].
 *
 * @param T The type of data carried by the event.
 */
sealed interface OneTimeEvent<out T> {
    /**
     * Represents an event that can be invoked once.
     *
     * @property data The data associated with the event.
     * @property onConsumed A callback to be executed when the event is consumed.
     */
    data class Invoked<out T>(val data: T, val onConsumed: () -> Unit) : OneTimeEvent<T>

    /**
     * Represents an event that has already been consumed.
     */
    data object Consumed : OneTimeEvent<Nothing>
}
