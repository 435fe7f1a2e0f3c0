/*
 * Chooses which offer stage the mock result represents.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.test

internal enum class RequestType {
    PREPARE,
    COMPLETE
}
