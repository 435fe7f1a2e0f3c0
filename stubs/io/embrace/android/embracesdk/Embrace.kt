// Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk, not served): Embrace and Severity, with the
// members the app calls. Observability is an outside service: this keeps the session properties and writes the
// logged messages to logcat.
package io.embrace.android.embracesdk

import android.content.Context
import android.util.Log

enum class Severity { INFO, WARNING, ERROR }

object Embrace {
    @Volatile
    var isStarted: Boolean = false
        private set
    private val sessionProperties = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun start(context: Context) {
        isStarted = true
    }

    fun addSessionProperty(key: String, value: String, permanent: Boolean): Boolean {
        sessionProperties[key] = value
        return true
    }

    fun logMessage(message: String, severity: Severity, properties: Map<String, Any>?) {
        val text = if (properties.isNullOrEmpty()) message else "$message $properties"
        when (severity) {
            Severity.INFO -> Log.i("Embrace", text)
            Severity.WARNING -> Log.w("Embrace", text)
            Severity.ERROR -> Log.e("Embrace", text)
        }
    }

    fun applicationInitEnd() {}
}
