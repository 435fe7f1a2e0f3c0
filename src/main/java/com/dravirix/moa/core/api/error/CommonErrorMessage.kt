/*
 * Shared SDK error messages for unknown, offline, invalid-device and disallowed cases.
 */
package com.dravirix.moa.core.api.error

public enum class CommonErrorMessage : SDKErrorMessage {
    UNKNOWN,
    NO_INTERNET,
    INVALID_DEVICE,
    NOT_ALLOWED
}
