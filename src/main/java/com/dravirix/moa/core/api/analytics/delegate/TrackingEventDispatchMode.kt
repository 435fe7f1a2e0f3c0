package com.dravirix.moa.core.api.analytics.delegate

/**
 * Defines how an event name should be handed off to the host tracker.
 */
enum class TrackingEventDispatchMode {
    /** Delegate to the host's normal standard/custom event normalization or routing. */
    STANDARD_EVENT,

    /** Ask a host tracker that supports raw event names to emit the event name untouched. */
    RAW_EVENT_NAME,
}
