package org.kotlincrypto.core.digest.internal

/**
 * A wrapper for a [ByteArray].
 **/
@JvmInline
internal value class Buffer(private val value: ByteArray)
