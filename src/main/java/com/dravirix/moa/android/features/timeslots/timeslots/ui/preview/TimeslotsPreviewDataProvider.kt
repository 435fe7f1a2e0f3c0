/*
 * Supplies fixed sample models for the timeslot booking UI: price categories with reductions and
 * marketing labels, timeslots, event dates grouped by month, promotions, fee texts and a combo
 * deal hint. The larger builders call the smaller ones, so the price category state is built from
 * the ticket category list, the promotion list and promotion state from the selected promotion,
 * the timeslot list from the selected timeslot, and the month list from the selected event date.
 * Two private id constants link each "selected" item to an entry in its list. There is no mutable
 * state, and every call builds new objects. Event ids made with random UUIDs differ from one call
 * to the next.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.preview

import com.dravirix.moa.android.core.connect.common.of
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotMonthWithEventsUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotsEventAvailabilityUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotEventPromotionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotPromotionInfoUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotPriceCategoryUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotReductionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsPriceCategoryId
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotPriceCategorySimpleUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotUiModel
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHint
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeInfo
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinLocalDate

/**
 * A stateless singleton. Every public function is a pure factory that rebuilds its result from
 * literals on each call. Callers can change what they receive without affecting any other caller.
 * Because the object is internal, these fixtures can only be reached from the same module. The
 * only things the functions share are the two id constants and the two private timezone and
 * currency helpers. Changing one of those constants or helpers therefore changes every model that
 * uses it.
 */
internal object TimeslotsPreviewDataProvider {

    /**
     * This id links the standalone selected event date to entries in the month list. It is used by
     * provideDummySelectedEventDate, and it is used again for one more February entry and one
     * April entry in provideDummyAvailableMonths. A lookup by this id over all months finds three
     * matches. The first match in iteration order is the instance returned by
     * provideDummySelectedEventDate, which has a price of 1450.0. The other two have a price of
     * 1750.0.
     */
    private const val SELECTED_EVENT_DATE_ID = "selectedEventDateId"
    /**
     * This id marks the timeslot returned by provideSelectedTimeslot. That same timeslot is also
     * the first of the ten entries in provideDummyTimeslots, so a selection check by id matches
     * list index 0. The flex ticket list does not use this id, so no timeslot there counts as
     * selected when checked against it.
     */
    private const val SELECTED_TIMESLOTS_ID = "selectedTimeslotsId"

    /**
     * Calls provideDummyTicketCategories twice. As a result, the selected category is built
     * separately from the list rather than taken out of it. Both objects start from the same
     * literal values, whose id is "nonumy", so any check that the selection is in the list depends
     * on how these types compare values. The call to first() cannot throw here because the factory
     * always returns three entries. If that list is ever emptied, this builder will throw
     * NoSuchElementException.
     */
    @OptIn(ExperimentalTime::class)
    fun providePriceCategoryState(): PriceCategoryState = PriceCategoryState(
        selectedPriceCategory = provideDummyTicketCategories().first(),
        priceCategories = provideDummyTicketCategories(),
    )

    /**
     * Builds the shared TimeslotEvent with 19 positional arguments: two strings, a mix of nulls,
     * and four empty lists. Because the arguments have no names, they bind to the constructor
     * parameters purely by position. If the constructor's parameters are reordered, the values can
     * shift into different fields without a compile error whenever the types still line up. Adding
     * or removing a parameter breaks this call outright. Every optional field is null or empty, so
     * this event is the minimal case for any mapping that reads it.
     */
    fun provideKMPTimeslotEvent(): TimeslotEvent = TimeslotEvent(
        "civibus",
        "Elisa McKee",
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        emptyList(),
        emptyList(),
        emptyList(),
    )

