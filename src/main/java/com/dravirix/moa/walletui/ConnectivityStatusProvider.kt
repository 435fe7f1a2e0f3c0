package com.dravirix.moa.walletui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

// Defaults to true when no connectivity value is provided
val LocalHasInternetConnection: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }
