/*
 * Maps two secure-token parameter kinds to their string names through paramName.
 */
package com.dravirix.moa.core.api.config.models

enum class SecureTokenParam(val paramName: String) {
    RETRIEVAL_CODE("retrievalCode"),
    AUTHORIZATION("authorization"),
}
