package com.dravirix.moa.addon.api.tracking

import com.dravirix.moa.core.api.analytics.delegate.TrackingEventDispatchMode

/**
 * Only logEvent, logScreen and setUserProperty must be implemented; the dispatch-mode overload has
 * a default body.
 */
interface TrackingService {
    /**
     * Log an event with optional parameters.
     * @param eventName The name of the event
     * @param params Optional parameters for the event
     */
    fun logEvent(eventName: String, params: Map<String, Any>? = null)

    /**
     * Log an event with optional parameters and an explicit dispatch mode.
     *
     * The default implementation ignores the dispatch mode and delegates to [logEvent].
     */
    fun logEvent(
        eventName: String,
        params: Map<String, Any>? = null,
        dispatchMode: TrackingEventDispatchMode = TrackingEventDispatchMode.STANDARD_EVENT,
    ) {
        // Implementations that do not override this overload drop the dispatch mode silently, so
        // every event is sent as a standard event.
        logEvent(eventName, params)
    }

    /**
     * Log a screen view.
     * @param screenName The name of the screen
     * @param params Optional parameters for the screen view
     */
    fun logScreen(screenName: String, params: Map<String, Any>? = null)

    /**
     * Set user property.
     * @param key The property key
     * @param value The property value
     */
    fun setUserProperty(key: String, value: String)
}
