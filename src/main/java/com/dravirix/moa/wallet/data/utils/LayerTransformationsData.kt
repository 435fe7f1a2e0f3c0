/*
 * Holds the shared fallback error used when a layer result can't be mapped.
 */
package com.dravirix.moa.wallet.data.utils

import com.dravirix.moa.core.api.error.GeneralError

object LayerTransformationsData {
    val DEFAULT_ERROR = GeneralError.Unknown()
}
