/*
 * Declares logging for clicks, plain messages, screens, mapped exceptions with optional message,
 * and the current user id.
 */
package com.dravirix.moa.core.api.logging

interface LoggingService {
    fun logClick(text: String)
    fun logExceptionMapping(source: String, msg: String?, throwable: Throwable)
    fun logMessage(text: String)
    fun setUserId(userId: String?)
    fun logScreen(identifier: ScreenIdentifier)
}
