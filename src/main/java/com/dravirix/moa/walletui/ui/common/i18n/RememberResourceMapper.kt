/*
 * Supplies a TextResourceMapper to composables: a PreviewTextResourceMapper under inspection mode,
 * otherwise the instance bound in the current Koin scope.
 */
package com.dravirix.moa.walletui.ui.common.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import org.koin.compose.currentKoinScope

@Composable
fun rememberResourceMapper(): TextResourceMapper {
    val isInspection = LocalInspectionMode.current
    return if (isInspection) {
        remember { PreviewTextResourceMapper() }
    } else {
        val scope = currentKoinScope()
        // Keyed on scope, so the mapper is looked up again only when the Koin scope changes.
        remember(scope) { scope.get<TextResourceMapper>() }
    }
}
