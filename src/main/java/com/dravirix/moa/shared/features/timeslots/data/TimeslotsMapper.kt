/*
 * Converts generated DTOs from the timeslot API into domain models, and turns cart requests back
 * into request DTOs. The series and event mappers pass their time zone string down to the
 * series-event and timeslot mappers, which resolve every date through dateTimeFromString. Child
 * items whose dates or status cannot be resolved come back as null and are dropped with
 * mapNotNull, so a parent keeps only usable children. Every monetary amount is divided by 1000 on
 * the way in, so 12500 becomes 12.5.
 */
package com.dravirix.moa.shared.features.timeslots.data

import com.dravirix.moa.shared.features.timeslots.api.models.TimeslotMarketingLabel
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotTicket
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotComboDeal
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotDeliveryInfo
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotPromotion
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotVenue
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.event.TimeslotEventStatus
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.event.TimeslotSeriesEvent
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeInfo
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.pricecategory.TimeslotPriceCategory
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.pricecategory.TimeslotReduction
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1EventStatusDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotComboDealDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotDeliveryInfoDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotEventDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotEventSeriesDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotMarketingLabelDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotPriceCategoryDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotPromotionDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotReductionDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotSeriesEventDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotShoppingcartRequestDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotTicketDTO
import com.dravirix.moa.shared.features.timeslots.data.generated.dto.TSV1TimeslotVenueDTO

import kotlin.time.Instant

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Builds the series with its first and last dates resolved through the series time zone; when that
 * zone is null, both dates are null. Fee info exists only when a fee hint is present, and a
 * missing containsNonTimeslotEvents flag counts as false.
 */
fun TSV1TimeslotEventSeriesDTO.toDomainModel(): TimeslotEventSeries {
    val firstDate = dateTimeFromString(firstDate, timezone)
    val lastDate = dateTimeFromString(lastDate, timezone)
    // Events in these states are not shown in the series
    val unavailableEventStatuses = listOf(TSV1EventStatusDTO.UNKNOWN, TSV1EventStatusDTO.CANCELED)

    return TimeslotEventSeries(
        id = id,
        name = name,
        image = image,
        timezone = timezone,
        feeInfo = feeHint?.let { FeeInfo(FeeHint.from(it.value), pricePolicyText) },
        firstDate = firstDate,
        lastDate = lastDate,
        venue = venue?.toDomainModel(),
        marketingLabels = marketingLabels?.map { it.toDomainModel() },
        events = events
            ?.filter {
                // Filtering before mapping keeps unknown and canceled events out before their
                // status is converted. Events that then fail date or status conversion are removed
                // by mapNotNull.
                it.eventState !in unavailableEventStatuses
            }
            ?.mapNotNull {
                it.toDomainModel(timezone)
            },
        containsNonTimeslotEvents = containsNonTimeslotEvents ?: false,
    )
}

fun TSV1TimeslotVenueDTO.toDomainModel(): TimeslotVenue = TimeslotVenue(
    venueId = venueId,
    venueName = venueName,
    venueCity = venueCity,
)

fun TSV1TimeslotMarketingLabelDTO.toDomainModel(): TimeslotMarketingLabel = TimeslotMarketingLabel(
    id = id,
    name = name,
    fontColor = fontColor,
    backgroundColor = backgroundColor,
)

/**
 * Returns null, dropping the event from the series, when its date cannot be resolved or
 * TimeslotEventStatus.from yields null. The return inside the argument list abandons the whole
 * object. A minPrice of 12500 becomes 12.5.
 */
fun TSV1TimeslotSeriesEventDTO.toDomainModel(timeZone: String?): TimeslotSeriesEvent? {
    return TimeslotSeriesEvent(
        id = id,
        date = dateTimeFromString(date, timeZone) ?: return null,
        minPrice = minPrice.toDouble() / 1000,
        currency = currency,
        eventStatus = TimeslotEventStatus.from(eventState.value) ?: return null,
    )
}

/**
 * The event's own time zone is passed to each timeslot mapper. With a null zone every timeslot
 * maps to null, so a present list ends up empty rather than null.
 */
fun TSV1TimeslotEventDTO.toDomainModel(): TimeslotEvent = TimeslotEvent(
    id = id,
    name = name,
    currencySymbol = currency,
    timezone = timezone,
    importantInfo = importantInfo,
    additionalInfo = additionalInfo,
    ticketInfoUrl = ticketInfoUrl,
    // Delivery infos without any content are dropped
    deliveryInfo = deliveryInfo
        ?.filter {
            // An entry survives when at least one of description, name, hint or iconUrl is
            // non-null.
            !(it.description == null && it.name == null && it.hint == null && it.iconUrl == null)
        }
        ?.map { it.toDomainModel() },
    legalText = legalText,
    commissionText = commissionText,
    commissionUrl = commissionLink,
    promoterText = promoterText,
    venueGroupId = venueGroupId,
    promotions = promotions?.map { it.toDomainModel() },
    selectedPromotion = selectedPromotion,
    promotionToken = promotionToken,
    comboDeals = combodeals?.map { it.toDomainModel() },
    flexDayTimeslots = flexDayTimeslots?.mapNotNull { it.toDomainModel(timezone) },
    timeslots = timeslots?.mapNotNull { it.toDomainModel(timezone) },
)

