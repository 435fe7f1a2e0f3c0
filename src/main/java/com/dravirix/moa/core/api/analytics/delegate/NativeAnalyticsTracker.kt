package com.dravirix.moa.core.api.analytics.delegate

/**
 * This defines the native implementation for analytics, which is to be provided by the host application to the SDK.
 */
interface NativeAnalyticsTracker {

    /**
     * Logs a screen click/impression.
     */
    fun logScreen(screenName: String, params: Map<String, Any>?)

    /**
     * Logs a single click event.
     * [dispatchMode] can be used to opt into raw event naming with backward-compatible defaults.
     */
    fun logEvent(
        eventName: String,
        params: Map<String, Any>?,
        dispatchMode: TrackingEventDispatchMode = TrackingEventDispatchMode.STANDARD_EVENT,
    ) {
        // The default body ignores dispatchMode and falls back to the two-argument overload, so a
        // host that only implements that overload still receives every event, including
        // RAW_EVENT_NAME ones.
        logEvent(eventName, params)
    }

    /**
     * Logs a single click event.
     */
    fun logEvent(eventName: String, params: Map<String, Any>?)

    /**
     * Sets a single user property.
     */
    fun setUserProperty(key: String, value: String)
}
