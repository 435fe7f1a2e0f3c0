/*
 * Describes one message-hub message: its headline, optional description, delta period, optional
 * publish and expiry instants, and importance flag.
 */
package com.dravirix.moa.wallet.api.messagehub

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Needed because kotlin.time.Instant is marked experimental.
 */
@OptIn(ExperimentalTime::class)
data class Message(
    val id: String,
    val headline: String,
    val description: String?,
    val deltaPeriod: MessageDeltaPeriod,
    val publishedDate: Instant?,
    val validUntilDate: Instant?,
    val isImportant: Boolean
)
