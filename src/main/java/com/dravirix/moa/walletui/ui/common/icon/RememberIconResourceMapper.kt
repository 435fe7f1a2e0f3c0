/*
 * Supplies an IconResourceMapper to composables: PreviewIconResourceMapper under inspection mode,
 * otherwise the instance bound in the current Koin scope.
 */
package com.dravirix.moa.walletui.ui.common.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import org.koin.compose.currentKoinScope

@Composable
fun rememberIconResourceMapper(): IconResourceMapper {
    val isInspection = LocalInspectionMode.current
    return if (isInspection) {
        remember { PreviewIconResourceMapper() }
    } else {
        val scope = currentKoinScope()
        // Looked up again only when the Koin scope changes.
        remember(scope) { scope.get<IconResourceMapper>() }
    }
}
