package com.dravirix.moa.addon.api.observability

/**
 * Shared observability keys that addons set.
 */
object ObservabilityConstants {
    /**
     * Keys are plain strings, so any addon setting the same key writes the same session property.
     */
    object SessionPropertyKeys {
        const val APP_NAME = "app.name"
        const val APP_FLAVOR = "app.flavor"
        const val APP_ENV = "app.env"
    }
}
