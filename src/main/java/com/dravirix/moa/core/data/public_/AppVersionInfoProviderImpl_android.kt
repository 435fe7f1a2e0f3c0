/*
 * Fallback text reported when the app's version name cannot be read.
 */
package com.dravirix.moa.core.data.public_

internal const val UNKNOWN_PLACEHOLDER = "Unknown"
