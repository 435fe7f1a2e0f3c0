/*
 * Holds a single compile-time string constant, "other", shared across the code.
 */
package com.dravirix.moa.wallet.domain.utils

object StringConstants {
    const val OVERVIEW_GROUP_INDICATOR_OTHER = "other"
}
