/*
 * Adapts the SDK's AndroidLogger interface to the app's Log, with one method per level.
 */
package de.dravirix.app.core.logger

import com.dravirix.moa.android.core.connect.logger.AndroidLogger
import de.dravirix.app.utils.Log

/**
 * The SDK modules' logger in the app: their messages go through the app's Log (and so to its log levels and crash
 * reporting).
 */
class AndroidLoggerImpl : AndroidLogger {

    /**
     * The message lambda is always evaluated here, before Log is called.
     */
    override fun d(tag: String, message: () -> String) {
        Log.d(tag, message())
    }

    override fun i(tag: String, message: () -> String) {
        Log.i(tag, message())
    }

    override fun w(tag: String, throwable: Throwable?, message: () -> String) {
        // A null throwable picks the two-argument overload instead of passing null on.
        if (throwable != null) Log.w(tag, message(), throwable) else Log.w(tag, message())
    }

    override fun e(tag: String, ex: Throwable?, message: () -> String) {
        if (ex != null) Log.e(tag, message(), ex) else Log.e(tag, message())
    }
}
