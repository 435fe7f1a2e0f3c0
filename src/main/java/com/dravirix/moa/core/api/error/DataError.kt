/*
 * SDK exceptions for data that is invalid or missing, each a singleton object.
 */
package com.dravirix.moa.core.api.error

public sealed class DataError : SDKException() {
    public data object DataIsInvalid : DataError()
    public data object DataMissing : DataError()
}
