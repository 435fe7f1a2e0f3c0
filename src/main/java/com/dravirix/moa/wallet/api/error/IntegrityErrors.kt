/*
 * Defines a sealed integrity error set whose single case is a stateless data object.
 */
package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.SDKException

sealed class IntegrityErrors : SDKException() {
    data object SeveralTicketsForId : IntegrityErrors()
}