    /**
     * Returns the one promotion that is eligible but lacks enough price categories.
     * provideDummyPromotions puts it first in its list, and provideDummyEventPromotionState uses
     * it as the selected promotion. The selected promotion and the list's first entry are
     * therefore separate objects that share the id "test_id_123". Editing this builder changes
     * both of those fixtures at once.
     */
    fun provideDummySelectedPromotion(): TimeslotEventPromotionUiModel = TimeslotEventPromotionUiModel(
        id = "test_id_123",
        name = "Special offer 123",
        isEligible = true,
        hasEnoughPriceCategories = false,
        promotionInfo = TimeslotPromotionInfoUiModel(
            label = "MyTeaser",
            text = "Teaser teaser teaser long teaser teaser teaser teaser",
            imageUrl = "https://asdasd.com",
        ),
    )
    /**
     * Returns three promotions. The first comes from provideDummySelectedPromotion and is the only
     * eligible one. The other two, with ids "test_id_456" and "test_id_789", are not eligible.
     * None of the three has enough price categories, and all three carry the same teaser content.
     * This list therefore tests how eligible and ineligible promotions look side by side, not how
     * different teasers look.
     */
    fun provideDummyPromotions(): List<TimeslotEventPromotionUiModel> = listOf(
        provideDummySelectedPromotion(),
        TimeslotEventPromotionUiModel(
            id = "test_id_456",
            name = "Special offer 456",
            isEligible = false,
            hasEnoughPriceCategories = false,
            promotionInfo = TimeslotPromotionInfoUiModel(
                label = "MyTeaser",
                text = "Teaser teaser teaser long teaser teaser teaser teaser",
                imageUrl = "https://asdasd.com",
            ),
        ),
        TimeslotEventPromotionUiModel(
            id = "test_id_789",
            name = "Special offer 789",
            isEligible = false,
            hasEnoughPriceCategories = false,
            promotionInfo = TimeslotPromotionInfoUiModel(
                label = "MyTeaser",
                text = "Teaser teaser teaser long teaser teaser teaser teaser",
                imageUrl = "https://asdasd.com",
            ),
        ),
    )

    /**
     * The timestamps come from the imported Instant.of helper, and the opt-in is needed because
     * kotlin.time.Instant is experimental. The timezone id is read from the machine's current
     * default zone when the call runs. It is not the fixed "UTC" used for event dates, so any time
     * text derived from this slot can differ between machines. The slot is bookable and gets the
     * three simple price categories.
     */
    @OptIn(ExperimentalTime::class)
    fun provideSelectedTimeslot(): TimeslotUiModel = TimeslotUiModel(
        id = SELECTED_TIMESLOTS_ID,
        startTime = Instant.of(2025, 1),
        endTime = Instant.of(2025, 11),
        title = "Early Evening Session with Extended Title",
        timezone = TimeZone.currentSystemDefault().id,
        isBookable = true,
        priceCategories = provideDummyTicketSimpleCategories(),
    )

