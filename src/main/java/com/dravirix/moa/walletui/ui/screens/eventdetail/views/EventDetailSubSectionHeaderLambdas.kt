/*
 * Composable lambdas that draw EventDetailSubSectionHeader with a fixed title at full width,
 * either alone or wrapped in a material Surface.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val lambdaTestHeader = @Composable {
    EventDetailSubSectionHeader("Test header title", modifier = Modifier.fillMaxWidth())
}

internal val lambdaSurfaceHeader = @Composable {
    androidx.compose.material.Surface(content = lambdaTestHeader)
}
