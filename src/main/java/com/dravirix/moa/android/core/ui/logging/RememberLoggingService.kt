/*
 * Supplies composables with a LoggingService: in Compose inspection (preview) mode it remembers a
 * logger that discards everything, otherwise it resolves the service from the current Koin scope.
 */
package com.dravirix.moa.android.core.ui.logging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.api.logging.ScreenIdentifier
import org.koin.compose.currentKoinScope

@Composable
fun rememberLoggingService() : LoggingService {
    return if (LocalInspectionMode.current) {
        remember { previewLogger() }
    } else {
        val scope = currentKoinScope()
        // Keyed on the scope, so the service is looked up again only when the Koin scope changes.
        remember(scope) {
            scope.get<LoggingService>()
        }
    }
}

/**
 * Every override ignores its arguments, so previews record nothing.
 */
private fun previewLogger() : LoggingService = object : LoggingService {
    override fun logMessage(
        text: String
    ) {
        // no-op
    }

    override fun logScreen(
        identifier: ScreenIdentifier
    ) {
        // no-op
    }

    override fun logClick(
        text: String
    ) {
        // no-op
    }

    override fun logExceptionMapping(
        source: String,
        msg: String?,
        throwable: Throwable
    ) {
        // no-op
    }

    override fun setUserId(
        userId: String?
    ) {
        // no-op
    }
}
