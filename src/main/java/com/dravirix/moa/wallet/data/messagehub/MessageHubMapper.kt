/*
 * Maps a stored message-hub row to the domain Message. The from and to strings are parsed as ISO
 * instants, and the important flag defaults to false. The from date also drives a relative-age
 * label whose category comes from the optional formatter. Parse failures never escape the mapper;
 * they become null dates or an empty delta period.
 */
package com.dravirix.moa.wallet.data.messagehub

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.data.wallet.MessageHubSQL
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.messagehub.MessageDeltaPeriod
import com.dravirix.moa.whitelabel.api.util.CustomDateFormatter
import com.dravirix.moa.whitelabel.api.util.TimeAgoCategory

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.datetime.TimeZone

fun MessageHubSQL.toDomainModel(
    customDateFormatterImpl: CustomDateFormatter? = null
): Message {
    return Message(
        messageId,
        headline,
        body,
        deltaPeriod(customDateFormatterImpl),
        getFromDateInstant(),
        getToDateInstant(),
        flag_important?.getBoolValue() ?: false,
    )
}

/**
 * Any throwable from parsing yields null, so a malformed date drops only that field instead of
 * failing the whole mapping.
 */
private fun MessageHubSQL.getFromDateInstant(): Instant? = fromDate?.let {
        try {
            Instant.parse(it)
        } catch (e: Throwable) {
            null
        }
    }

private fun MessageHubSQL.getToDateInstant(): Instant?  =toDate?.let {
        try {
            Instant.parse(it)
        } catch (e: Throwable) {
            null
        }
    }

private fun MessageHubSQL.deltaPeriod(customDateFormatter: CustomDateFormatter?): MessageDeltaPeriod {
    return try {
        fromDate?.let {
            Instant.parse(it)?.let { instant ->
                val now = Clock.System.now()
                // The absolute value lets a future from date still count whole units; for example,
                // 30 hours apart gives hoursDelta 30 and daysDelta 1.
                val deltaAbs = now.minus(instant).absoluteValue
                val daysDelta = deltaAbs.inWholeDays
                val hoursDelta = deltaAbs.inWholeHours
                val currentSystemDefault = TimeZone.currentSystemDefault()
                val timeAgo = customDateFormatter?.calculateTimeAgoCategory(
                    instant, currentSystemDefault.id
                )
                when (timeAgo) {
                    // Without a formatter the category is null, so the label falls back to
                    // "recently".
                    TimeAgoCategory.RECENTLY, null -> MessageDeltaPeriod(
                        TextResourceEnum.news_recently,
                        null
                    )
                    TimeAgoCategory.HOURS_AGO -> MessageDeltaPeriod(
                        TextResourceEnum.news_hours_ago,
                        listOf(hoursDelta.toString())
                    )
                    TimeAgoCategory.DAYS_AGO -> MessageDeltaPeriod(
                        TextResourceEnum.news_days_ago,
                        listOf(daysDelta.toString())
                    )
                }
            }
        } ?: MessageDeltaPeriod(null, null)
    } catch (e: Throwable) {
        // Any failure while parsing or categorising gives a period with no text resource and no
        // arguments, the same as a missing from date.
        MessageDeltaPeriod(null, null)
    }
}
