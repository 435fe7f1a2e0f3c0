package com.event.moa.whitelabel.domain.util

import co.touchlab.kermit.Logger
import com.dravirix.moa.whitelabel.api.util.CustomDateFormatter
import com.dravirix.moa.whitelabel.api.util.TimeAgoCategory
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.time.Instant
import kotlin.time.toJavaInstant

/**
 * Calculates a TimeAgoCategory based on the publishedDate and the provided timeZoneString.
 */
internal class CustomDateFormatterImpl : CustomDateFormatter {
    /**
     * Returns null if timeZoneString is not a valid zone id.
     */
    override fun calculateTimeAgoCategory(
        publishedDate: Instant,
        timeZoneString: String
    ): TimeAgoCategory? {
        // Safely parse the timezone string. If it's invalid, return null and log an error.
        val chosenZone = try {
            // ZoneId.of throws on malformed or unknown ids; catching Exception turns any such
            // failure into the documented null result.
            ZoneId.of(timeZoneString)
        } catch (e: Exception) {
            Logger.withTag("CustomDateFormatterImpl").e("Invalid timezone: $timeZoneString")
            return null
        }

        val messageInstantJava = publishedDate.toJavaInstant()
        // Now is read once, so the duration check and the local-date comparison judge the same
        // moment.
        val timeEvaluationInstantJava = java.time.Instant.now()

        val duration = Duration.between(messageInstantJava, timeEvaluationInstantJava)

        // 1. Handle future messages. If the message is in the future, it's "Recently".
        if (duration.isNegative) {
            return TimeAgoCategory.RECENTLY
        }

        // 2. Check if the difference in hours is less than 1.
        if (duration.toHours() < 1) {
            return TimeAgoCategory.RECENTLY
        }

        // If we reach here, the message was sent at least one hour ago.
        val messageLocalDateTime =
            LocalDateTime.ofInstant(messageInstantJava, chosenZone)
        val timeEvaluationLocalDateTime =
            LocalDateTime.ofInstant(timeEvaluationInstantJava, chosenZone)

        // 4. Check if the message was sent today in the chosen zone.
        val isToday = timeEvaluationLocalDateTime.toLocalDate() == messageLocalDateTime.toLocalDate()

        return if (isToday) {
            // 5. If the date is today and it wasn't "Recently", it must be "hours ago".
            TimeAgoCategory.HOURS_AGO
        } else {
            // 6. If the date is not the same, it must be "days ago".
            TimeAgoCategory.DAYS_AGO
        }
    }
}
