/*
 * Holds one message row as read from or written to messageHubSQL, with text fields as Strings and
 * flags as nullable Longs.
 */
package com.dravirix.moa.core.data.wallet

data class MessageHubSQL(
    val messageId: String,
    val language: String,
    val fromDate: String?,
    val toDate: String?,
    val headline: String,
    val summary: String?,
    val body: String?,
    val cta: String?,
    val image: String?,
    val type: String?,

    val flag_important: Long?,
    val flag_pinned: Long?,
    val flag_read: Long?,
    val flag_deleted: Long?,
)