    /**
     * Returns ten timeslots, starting with provideSelectedTimeslot. Seven are bookable and three
     * are not: "curabitur", "tristique" and "ornare". Short titles are mixed with long titles so
     * that truncation and line wrapping can be seen. Every slot gets its own freshly built copy of
     * the same three simple categories, and every slot uses the system default timezone. The list
     * is not sorted by start time, so any ordering a screen shows comes from the code that
     * consumes it.
     */
    @OptIn(ExperimentalTime::class)
    fun provideDummyTimeslots(): List<TimeslotUiModel> = listOf(
        provideSelectedTimeslot(),
        TimeslotUiModel(
            id = "libero",
            startTime = Instant.of(2025, 11),
            endTime = Instant.of(2025, 10),
            title = "Morning Slot",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = true,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
        TimeslotUiModel(
            id = "dictum",
            startTime = Instant.of(2025, 10),
            endTime = Instant.of(2025, 11),
            title = "Early Morning Session with Extended Title",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = true,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
        TimeslotUiModel(
            id = "curabitur",
            startTime = Instant.of(2025, 11),
            endTime = Instant.of(2025, 1),
            title = "Evening Slot",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = false,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
        TimeslotUiModel(
            id = "suscipit",
            startTime = Instant.of(2025, 1),
            endTime = Instant.of(2025, 11),
            title = "Special Late Night Concert Event at the Main Hall",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = true,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
        TimeslotUiModel(
            id = "vehicula",
            startTime = Instant.of(2025, 11),
            endTime = Instant.of(2025, 10),
            title = "Brunch Slot",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = true,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
        TimeslotUiModel(
            id = "tristique",
            startTime = Instant.of(2025, 10),
            endTime = Instant.of(2025, 11),
            title = "Lunch Break and Networking Opportunity for Attendees",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = false,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
        TimeslotUiModel(
            id = "convallis",
            startTime = Instant.of(2025, 11),
            endTime = Instant.of(2025, 1),
            title = "Dinner Slot",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = true,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
        TimeslotUiModel(
            id = "ornare",
            startTime = Instant.of(2025, 1),
            endTime = Instant.of(2025, 11),
            title = "Exclusive Weekend Workshop on Performance Arts and Culture",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = false,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
        TimeslotUiModel(
            id = "rhoncus",
            startTime = Instant.of(2025, 11),
            endTime = Instant.of(2025, 10),
            title = "Afternoon Slot",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = true,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
    )

    /**
     * Returns a separate pair of bookable slots with their own ids, neither of which is
     * SELECTED_TIMESLOTS_ID. Both take their start time from the same Instant.of arguments, and
     * only their end arguments differ. This makes the list a two-item case that is distinct from
     * provideDummyTimeslots. Like the other slots, both take the system default timezone and the
     * three simple categories.
     */
    @OptIn(ExperimentalTime::class)
    fun provideDummyFlexTicketTimeslots(): List<TimeslotUiModel> = listOf(
        TimeslotUiModel(
            id = "adjasd",
            startTime = Instant.of(2025, 1),
            endTime = Instant.of(2025, 1),
            title = "Afternoon Slot",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = true,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
        TimeslotUiModel(
            id = "ijoiasjdoias",
            startTime = Instant.of(2025, 1),
            endTime = Instant.of(2025, 12),
            title = "Dinner Slot",
            timezone = TimeZone.currentSystemDefault().id,
            isBookable = true,
            priceCategories = provideDummyTicketSimpleCategories(),
        ),
    )

    /**
     * Returns the zone id used by every event date in this object, both the selected one and all
     * the month entries. Because it is fixed, the event-date fixtures do not depend on the host's
     * zone. The timeslot fixtures differ: they read TimeZone.currentSystemDefault() instead.
     */
    private fun previewTimezone() = "UTC"
    /**
     * Returns a currency symbol rather than an ISO code. It is used as the currency for event
     * prices and for most reductions. Two reductions in the second price category bypass it and
     * pass plain words instead. Those two show what the UI does with a currency string that is not
     * a symbol.
     */
    private fun previewCurrencySymbol() = "€"

    /**
     * Converts a java.time.LocalDate into a kotlinx LocalDate with toKotlinLocalDate, then passes
     * it to the imported Instant.of helper. That turns a calendar day into the Instant that the
     * event model expects. The event uses SELECTED_EVENT_DATE_ID, the fixed "UTC" zone, a price of
     * 1450.0 and AVAILABLE. provideDummyAvailableMonths places this same builder's output first in
     * February.
     */
    @OptIn(ExperimentalTime::class)
    fun provideDummySelectedEventDate(): TimeslotSeriesEventUiModel = TimeslotSeriesEventUiModel(
        eventId = SELECTED_EVENT_DATE_ID,
        timezone = previewTimezone(),
        eventDate = Instant.of(LocalDate.of(2025, 2, 12).toKotlinLocalDate()),
        price = 1450.0,
        currency = previewCurrencySymbol(),
        availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
    )

    /**
     * Combines provideDummySelectedPromotion with an idle, error-free state: no error message, not
     * loading, and the multiple-promotions flag off. A consumer of this state sees exactly one
     * selected promotion, and that promotion is eligible. To see other states, pass changed values
     * through copy or build a new state rather than editing this builder, because other fixtures
     * share the selected promotion.
     */
    fun provideDummyEventPromotionState(): TimeslotEventPromotionState = TimeslotEventPromotionState(
        selectedPromotion = provideDummySelectedPromotion(),
        errorMessage = null,
        isMultiplePromotionsEnabled = false,
        isLoading = false,
    )

    /**
     * Returns four months: February with four events, April with three, May with four and June
     * with three, for fourteen events in all. There is no March entry, so the months are not
     * contiguous. Within February the events are not in day order, and SELECTED_EVENT_DATE_ID
     * appears twice on the same day, at 1450.0 and 1750.0. The same id also appears once in April.
     * The other ids come from UUID.randomUUID(), so two calls return lists that differ in those
     * ids and compare as unequal.
     */
    @OptIn(ExperimentalTime::class)
    fun provideDummyAvailableMonths(): List<TimeslotMonthWithEventsUiModel> = listOf(
        TimeslotMonthWithEventsUiModel(
            month = YearMonth.of(2025, 2),
            events = listOf(
                provideDummySelectedEventDate(),
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 2, 11).toKotlinLocalDate()),
                    price = 22450.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.UNAVAILABLE,
                ),
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 2, 16).toKotlinLocalDate()),
                    price = 22450.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
                TimeslotSeriesEventUiModel(
                    eventId = SELECTED_EVENT_DATE_ID,
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 2, 12).toKotlinLocalDate()),
                    price = 1750.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
            )
        ),
        TimeslotMonthWithEventsUiModel(
            month = YearMonth.of(2025, 4),
            events = listOf(
                TimeslotSeriesEventUiModel(
                    eventId = SELECTED_EVENT_DATE_ID,
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 4, 12).toKotlinLocalDate()),
                    price = 1750.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 4, 20).toKotlinLocalDate()),
                    price = 2450.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.UNAVAILABLE,
                ),
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 4, 25).toKotlinLocalDate()),
                    price = 3220.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
            )
        ),
        TimeslotMonthWithEventsUiModel(
            month = YearMonth.of(2025, 5),
            events = listOf(
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 5, 5).toKotlinLocalDate()),
                    price = 1890.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 5, 10).toKotlinLocalDate()),
                    price = 2580.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 5, 18).toKotlinLocalDate()),
                    price = 3150.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 5, 23).toKotlinLocalDate()),
                    price = 3975.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
            )
        ),
        TimeslotMonthWithEventsUiModel(
            month = YearMonth.of(2025, 6),
            events = listOf(
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 6, 1).toKotlinLocalDate()),
                    price = 2250.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 6, 8).toKotlinLocalDate()),
                    price = 3100.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
                TimeslotSeriesEventUiModel(
                    eventId = UUID.randomUUID().toString(),
                    timezone = previewTimezone(),
                    eventDate = Instant.of(LocalDate.of(2025, 6, 14).toKotlinLocalDate()),
                    price = 2650.0,
                    currency = previewCurrencySymbol(),
                    availability = TimeslotsEventAvailabilityUiModel.AVAILABLE,
                ),
            )
        ),
    )

    /**
     * Returns three categories. The first two share the id "asd" and are both bookable, while the
     * third, "efg", is not bookable. Any lookup or keyed list built on these ids will meet that
     * duplicate. The three timeslot builders call this function once per slot, so each slot holds
     * its own list object.
     */
    fun provideDummyTicketSimpleCategories(): List<TimeslotPriceCategorySimpleUiModel> = listOf(
        TimeslotPriceCategorySimpleUiModel(
            id = TimeslotsPriceCategoryId("asd"),
            isBookable = true,
        ),
        TimeslotPriceCategorySimpleUiModel(
            id = TimeslotsPriceCategoryId("asd"),
            isBookable = true,
        ),
        TimeslotPriceCategorySimpleUiModel(
            id = TimeslotsPriceCategoryId("efg"),
            isBookable = false,
        ),
    )


    /**
     * Returns three price categories that cover the main edge cases. "nonumy" is bookable and its
     * reduction has a 10 percent rate; it also has five reductions, and three of those share the
     * id "homero" and carry two, seven or seven labels. "invidunt" is not bookable, and both its
     * reductions have a null price reduction, while one also has a null name. "neque" has a max
     * ticket amount of 0, stock of 0.0, and isBaseProductForTimeslots set to false.
     * providePriceCategoryState selects "nonumy" through first().
     */
    @OptIn(ExperimentalTime::class)
    fun provideDummyTicketCategories(): List<TimeslotPriceCategoryUiModel> = listOf(
        TimeslotPriceCategoryUiModel(
            id = TimeslotsPriceCategoryId("nonumy"),
            name = "Maude Cannon",
            isBookable = true,
            reduction = TimeslotReductionUiModel(
                id = "repudiandae",
                name = "repudiandae",
                isBookable = true,
                isForStaffOnly = true,
                isBaseProductForTimeslots = true,
                percentageReductionRate = 10,
                priceReduction = 33.50,
                priceWithReductionCurrency = previewCurrencySymbol(),
                stockInformation = null,
                classifications = listOf(
                    TimeslotMarketingLabelUiModel(
                        id = "blandit",
                        text = "15% Family days",
                        textColor = "#282E63",
                        backgroundColor = "#FABB00",
                    ),
                    TimeslotMarketingLabelUiModel(
                        id = "asdasd",
                        text = "Special offer",
                        textColor = "#FFFFFF",
                        backgroundColor = "#31832C",
                    ),
                ),
                comboDealHint = provideComboDealHint(),
            ),
            reductions = listOf(
                TimeslotReductionUiModel(
                    id = "dictas",
                    name = "option",
                    isBookable = false,
                    isForStaffOnly = true,
                    isBaseProductForTimeslots = true,
                    percentageReductionRate = 0,
                    priceReduction = 60.65,
                    priceWithReductionCurrency = previewCurrencySymbol(),
                    stockInformation = null,
                    classifications = emptyList(),
                    comboDealHint = provideComboDealHint(),

                    ),
                TimeslotReductionUiModel(
                    id = "mew",
                    name = "Very very long name at least two lines",
                    isBookable = false,
                    isForStaffOnly = true,
                    isBaseProductForTimeslots = true,
                    percentageReductionRate = 0,
                    priceReduction = 60.65,
                    priceWithReductionCurrency = previewCurrencySymbol(),
                    stockInformation = null,
                    classifications = emptyList(),
                    comboDealHint = null,

                    ),
                TimeslotReductionUiModel(
                    id = "homero",
                    name = "tacimates",
                    isBookable = true,
                    isForStaffOnly = true,
                    isBaseProductForTimeslots = true,
                    percentageReductionRate = 0,
                    priceReduction = 74.53,
                    priceWithReductionCurrency = previewCurrencySymbol(),
                    stockInformation = null,
                    classifications = listOf(
                        TimeslotMarketingLabelUiModel(
                            id = "blandit",
                            text = "15% Family days",
                            textColor = "#282E63",
                            backgroundColor = "#FABB00",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "asdasd",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                    ),
                    comboDealHint = provideComboDealHint(),

                    ),
                TimeslotReductionUiModel(
                    id = "homero",
                    name = "tacimates",
                    isBookable = true,
                    isForStaffOnly = true,
                    isBaseProductForTimeslots = true,
                    percentageReductionRate = 0,
                    priceReduction = 74.53,
                    priceWithReductionCurrency = previewCurrencySymbol(),
                    stockInformation = null,
                    classifications = listOf(
                        TimeslotMarketingLabelUiModel(
                            id = "blandit",
                            text = "15% Family days",
                            textColor = "#282E63",
                            backgroundColor = "#FABB00",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "asd123",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "1",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "3",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "5",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "6",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "8",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                    ),
                    comboDealHint = provideComboDealHint(),

                    ),
                TimeslotReductionUiModel(
                    id = "homero",
                    name = "many marketing labels " +
                            "with a very ver long name that will probably need a linebreak",
                    isBookable = true,
                    isForStaffOnly = true,
                    isBaseProductForTimeslots = true,
                    percentageReductionRate = 0,
                    priceReduction = 74.53,
                    priceWithReductionCurrency = previewCurrencySymbol(),
                    stockInformation = null,
                    classifications = listOf(
                        TimeslotMarketingLabelUiModel(
                            id = "blandit",
                            text = "15% Family days",
                            textColor = "#282E63",
                            backgroundColor = "#FABB00",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "asd123",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "1",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "3",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "5",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "6",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                        TimeslotMarketingLabelUiModel(
                            id = "8",
                            text = "Special offer",
                            textColor = "#FFFFFF",
                            backgroundColor = "#31832C",
                        ),
                    ),
                    comboDealHint = provideComboDealHint(),

                    ),
            ),

            classifications = listOf(
                TimeslotMarketingLabelUiModel(
                    id = "blandit",
                    text = "15% Family days",
                    textColor = "#282E63",
                    backgroundColor = "#FABB00",
                ),
                TimeslotMarketingLabelUiModel(
                    id = "asdasd",
                    text = "Special offer",
                    textColor = "#FFFFFF",
                    backgroundColor = "#31832C",
                ),
            ),

            maxTicketAmount = 10,

            stockInformation = 125.5,

            descriptionText = null,
            isBaseProductForTimeslots = true,
        ),

        TimeslotPriceCategoryUiModel(
            id = TimeslotsPriceCategoryId("invidunt"),
            name = "Donnell Wilson",
            isBookable = false,
            classifications = emptyList(),
            reduction = TimeslotReductionUiModel(
                id = "intellegebat",
                name = "My unavailable category",
                isBookable = false,
                isForStaffOnly = true,
                isBaseProductForTimeslots = true,
                percentageReductionRate = 0,
                priceReduction = null,
                priceWithReductionCurrency = "vitae",
                stockInformation = null,
                classifications = emptyList(),
                comboDealHint = null,
            ),
            reductions = listOf(
                TimeslotReductionUiModel(
                    id = "posidonium",
                    name = null,
                    isBookable = false,
                    isForStaffOnly = true,
                    isBaseProductForTimeslots = true,
                    percentageReductionRate = 0,
                    priceReduction = null,
                    priceWithReductionCurrency = "vim",
                    stockInformation = null,
                    classifications = emptyList(),
                    comboDealHint = provideComboDealHint(),
                )
            ),

            maxTicketAmount = 123,

            stockInformation = 1000.0,

            descriptionText = null,
            isBaseProductForTimeslots = true,
        ),

        TimeslotPriceCategoryUiModel(
            id = TimeslotsPriceCategoryId("neque"),
            name = "Carmella Morin",
            isBookable = true,
            classifications = listOf(
                TimeslotMarketingLabelUiModel(
                    id = "blandit",
                    text = "15% Family days",
                    textColor = "#282E63",
                    backgroundColor = "#FABB00",
                ),
                TimeslotMarketingLabelUiModel(
                    id = "asdasd",
                    text = "Special offer",
                    textColor = "#FFFFFF",
                    backgroundColor = "#31832C",
                ),
            ),
            reduction = TimeslotReductionUiModel(
                id = "aperiri",
                name = "quo",
                isBookable = true,
                isForStaffOnly = true,
                isBaseProductForTimeslots = true,
                percentageReductionRate = 0,
                priceReduction = 72.47,
                priceWithReductionCurrency = previewCurrencySymbol(),
                stockInformation = null,
                classifications = emptyList(),
                comboDealHint = null,
            ),
            reductions = listOf(
                TimeslotReductionUiModel(
                    id = "vocibus",
                    name = "vocibus",
                    isBookable = true,
                    isForStaffOnly = true,
                    isBaseProductForTimeslots = true,
                    percentageReductionRate = 0,
                    priceReduction = 58.27,
                    priceWithReductionCurrency = previewCurrencySymbol(),
                    stockInformation = null,
                    classifications = emptyList(),
                    comboDealHint = provideComboDealHint(),

                    ),
                TimeslotReductionUiModel(
                    id = "convenire",
                    name = "habemus",
                    isBookable = true,
                    isForStaffOnly = true,
                    isBaseProductForTimeslots = true,
                    percentageReductionRate = 0,
                    priceReduction = 67.19,
                    priceWithReductionCurrency = previewCurrencySymbol(),
                    stockInformation = null,
                    classifications = emptyList(),
                    comboDealHint = null,
                ),
                TimeslotReductionUiModel(
                    id = "debet",
                    name = "eu",
                    isBookable = true,
                    isForStaffOnly = true,
                    isBaseProductForTimeslots = true,
                    percentageReductionRate = 0,
                    priceReduction = 25.61,
                    priceWithReductionCurrency = previewCurrencySymbol(),
                    stockInformation = null,
                    classifications = emptyList(),
                    comboDealHint = provideComboDealHint(),

                    ),
            ),

            maxTicketAmount = 0,

            stockInformation = 0.0,

            descriptionText = null,
            isBaseProductForTimeslots = false,
        ),
    )


    /**
     * Returns a single-line fee text that embeds HTML anchor tags with inline onclick handlers.
     * The text is markup, so a consumer must render or strip the HTML rather than show it as plain
     * text. trimIndent only removes the shared indentation and the blank first and last lines. The
     * anchor content itself is kept as is.
     */
    fun provideDummyCommissionText(): String = """
        Ticket prices include applicable VAT and additionally <a href="https://staging.ticketshop.example//en/component/ticketfee/?affiliate=IPM&evid=6499177" target="INFO" onclick="window.open('https://staging.ticketshop.example//en/component/ticketfee/?affiliate=IPM&evid=6499177','Info','toolbar=no,location=no,directories=no,status=no,menubar=no,scrollbars=yes,resizable=no').focus(); return false;" title="Fees"> a booking fee of max. 1,00</a> plus <a href="https://staging.ticketshop.example//en/component/content/?affiliate=IPM&staticContent=TICKET_SERVICE_AND_DELIVERY" target="INFO" onclick="window.open('https://staging.ticketshop.example//en/component/content/?affiliate=IPM&staticContent=TICKET_SERVICE_AND_DELIVERY','Info','toolbar=no,location=no,directories=no,status=no,menubar=no,scrollbars=yes,resizable=no').focus(); return false;" title="Fees">service & shipping costs</a>.
    """.trimIndent()

    /**
     * Returns German multi-line text that uses empty lines as paragraph breaks. trimIndent strips
     * the common indentation so that the lines start flush. The blank lines inside the text are
     * kept, so it exercises how a text view handles line and paragraph breaks. Special characters
     * such as umlauts are included, so it also tests rendering of those characters.
     */
    fun provideDummyAdditionalInfo(): String = """
        Im gewählten Zeitfenster erhält der Besucher Zugang zur Ausstellung. Es können kurze Wartezeiten entstehen.
        
        Öffnungszeiten:
        Mo-Mi.: 10 - 19 Uhr
        Do - Fr.: 10 - 20 Uhr / 10.05.: 09 bis 21 Uhr
        Sa.: 09 - 21 Uhr
        So: 09 - 19 Uhr
        
        Offizielle Feiertage in Bayern: 09 - 21 Uhr
        Pfingstferien: 09 - 21 Uhr / Wochenende unverändert
        Sommerferien: 10 - 21 Uhr / Wochenende unverändert
        
        GESCHLOSSEN AM 20.07.2024
    """.trimIndent()

    /**
     * Provides dummy FeeInfo data for testing/preview purposes.
     */
    fun provideDummyFeeInfo(): FeeInfo = FeeInfo(
        hint = FeeHint.COMMISSION,
        legalInfo = """ 
            Ticket prices include applicable VAT and additionally <a href="https://staging.ticketshop.example//en/component/ticketfee/?affiliate=IPM&evid=6499177" target="INFO" 
            onclick="window.open('https://staging.ticketshop.example//en/component/ticketfee/?affiliate=IPM&evid=6499177','Info',
            'toolbar=no,location=no,directories=no,status=no,menubar=no,scrollbars=yes,resizable=no').focus(); return false;" title="Fees"> a booking fee of max. 1,00</a> 
            plus <a href="https://staging.ticketshop.example//en/component/content/?affiliate=IPM&staticContent=TICKET_SERVICE_AND_DELIVERY" target="INFO" 
            onclick="window.open('https://staging.ticketshop.example//en/component/content/?affiliate=IPM&staticContent=TICKET_SERVICE_AND_DELIVERY','Info',
            'toolbar=no,location=no,directories=no,status=no,menubar=no,scrollbars=yes,resizable=no').focus(); return false;" title="Fees">service & shipping costs</a>.
        """.trimIndent(),
    )

    /**
     * Returns a hint with a single parameter item. Many reductions in provideDummyTicketCategories
     * call this function, so each of them gets a separate instance with equal values. Reductions
     * that pass null instead provide the case with no hint. This lets a screen show reductions
     * with and without a hint next to each other.
     */
    fun provideComboDealHint(): ComboDealHint = ComboDealHint(
        parameters = listOf(
            ComboDealHintParametersItem(
                count = 5711,
                name = "Erich Gomez",
                id = 2412,
                variantName = "Jeanne Stein",
            )
        ),
    )
}
