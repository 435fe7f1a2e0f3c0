package com.dravirix.moa.android.core.ui.composables.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Composable to add a horizontal spacing to its parent
 *
 * @param spacing width of the gap
 */
@NonRestartableComposable
@Composable
fun HorizontalSpacer(spacing: Dp) =
    Spacer(modifier = Modifier.width(spacing))

/**
 * Composable to add a vertical spacing to its parent
 *
 * @param spacing height of the gap
 */
@NonRestartableComposable
@Composable
fun VerticalSpacer(spacing: Dp) =
    Spacer(modifier = Modifier.height(spacing))
