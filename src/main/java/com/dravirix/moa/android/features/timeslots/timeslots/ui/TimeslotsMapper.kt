/*
 * Converts shared timeslot API models into Android UI models through stateless extension
 * functions, so the order of calls does not matter. Some mappers delegate to others: a timeslot
 * maps its price categories through the simple price-category mapper. A price-category item passes
 * its currency symbol down to each reduction it maps. Category and reduction marketing labels go
 * through the label mapper. Event series are grouped into calendar months using the series' own
 * time zone.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotMonthWithEventsUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotsEventAvailabilityUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotPromotionInfoUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotPriceCategoryUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotReductionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsPriceCategoryId
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo.TimeslotDispatchInfoUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotPriceCategorySimpleUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotUiModel
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotPriceCategoryItem
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotReductionItem
import com.dravirix.moa.shared.features.timeslots.api.models.TimeslotMarketingLabel
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotDeliveryInfo
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotPromotion
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.event.TimeslotSeriesEvent
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.event.isAvailable
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.pricecategory.TimeslotPriceCategory

import java.time.YearMonth
import java.time.ZoneId

import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime

internal fun TimeslotMarketingLabel.toUiModel() = TimeslotMarketingLabelUiModel(
    backgroundColor = backgroundColor,
    textColor = fontColor,
    text = name,
    id = id
)

/**
 * A name that is null, empty or only whitespace becomes null, and other names are trimmed, so "
 * Morning " becomes "Morning" and "   " becomes null. The zone is kept only as its id string.
 */
internal fun Timeslot.toUiModel(timeZoneId: ZoneId): TimeslotUiModel = TimeslotUiModel(
    id = id,
    startTime = startTime,
    endTime = endTime,
    isAvailable = available,
    timeZone = timeZoneId.id,
    name = name?.trim()?.takeIf { it.isNotEmpty() },
    ticketCategories = priceCategories.map(TimeslotPriceCategory::toUiModel)
)

/**
 * Availability comes from the default reduction alone, so the other reductions of the category do
 * not affect it.
 */
internal fun TimeslotPriceCategory.toUiModel() = TimeslotPriceCategorySimpleUiModel(
    isAvailable = defaultReduction.isAvailable,
    priceCategoryId = TimeslotsPriceCategoryId(id)
)

/**
 * A teaser is built only when both headline and text are present. If either is missing, the teaser
 * is null even when an image URL exists.
 */
internal fun TimeslotPromotion.toUiModel() = TimeslotEventPromotionUiModel(
    id = id,
    title = title,
    closed = closed,
    showTeaserBeforeActivation = showTeaserBeforeActivation,
    teaserPromotion = if (teaserHeadline != null && teaserText != null) {
        TimeslotPromotionInfoUiModel(
            teaserImageUrl = teaserImageUrl?.let {
                // An image URL that is empty or ends in "blank.gif" is treated as no image.
                if (it.endsWith("blank.gif") || it.isEmpty()) {
                    null
                } else {
                    it
                }
            },
            teaserHeadline = teaserHeadline!!,
            teaserText = teaserText!!
        )
    } else {
        null
    }
)

/**
 * Every event is kept and tagged with its availability, not only the available ones. groupBy keeps
 * the order in which keys first appear, so months and the events within them follow the order of
 * the input list.
 */
internal fun TimeslotEventSeries.extractMonthsWithAvailableTimeslotEvents(): List<TimeslotMonthWithEventsUiModel> {
    // Without a series time zone the result is empty, because months cannot be derived. An id that
    // TimeZone.of cannot parse makes it throw.
    val timeZone = timezone?.let { TimeZone.of(it) } ?: return emptyList()
    return events
        .orEmpty()
        .groupBy {
            // The month is taken in the series zone rather than UTC. For example, an instant at
            // 23:30 UTC on a month's last day lands in the following month in a UTC+1 zone.
            val eventDate = it.date.toLocalDateTime(timeZone)
            // month.number is 1 to 12, which is the range YearMonth.of expects.
            YearMonth.of(eventDate.year, eventDate.month.number)
        }
        .map { mapEntry ->
            TimeslotMonthWithEventsUiModel(
                yearMonth = mapEntry.key,
                availableEvents = mapEntry.value.map { event ->
                    TimeslotSeriesEventUiModel(
                        id = event.id,
                        timeZone = timeZone.id,
                        date = event.date,
                        minPrice = event.minPrice,
                        currencySymbol = event.currency,
                        availability = event.toEventStatusUiModel()
                    )
                }
            )
        }
}

/**
 * Reduces the shared availability check to the two-value UI enum.
 */
private fun TimeslotSeriesEvent.toEventStatusUiModel(): TimeslotsEventAvailabilityUiModel {
    return if (this.isAvailable()) {
        TimeslotsEventAvailabilityUiModel.AVAILABLE
    } else {
        TimeslotsEventAvailabilityUiModel.UNAVAILABLE
    }
}

internal fun TimeslotDeliveryInfo.toUiModel() = TimeslotDispatchInfoUiModel(
    iconUrl = iconUrl,
    name = name,
    description = description,
    hint = hint
)

/**
 * A null currency symbol becomes an empty string, and the same value is given to the default
 * reduction and every other reduction. containsComboDeals is true as soon as one item in
 * allReductionItems has a non-null combo deal hint.
 */
internal fun TimeslotPriceCategoryItem.toUiModel(): TimeslotPriceCategoryUiModel {
    return TimeslotPriceCategoryUiModel(
        id = TimeslotsPriceCategoryId(priceCategoryId),
        name = name,
        isAvailable = defaultReduction.isAvailable,
        marketingLabels = marketingLabels?.map { it.toUiModel() } ?: emptyList(),
        strikeThroughPrice = strikeThroughPrice,
        defaultReduction = defaultReduction.toUiModel(currencySymbol.orEmpty()),
        reductions = reductions.map { it.toUiModel(currencySymbol.orEmpty()) },
        totalAmountOfTickets = totalAmountOfTickets,
        totalPrice = totalPrice,
        containsComboDeals = this.allReductionItems.any { it.comboDealHint != null }
    )
}

/**
 * The currency symbol is supplied by the owning price category, not read from the reduction. Null
 * marketing labels become an empty list.
 */
internal fun TimeslotReductionItem.toUiModel(currencySymbol: String): TimeslotReductionUiModel {
    return TimeslotReductionUiModel(
        id = reductionId,
        name = name,
        isAvailable = isAvailable,
        isAddAllowed = addAllowed,
        isSubtractAllowed = subtractAllowed,
        totalAmountOfTickets = totalAmountOfTickets,
        price = price,
        currencySymbol = currencySymbol,
        crossedOutPrice = crossedOutPrice,
        marketingLabels = marketingLabels?.map { it.toUiModel() } ?: emptyList(),
        comboDealHint = comboDealHint
    )
}
