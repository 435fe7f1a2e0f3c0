/*
 * Adapts Kermit's Logger to AndroidLogger, and is what AndroidKLogger falls back to when no
 * AndroidLogger can be resolved from Koin.
 */
package com.dravirix.moa.android.core.connect.logger

import co.touchlab.kermit.Logger

internal class FallbackLogger(tag: String) : AndroidLogger {

    /**
     * The constructor tag is only a default, because each call passes its own tag and Kermit uses
     * that one.
     */
    private val logger = Logger.withTag(tag = tag)

    override fun d(tag: String, message: () -> String) {
        logger.d(tag = tag, message = message)
    }

    override fun i(tag: String, message: () -> String) {
        logger.i(tag = tag, message = message)
    }

    override fun w(tag: String, throwable: Throwable?, message: () -> String) {
        logger.w(tag = tag, throwable = throwable, message = message)
    }

    override fun e(tag: String, ex: Throwable?, message: () -> String) {
        logger.e(tag = tag, throwable = ex, message = message)
    }
}
