/*
 * Sealed TAN errors with two singleton cases, both NonRetriableException, and neither overrides
 * errorMessage.
 */
package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.NonRetriableException
import com.dravirix.moa.core.api.error.SDKException

sealed class TANError: SDKException(){
    data object JobNotFound: TANError(), NonRetriableException

    data object DeviceMisMatch: TANError(), NonRetriableException
}
