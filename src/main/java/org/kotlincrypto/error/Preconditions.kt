package org.kotlincrypto.error

import java.security.InvalidParameterException

/**
 * Throws [InvalidParameterException] with the result of calling [lazyMessage] if [condition] is `false`.
 * */
public inline fun requireParam(condition: Boolean, lazyMessage: () -> Any) {
    // The message lambda runs only when the check fails, so building it costs nothing on the
    // passing path.
    if (!condition) throw InvalidParameterException(lazyMessage().toString())
}

/**
 * Throws [InvalidParameterException] with a generic message if [condition] is `false`.
 * */
public inline fun requireParam(condition: Boolean) {
    requireParam(condition) { "Parameter check failed." }
}
