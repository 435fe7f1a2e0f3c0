/*
 * Wraps one Int, nextEventInDays, with no range or sign check.
 */
package com.dravirix.moa.wallet.api.liveevent.models

data class NextEventInfo (
    val nextEventInDays: Int
)
