/*
 * Starts Embrace through AndroidX App Startup, then adds three session properties: the app name
 * read from resources, and fixed flavor and environment strings.
 */
package de.dravirix.app.core.observability

import android.content.Context
import androidx.startup.Initializer
import de.dravirix.app.R
import io.embrace.android.embracesdk.Embrace

/**
 * App Startup initializer for Embrace.
 *
 * Order: Embrace.start → session properties.
 */
class EmbraceInitializer : Initializer<Embrace> {

    override fun create(context: Context): Embrace {
        // Start runs before any session property is added, and each addSessionProperty call passes
        // true as its third argument.
        Embrace.start(context)

        val appName = context.getString(R.string.app_name)
        Embrace.addSessionProperty("app.name", appName, true)
        Embrace.addSessionProperty("app.flavor", "IT", true)
        Embrace.addSessionProperty("app.env", "PROD", true)
        return Embrace
    }

    /**
     * With no dependencies, App Startup runs this initializer without first running any other
     * initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
