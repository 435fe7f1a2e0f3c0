/*
 * Lists the four lifecycle events that are passed through the notifier's flow.
 */
package com.dravirix.moa.core.data.trigger

internal enum class LifecycleEvent {
    ON_START,
    ON_STOP,
    ON_LOGIN,
    ON_LOGOUT
}
