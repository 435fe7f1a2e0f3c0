/*
 * Lists the states of a copy field; Disabled makes presses ignored.
 */
package com.dravirix.moa.walletui.ui.common.textfield

sealed interface CopyTextFieldState {
    object CopiedToClipboard : CopyTextFieldState
    object Disabled : CopyTextFieldState
    object Enabled : CopyTextFieldState
}
