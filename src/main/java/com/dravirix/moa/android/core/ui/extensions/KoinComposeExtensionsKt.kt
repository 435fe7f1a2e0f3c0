/*
 * Resolves a dependency from Koin, but in Compose preview mode returns the supplied preview
 * instance and skips the Koin lookup.
 */
package com.dravirix.moa.android.core.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import org.koin.compose.koinInject

@Composable
inline fun <reified T : Any> koinInjectPreviewAware(previewInstance: @Composable () -> T): T =
    when (LocalInspectionMode.current) {
        true -> previewInstance()
        false -> koinInject()
    }
