/*
 * Maps null, empty or whitespace-only strings to null; other strings pass through unchanged.
 */
package com.dravirix.moa.wallet.data.common

internal fun String?.takeIfNotBlank(): String? = this.takeIf { !it.isNullOrBlank() }
