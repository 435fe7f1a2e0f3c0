/*
 * Contract for errors that carry an SDKErrorMessage and an optional numeric code, which defaults
 * to null.
 */
package com.dravirix.moa.core.api.error

interface VisibleSDKException {
    val errorMessage: SDKErrorMessage
    val errorCode: Int?
        get() = null
}
