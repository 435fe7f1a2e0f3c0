/*
 * Holds the window layout flags and derives the dialog style from them.
 */
package com.dravirix.moa.walletui.ui.navigation

import android.os.Build

data class AppDisplayInformation(
    val isSplitMode: Boolean,
    val isDetailGraphActive: Boolean
) {
    val deviceDependentDialogStyle: DeviceDependentDialogStyle
        get() = when {
            // Outside split mode, API 29 (Q) and lower get FULL_WIDTH; newer versions fall through
            // to EDGE_TO_EDGE.
            isSplitMode.not() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> DeviceDependentDialogStyle.FULL_WIDTH
            isSplitMode.not() -> DeviceDependentDialogStyle.EDGE_TO_EDGE
            else -> DeviceDependentDialogStyle.DEFAULT
        }
}
