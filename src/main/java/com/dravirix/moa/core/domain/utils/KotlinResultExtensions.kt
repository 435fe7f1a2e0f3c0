/*
 * Adds a Result.failure overload that wraps a plain message in an Exception.
 */
package com.dravirix.moa.core.domain.utils

public inline fun <T> Result.Companion.failure(message: String = ""): Result<T> {
    return failure(Exception(message))
}
