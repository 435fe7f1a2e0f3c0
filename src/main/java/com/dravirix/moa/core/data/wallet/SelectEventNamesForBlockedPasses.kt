/*
 * Carries a single event name, which may be null.
 */
package com.dravirix.moa.core.data.wallet

data class SelectEventNamesForBlockedPasses(
    val name: String?,
)
