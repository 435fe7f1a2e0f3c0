package com.dravirix.moa.core.data.common.persistence.wallet.orderticket

import co.touchlab.kermit.Logger
import kotlin.time.Instant
import kotlinx.datetime.format.DateTimeComponents

object ISODateTimeConverter {
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * With a 24-char input the offset sign sits at index 19 and the hours occupy 20–21, so index
     * 22 falls between offset hours and minutes.
     */
    private const val FORMAT_FIX_INSERTION_INDEX = 22
    private const val FORMAT_FIX_CHAR = ":"
    private const val WRONG_ISO_FORMAT_LENGTH_WEB = 24

    fun parseISODateTimeToInstant(isoDateTime: String): Instant? {
        return kotlin.runCatching {
            DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(
                isoDateTime.correctedISODateFormat()
            ).toInstantUsingOffset()
        }.onFailure {
            // Any parse failure is logged and yields null; callers must handle a null Instant.
            logger.e(it) { "Couldn't convert isoDatetime '$isoDateTime' to Instant" }
        }.getOrNull()
    }

    // Web timestamps lack the colon in the offset (e.g. +0100); insert it so ISO parsing accepts them
    private fun String.correctedISODateFormat(): String {
        // Only the exact length 24 without a 'Z' designator is rewritten; everything else is parsed
        // unchanged.
        return if (length != WRONG_ISO_FORMAT_LENGTH_WEB || endsWith('Z')) {
            this
        } else {
            StringBuilder(this)
                .insert(FORMAT_FIX_INSERTION_INDEX, FORMAT_FIX_CHAR)
                .toString()
        }
    }
}
