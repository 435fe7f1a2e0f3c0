package com.dravirix.moa.walletui.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * This many sp, divided by the font scale, so the text keeps its size whatever the system text size.
 */
@Composable
fun Int.getNonScaledSp(): TextUnit = (this / LocalDensity.current.fontScale).sp
