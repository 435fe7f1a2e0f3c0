/*
 * Holds display data for a pass transfer: two text resource keys plus an optional image, event
 * name, start instant and time zone.
 */
package com.dravirix.moa.wallet.api.pass.models

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

/**
 * timeZone is the only var, so it can be assigned after construction, which changes equals and
 * hashCode.
 */
data class PassTransferData(
    val image: String?,
    val titleResource: TextResourceEnum,
    val descriptionResource: TextResourceEnum,
    val eventName: String?,
    val eventStartDate: Instant?,
    var timeZone: TimeZone?
)