/**
 * A teaser flag that is null or true gives showTeaserBeforeActivation true; only an explicit false
 * turns it off.
 */
fun TSV1TimeslotPromotionDTO.toDomainModel(): TimeslotPromotion = TimeslotPromotion(
    id = id,
    title = title,
    closed = closed,
    showTeaserBeforeActivation = teaserShownBeforeActive != false,
    teaserImageUrl = teaserImage,
    teaserHeadline = teaserHeadline,
    teaserText = teaserText,
)

fun TSV1TimeslotComboDealDTO.toDomainModel(): TimeslotComboDeal = TimeslotComboDeal(
    id = id,
    sourceId = sourceId,
    targetId = targetId,
    sourceAmount = sourceAmount,
    targetAmount = targetAmount,
)

fun TSV1TimeslotDTO.toDomainModel(timeZone: String?): Timeslot? {
    val startTime = dateTimeFromString(startTime, timeZone)
    val endTime = dateTimeFromString(endTime, timeZone)
    // A timeslot needs both a start and an end, so a missing time or time zone drops it from its
    // event.
    if (startTime == null || endTime == null) {
        return null
    }

    return Timeslot(
        id = id,
        startTime = startTime,
        endTime = endTime,
        available = available,
        priceCategories = priceCategories
            ?.mapNotNull {
                // Categories without a default reduction map to null and are removed; a null list
                // becomes an empty one.
                it.toDomainModel()
            }
            .orEmpty(),
        name = name,
    )
}

fun TSV1TimeslotPriceCategoryDTO.toDomainModel(): TimeslotPriceCategory? {
    // The first reduction flagged as default becomes the default reduction; without one, the whole
    // price category is discarded.
    val defaultReduction = reductions.find { it.defaultReduction } ?: return null

    // Matching by id also removes any other entry that shares the default's id, so the default
    // appears only once.
    val otherReductions = reductions.filter { it.id != defaultReduction.id }
    // Labels are gathered from all reductions, the default included. For each id, the first label
    // seen in reduction order is kept, and an empty result becomes null.
    val firstAvailableMarketingLabels = reductions.flatMap { it.marketingLabels ?: emptyList() }
        .distinctBy { it.id }
        .map { it.toDomainModel() }
        .takeIf { it.isNotEmpty() }

    return TimeslotPriceCategory(
        id = id,
        name = name,
        marketingLabels = firstAvailableMarketingLabels,
        strikeThroughPrice = strikeThroughPrice?.let { it.toDouble() / 1000 },
        defaultReduction = defaultReduction.toDomainModel(),
        reductions = otherReductions.map { it.toDomainModel() },
    )
}

/**
 * A reduction counts as available only when maxTickets is above zero, so 0 gives false. Prices are
 * scaled as elsewhere: 4990 becomes 4.99, and null prices stay null.
 */
fun TSV1TimeslotReductionDTO.toDomainModel(): TimeslotReduction = TimeslotReduction(
    id = id,
    name = name,
    isAvailable = maxTickets > 0,
    minTickets = minTickets,
    maxTickets = maxTickets,
    groupBy = groupBy,
    price = price?.let { it.toDouble() / 1000 },
    crossedOutPrice = crossedOutPrice?.let { it.toDouble() / 1000 },
    marketingLabels = marketingLabels?.map { it.toDomainModel() },
)

// Parses an ISO instant and resolves it through the given time zone
fun dateTimeFromString(dtString: String?, tz: String?): Instant? {
    // A missing string or zone yields null, which the callers treat as an unusable date.
    if (dtString == null || tz == null) {
        return null
    }
    // TimeZone.of and Instant.parse throw on an unknown zone id or malformed text. Nothing here
    // catches that, so the exception reaches the caller instead of producing null.
    val timezone = TimeZone.of(tz)
    // The parsed instant is turned into wall-clock time in the zone and then back into an instant
    // through the same zone.
    return Instant.parse(dtString)
        .toLocalDateTime(timezone)
        .toInstant(timezone)
}

fun TSV1TimeslotDeliveryInfoDTO.toDomainModel(): TimeslotDeliveryInfo = TimeslotDeliveryInfo(
    iconUrl = iconUrl,
    name = name,
    description = description,
    hint = hint,
)

fun TimeslotTicket.toAPIModel(): TSV1TimeslotTicketDTO {
    return TSV1TimeslotTicketDTO(
        priceCategoryId = priceCategoryId,
        timeslotId = timeslotId,
        reductionId = reductionId,
        amount = amount,
        comboDealId = comboDealId,
    )
}

/**
 * Each ticket is mapped field for field. Without a promotion, both promotionId and promotionToken
 * are sent as null.
 */
fun TimeslotCartRequest.toAPIModel(): TSV1TimeslotShoppingcartRequestDTO {
    return TSV1TimeslotShoppingcartRequestDTO(
        eventId = eventId,
        tickets = tickets.map { it.toAPIModel() },
        promotionId = promotion?.id,
        promotionToken = promotion?.token,
    )
}
