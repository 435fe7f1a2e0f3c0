/*
 * Shared helpers for composables: a cached event-date string, Dp rounding and scaling, device-type
 * scale factors and card padding, a landscape check, and flooring a Double to one decimal. Only
 * the @Composable helpers read composition locals; the rest are plain functions.
 */
package com.dravirix.moa.android.core.ui.composables.helpers

import android.content.res.Configuration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

import com.dravirix.moa.android.core.connect.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.ui.formatting.date.rememberDateFormatter
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType

import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.time.Instant

import kotlinx.datetime.TimeZone

@Composable
fun formatEventDate(
    start: Instant?,
    end: Instant?,
    timeZone: TimeZone?
): String {
    val dateTimeFormatter: AndroidDateFormatter = rememberDateFormatter()
    // Keyed on start, end, timeZone and formatter; a change to any of them recomputes the
    // cached string.
    return remember(start, end, timeZone, dateTimeFormatter) {
        // A null time zone becomes an empty id and a null formatter result becomes an empty
        // string, so callers always get a non-null String.
        dateTimeFormatter.formatEventSeries(start, end, timeZone?.id.orEmpty()).orEmpty()
    }
}

fun scaleDp(
    base: Dp,
    scale: Float
): Dp {
    // Rounds to a whole dp, e.g. 16dp scaled by 1.3 gives 20.8, which becomes 21dp.
    val scaledValue = (base.value * scale).roundToInt().toFloat()
    return Dp(scaledValue)
}

/** Receiver form of [scaleDp], as the cards call it. */
@JvmName("scaleDpOf")
fun Dp.scaleDp(scale: Float): Dp = scaleDp(this, scale)

fun scaleByDeviceType(
    deviceType: DeviceType,
    amount: Float = 0.3f
): Float {
    return when (deviceType) {
        // Both tablet sizes get the same factor, 1.3 with the default amount; every other device
        // type stays at 1.0.
        DeviceType.Tablet, DeviceType.LargeTablet -> 1.0f + amount
        else -> 1.0f
    }
}

@Composable
fun edsAppCardPadding(
    deviceType: DeviceType
): Dp {
    val paddingDimens = localDimens.current
    // Larger devices get a larger container gap token: sm, then xs, then xxs for every other type.
    return when (deviceType) {
        DeviceType.LargeTablet -> paddingDimens.container.gap.sm
        DeviceType.Tablet -> paddingDimens.container.gap.xs
        else -> paddingDimens.container.gap.xxs
    }
}

@Composable
fun isLandscape(): Boolean {
    val configuration = LocalConfiguration.current
    return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * Floors rather than rounds, so 2.79 becomes 2.7 and -1.23 becomes -1.3.
 */
fun Double.floorTo1Decimal(): Double {
    return floor(this * 10) / 10
}
