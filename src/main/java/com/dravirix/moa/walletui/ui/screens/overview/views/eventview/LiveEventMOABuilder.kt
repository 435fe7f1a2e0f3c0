/*
 * Builds a LiveEvent with a fixed preview id from its properties. By default it starts a day after
 * the builder is created and ends four hours after that.
 */
package com.dravirix.moa.walletui.ui.screens.overview.views.eventview

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant

/** A sample MOA live event for the event view's previews; copy() changes the parts a preview shows. */
data class LiveEventMOABuilder(
    val name: String = "Sample Event",
    val startDate: Instant = Clock.System.now() + 24.hours,
    val endDate: Instant = Clock.System.now() + 28.hours,
    val showEventDate: Boolean = true,
    val showEventTime: Boolean = true,
    val artworkImageUrl: String? = null,
    val defaultImageUrl: String? = null,
    val fanTicketImgUrl: String? = null,
) {
    /**
     * Both dates read now() at construction, so builders made at different moments are not equal
     * under data-class equality.
     */
    fun build(): LiveEvent = LiveEvent(
        tdlEventId = "preview-event",
        name = name,
        startDate = startDate,
        endDate = endDate,
        showEventDate = showEventDate,
        showEventTime = showEventTime,
        artworkImageUrl = artworkImageUrl,
        defaultImageUrl = defaultImageUrl,
        fanTicketImgUrl = fanTicketImgUrl,
    )
}
