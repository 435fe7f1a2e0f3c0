/*
 * Outcome of a message reload: a Success singleton, or an Error holding the message to report.
 */
package com.dravirix.moa.walletui.domain.usecases.messagehub

import com.dravirix.moa.core.api.error.SDKErrorMessage

public sealed interface ReloadMessageResult {
    public data object Success : ReloadMessageResult
    public data class Error(
        val errorTextRes: SDKErrorMessage,
    ) : ReloadMessageResult
}
