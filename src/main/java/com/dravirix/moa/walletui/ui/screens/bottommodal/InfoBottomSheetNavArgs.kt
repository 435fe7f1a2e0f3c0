/*
 * Holds the optional header and required body text for the info bottom sheet.
 */
package com.dravirix.moa.walletui.ui.screens.bottommodal

data class InfoBottomSheetNavArgs(
    val headerText: String? = null,
    val bodyText: String,
)
