/*
 * Size constants for the QR code containers, plus a z-index of -1 that draws the pass QR code
 * beneath siblings left at the default z-index of 0.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

@Stable
object QRCodeConstants {
    val PASS_QR_CODE_CONTAINER_SIZE = 280.dp
    val PASS_QR_CODE_NAME_CONTAINER_HEIGHT = 60.dp
    val E_TICKET_QR_CODE_CONTAINER_SIZE = 250.dp
    const val PASS_QR_CODE_Z_INDEX: Float = -1f
}
