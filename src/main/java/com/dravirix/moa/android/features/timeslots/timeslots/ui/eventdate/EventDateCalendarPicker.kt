/*
 * Renders a month-by-month event date picker: a row of month chips above a swipeable pager whose
 * pages are six-week day grids, with each day cell styled by the availability of the event on that
 * date. One piece of shared state, the current month, is seeded from the selected event's month
 * and is then written by chip taps and by the pager settling on a page. Each change of that month
 * finds its index and runs two concurrent blocks, one given the pager state and one the chip row
 * state, and then marks the initial scroll as done. Dates are compared as local dates in each
 * event's own time zone, and tapping an available day that is not selected hands its event to the
 * caller.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate

import android.os.LocaleList
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.touchlab.kermit.Logger

import com.dravirix.moa.android.core.connect.common.toJavaLocalDate
import com.dravirix.moa.android.core.connect.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.connect.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.ui.composables.aspectratio.aspectRatioReference
import com.dravirix.moa.android.core.ui.formatting.currency.rememberCurrencyFormatter
import com.dravirix.moa.android.core.ui.formatting.date.rememberDateFormatter
import com.dravirix.moa.android.core.ui.locale.rememberLocaleProvider
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotMonthWithEventsUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotsEventAvailabilityUiModel
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.localColors
import com.dravirix.moa.android.features.timeslots.ui.theme.localShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.localSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.localTypographies

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime

private const val ArtificialScrollImitationDelay: Long = 100

/**
 * Width and height parts of the cell aspect ratio, passed together to aspectRatioReference for
 * weekday labels, day cells and blank cells, so every cell in a row has the same 40:48 shape and
 * is taller than it is wide.
 */
private const val CalendarCellAspectRatioWidth: Float = 40f
private const val CalendarCellAspectRatioHeight: Float = 48f
/**
 * Columns per grid row; used both to build the weekday header and to split the 42-cell day list
 * into six rows.
 */
private const val AmountOfDaysPerWeek: Int = 7

/**
 * Value that indexOfFirst returns when no element matches; scrollToSelectedMonth does nothing in
 * that case.
 */
private const val ItemNotFound: Int = -1

/**
 * Entry point of the picker. It takes the months to show in display order, the selected event and
 * a series id; the id only keys the saved initialScrollDone flag, so switching series starts the
 * initial scroll again. eventSeriesTimeZone goes only to the month chips, while day matching uses
 * each event's own timeZone. Selection is not stored here: onEventSelected must feed the new event
 * back in as selectedEventDate before the grid can highlight it.
 */
@Suppress("LongMethod")
@Composable
fun EventDateCalendarPicker(
    modifier: Modifier = Modifier,
    eventSeriesId: String,
    eventSeriesTimeZone: String?,
    selectedEventDate: TimeslotSeriesEventUiModel?,
    onEventSelected: (TimeslotSeriesEventUiModel) -> Unit,
    timeslotMonthWithEventUiModels: List<TimeslotMonthWithEventsUiModel>,
    showPrices: Boolean,
) {
    // Runs each time this body recomposes, so the full month list is logged again on every
    // recomposition.
    Logger.withTag("EventDateCalendarPicker").i { "Available Events: $timeslotMonthWithEventUiModels" }

    // Current month shared by the chip row, the pager and the scroll effect, rebuilt whenever the
    // list or the selected event changes. The event's instant becomes a local date-time in the
    // event's zone and is matched by YearMonth; for example, 23:30 UTC on the last day of February
    // is already 1 March at UTC+1, so the March entry is chosen. A failure is logged, and a
    // failure or a missing month falls back to the first entry; an empty list gives null.
    var month: TimeslotMonthWithEventsUiModel? by remember(timeslotMonthWithEventUiModels, selectedEventDate) {
        mutableStateOf(
            selectedEventDate?.let {
                // TimeZone.of throws for an unknown zone id, so a bad id falls back to the first
                // month instead of breaking composition.
                runCatching {
                    val kotlinInstant = it.date
                    val kotlinLocalDateTime = kotlinInstant.toLocalDateTime(TimeZone.of(it.timeZone))
                    val yearMonth = YearMonth.of(kotlinLocalDateTime.year, kotlinLocalDateTime.month.number)
                    timeslotMonthWithEventUiModels.find { timeslotsMonthWithEvents ->
                        timeslotsMonthWithEvents.yearMonth == yearMonth
                    }
                }.onFailure {
                    Logger.withTag("EventDateCalendarPicker").e(it) {
                        ""
                    }
                }.getOrNull()
            } ?: timeslotMonthWithEventUiModels.firstOrNull(),
        )
    }

    // Page count is read through a lambda, so the pager follows the current list size; page index
    // equals list index throughout.
    val monthCalendarPagerState = rememberPagerState(pageCount = { timeslotMonthWithEventUiModels.size })
    val monthCalendarIndicatorState = rememberLazyListState()
    // Saved across recreation and reset to false when eventSeriesId changes; false means the
    // positioning effect below has not yet run for this series.
    var initialScrollDone by rememberSaveable(eventSeriesId) { mutableStateOf(false) }

    // Restarts when the page changes or a swipe starts or ends. Only an idle pager writes month,
    // and before the first positioning only when month is null, so the pager's default page 0
    // cannot replace the month taken from the selected event. Example: the selected event is in
    // the third month, so month is index 2 while the pager is still on page 0; month is left alone
    // until initialScrollDone is true.
    LaunchedEffect(monthCalendarPagerState.currentPage, monthCalendarPagerState.isScrollInProgress) {
        if (!monthCalendarPagerState.isScrollInProgress && (initialScrollDone || (month == null))) {
            // A page index outside the list gives null rather than throwing.
            month = timeslotMonthWithEventUiModels.getOrNull(monthCalendarPagerState.currentPage)
        }
    }

    // Keyed on the YearMonth rather than the model, so a new model for the same month does not run
    // the blocks again. Chip taps and settled swipes both end up here, which keeps the pager and
    // the chip row driven by the same index.
    LaunchedEffect(month?.yearMonth) {
        month?.let {
            val selectedMonthYear = it.yearMonth
            scrollToSelectedMonth(
                timeslotMonthWithEventUiModels,
                monthCalendarPagerState,
                monthCalendarIndicatorState,
                initialScrollDone,
            ) { mnth ->
                mnth.yearMonth == selectedMonthYear
            }
            // Set once scrollToSelectedMonth returns, whether or not the month was found; from
            // then on the pager effect above may write month.
            initialScrollDone = true
        }
    }

    Column(
        modifier = modifier,
    ) {
        // A chip tap only looks the month up by YearMonth and stores it; the effect keyed on month
        // then does the positioning. Passing monthCalendarIndicatorState lets that effect reach
        // this row.
        MonthSelector(
            month = month?.yearMonth,
            onMonthSelect = { nextMonth ->
                month = timeslotMonthWithEventUiModels.find { it.yearMonth == nextMonth }
            },
            availableYearMonths = timeslotMonthWithEventUiModels.map { it.yearMonth },
            eventSeriesTimeZone = eventSeriesTimeZone,
            lazyRowState = monthCalendarIndicatorState,
        )

        Spacer(
            modifier = Modifier.height(localSpacing.current.s16),
        )

        // Pages are keyed by YearMonth, so a page keeps its remembered state when months are
        // inserted or removed around it.
        HorizontalPager(
            state = monthCalendarPagerState,
            modifier = Modifier.fillMaxWidth(),
            key = { index -> timeslotMonthWithEventUiModels[index].yearMonth },
        ) { index ->
            timeslotMonthWithEventUiModels.getOrNull(index).let { monthWithEvents ->
                if (monthWithEvents != null) {
                    // Selected event's calendar date in its own time zone, recomputed only when
                    // that zone or instant changes. Every page derives it, but only the page whose
                    // grid contains the date shows a highlight. A zone that fails to parse yields
                    // null, and then no day is highlighted.
                    val date = remember(selectedEventDate?.timeZone, selectedEventDate?.date) {
                        derivedStateOf {
                            selectedEventDate?.date?.let { kotlinInstant ->
                                val kotlinLocalDateTime = runCatching {
                                    kotlinInstant.toLocalDateTime(TimeZone.of(selectedEventDate.timeZone))
                                }.getOrNull() ?: return@let null
                                LocalDate.of(
                                    kotlinLocalDateTime.year,
                                    kotlinLocalDateTime.month.number,
                                    kotlinLocalDateTime.dayOfMonth,
                                )
                            }
                        }
                    }
                    // The grid's month comes from the page index, not from month, so neighbouring
                    // pages show their own month while a swipe is in progress.
                    CalendarMonthGrid(
                        monthWithEventUiModel = monthWithEvents,
                        selectedDate = date.value,
                        onDateSelected = onEventSelected,
                        showPricesInCell = showPrices,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Finds the index of the first month matching predicate and does nothing if none matches.
 * Otherwise it starts two async blocks inside supervisorScope, one built with the pager state and
 * one with the chip row state, each also given initialScrollDone and the index. awaitAll suspends
 * until both blocks finish, so the caller continues only after both.
 */
private suspend fun scrollToSelectedMonth(
    availableYearMonths: List<TimeslotMonthWithEventsUiModel>,
    monthCalendarPagerState: PagerState,
    monthCalendarIndicatorState: LazyListState,
    initialScrollDone: Boolean,
    predicate: (TimeslotMonthWithEventsUiModel) -> Boolean,
) {
    availableYearMonths.indexOfFirst(predicate)
        .takeIf { indexOfEventAvailableMonth -> indexOfEventAvailableMonth != ItemNotFound }
        ?.let { monthIndex ->
            supervisorScope {
                listOf(
                    async(
                        block = EventDateCalendarPickerEventDateCalendarPickerScrollToSelectedMonthClosure2x1(
                            initialScrollDone,
                            monthCalendarPagerState,
                            monthIndex,
                        ),
                    ),
                    async(
                        block = EventDateCalendarPickerEventDateCalendarPickerScrollToSelectedMonthClosure2x2(
                            initialScrollDone,
                            monthCalendarIndicatorState,
                            monthIndex,
                        ),
                    ),
                ).awaitAll()
            }
        }
}

/**
 * Horizontal row of month chips for availableYearMonths. Items have no key, so they are identified
 * by position. The content type comes from
 * EventDateCalendarPickerMonthSelectorLambdaInlinedItemsDefaultClosure0x0x3, and each item is
 * drawn by EventDateCalendarPickerMonthSelectorLambdaInlinedItemsDefaultClosure0x0x4, which
 * receives the list, the selected month, onMonthSelect and the time zone. The default lazyRowState
 * applies only when none is passed; the picker passes its own.
 */
@Composable
private fun MonthSelector(
    month: YearMonth?,
    onMonthSelect: (YearMonth) -> Unit,
    availableYearMonths: List<YearMonth>,
    eventSeriesTimeZone: String?,
    modifier: Modifier = Modifier,
    lazyRowState: LazyListState = rememberLazyListState(),
) {
    LazyRow(
        modifier = modifier,
        state = lazyRowState,
        contentPadding = PaddingValues(
            horizontal = localSpacing.current.s16,
        ),
        horizontalArrangement = Arrangement.spacedBy(localSpacing.current.s8, Alignment.Start),
    ) {
        items(
            count = availableYearMonths.size,
            key = null,
            contentType = EventDateCalendarPickerMonthSelectorLambdaInlinedItemsDefaultClosure0x0x3(
                EventDateCalendarPickerMonthSelectorLambdaInlinedItemsDefaultClosure0x0x1,
                availableYearMonths,
            ),
            itemContent = { index ->
                EventDateCalendarPickerMonthSelectorLambdaInlinedItemsDefaultClosure0x0x4(
                    availableYearMonths,
                    month,
                    onMonthSelect,
                    eventSeriesTimeZone,
                ).invoke(this, index)
            },
        )
    }
}

/**
 * Month chip whose colours animate between the accent pair when selected and the neutral pair
 * otherwise. A tap on the chip that is already selected is ignored, so onClick fires only for a
 * change. The label is formatted with eventSeriesTimeZone; if the formatter returns null, the card
 * shows no text.
 */
@Composable
internal fun MonthItem(
    month: YearMonth,
    isSelected: Boolean,
    onClick: () -> Unit,
    eventSeriesTimeZone: String?,
    modifier: Modifier = Modifier,
    dateFormatter: AndroidDateFormatter = rememberDateFormatter(),
) {
    val backgroundColor = animateColorAsState(
        targetValue = if (isSelected) {
            localColors.current.background.accent.themeDefault
        } else {
            localColors.current.background.container.alternateListingDefault
        },
    )
    val contentColor = animateColorAsState(
        targetValue = if (isSelected) {
            localColors.current.content.accent.themeDefaultLight
        } else {
            localColors.current.content.accent.neutralDefault
        },
    )
    val shape = localShapes.current.two
    val colors = CardDefaults.cardColors(
        containerColor = backgroundColor.value,
        contentColor = contentColor.value,
    )
    val elevation = CardDefaults.cardElevation(
        defaultElevation = localSpacing.current.s4,
        pressedElevation = localSpacing.current.s2,
    )

    Card(
        onClick = { if (!isSelected) onClick() },
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
    ) {
        // Keyed on month only, so a change of time zone or formatter does not refresh a label that
        // is already cached.
        val monthLabel = remember(month) {
            dateFormatter.formatMonthYear(month, eventSeriesTimeZone)
        }
        monthLabel?.let {
            DravirixText(
                style = localTypographies.current.label.small,
                text = it,
                modifier = Modifier.padding(all = localSpacing.current.s12),
            )
        }
    }
}

/**
 * Draws one month as a weekday header plus six rows of seven cells. A null model or a null
 * yearMonth draws nothing. Week layout follows the UI locale: WeekFields supplies the first day of
 * the week and the locale-relative weekday number used to place day 1.
 */
@Suppress("LongParameterList")
@Composable
private fun CalendarMonthGrid(
    monthWithEventUiModel: TimeslotMonthWithEventsUiModel?,
    selectedDate: LocalDate?,
    onDateSelected: (TimeslotSeriesEventUiModel) -> Unit,
    showPricesInCell: Boolean,
    modifier: Modifier = Modifier,
) {
    monthWithEventUiModel ?: return

    val month = monthWithEventUiModel.yearMonth ?: return

    val locale = rememberLocaleProvider().uiLocale
    val weekFields = remember(locale) { WeekFields.of(locale) }
    val firstDayOfWeek = weekFields.firstDayOfWeek

    // Seven short weekday names starting at the locale's first day. Any week yields the same
    // names, so anchoring on today's week does not change the result.
    val weekDayLabels = remember(locale, firstDayOfWeek) {
        // "EEE" gives abbreviated weekday names, e.g. "Mon"
        val formatter = DateTimeFormatter.ofPattern("EEE", locale)
        val startOfWeek = LocalDate.now().with(firstDayOfWeek)
        (0 until AmountOfDaysPerWeek).map { offset ->
            startOfWeek.plusDays(offset.toLong()).format(formatter)
        }
    }

    val first = month.atDay(1)
    // Blank cells before day 1 are the locale-relative weekday number minus one. Example: a month
    // starting on a Wednesday has number 3 when Monday comes first, giving 2 blanks, and number 4
    // when Sunday comes first, giving 3 blanks.
    val leadingDays = ((first.get(weekFields.dayOfWeek()) - 1).coerceAtLeast(0))
    val lastDayNumber = month.lengthOfMonth()
    // The fullest case, 6 leading blanks plus 31 days, fills 37 cells, so the trailing padding is
    // never negative and the list always holds exactly 42 entries. Every month's grid therefore
    // has the same height.
    val totalVisibleCells = 42

    // Null marks a blank cell; the non-null entries are the month's days in order.
    val daysMonth = buildList<LocalDate?> {
        repeat(leadingDays) { add(null) }
        for (day in 1..lastDayNumber) add(month.atDay(day))
        repeat((totalVisibleCells - leadingDays - lastDayNumber).coerceAtLeast(0)) { add(null) }
    }

    Column(
        modifier = modifier.padding(horizontal = localSpacing.current.s16),
        verticalArrangement = Arrangement.spacedBy(localSpacing.current.s8),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            weekDayLabels.forEach { label ->
                WeekDayLabel(
                    text = label,
                    modifier = Modifier.weight(1f).aspectRatioReference(
                        ratioWidth = CalendarCellAspectRatioWidth,
                        ratioHeight = CalendarCellAspectRatioHeight,
                    ),
                )
            }
        }

        // Forty-two entries in chunks of seven give six weeks, each drawn as one row of equally
        // weighted cells.
        val weeks = daysMonth.chunked(AmountOfDaysPerWeek)
        weeks.forEach { week ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                week.forEach { date ->
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        if (date != null) {
                            // Compares toJavaLocalDate with each event's own timeZone against the
                            // cell's date; if several events fall on the same date, the first in
                            // availableEvents wins.
                            val eventForDate = monthWithEventUiModel.availableEvents.find { event ->
                                event.date.toJavaLocalDate(event.timeZone) == date
                            }
                            val isSelected = (date == selectedDate)
                            // Days without a matching event are styled as NO_EVENT.
                            val state = eventForDate?.availability ?: TimeslotsEventAvailabilityUiModel.NO_EVENT

                            // Taps on days without an event, or on the selected day, are dropped;
                            // only a different event reaches onDateSelected.
                            DayCell(
                                date = date,
                                showPricesInCell = showPricesInCell,
                                isSelected = isSelected,
                                availability = state,
                                event = eventForDate,
                                onClick = {
                                    if (eventForDate != null && !isSelected) {
                                        onDateSelected(eventForDate)
                                    }
                                },
                            )
                        } else {
                            // Blank cells use the same padding and aspect ratio as DayCell's size
                            // modifier, so row heights match.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(localSpacing.current.s2).aspectRatioReference(
                                        ratioWidth = CalendarCellAspectRatioWidth,
                                        ratioHeight = CalendarCellAspectRatioHeight,
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Weekday header cell; the caller's modifier gives it the day cell's weight and aspect ratio, so
 * labels line up with the columns below.
 */
@Composable
private fun WeekDayLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        DravirixText(
            style = localTypographies.current.labelCondensed.xSmall,
            text = text,
            color = localColors.current.content.accent.themeHighlight,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * One day of the grid. cellContent draws the day number over a strip of fixed height for the
 * price; the strip is always laid out, so the number sits in the same place with or without a
 * price. AVAILABLE draws an elevated card with animated selected colours and an optional price,
 * UNAVAILABLE an outlined card, and any other value a plain box; only the AVAILABLE branch is
 * clickable or shows a price.
 */
@Composable
private fun DayCell(
    date: LocalDate,
    isSelected: Boolean,
    availability: TimeslotsEventAvailabilityUiModel,
    event: TimeslotSeriesEventUiModel?,
    showPricesInCell: Boolean,
    onClick: () -> Unit,
    currencyFormatter: AndroidCurrencyFormatter = rememberCurrencyFormatter(),
) {
    val cellContent: @Composable (Boolean) -> Unit = { showPrice ->
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                DravirixText(
                    style = localTypographies.current.labelCondensed.medium,
                    text = date.dayOfMonth.toString(),
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(
                modifier = Modifier.height(localSpacing.current.s2),
            )
            Box(
                modifier = Modifier.fillMaxWidth().height(localSpacing.current.s16),
                contentAlignment = Alignment.Center,
            ) {
                // A price needs both the showPrice flag and a non-null minPrice; the formatted
                // text is cached per price and currency symbol.
                if (showPrice && event?.minPrice != null) {
                    val formattedMinPrice = remember(event.minPrice, event.currencySymbol) {
                        currencyFormatter.currencyLongOrShort(event.minPrice, event.currencySymbol)
                    }
                    DravirixText(
                        style = localTypographies.current.labelCondensed.xxSmall,
                        text = formattedMinPrice,
                        modifier = Modifier.padding(horizontal = localSpacing.current.s2),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Clip,
                    )
                }
            }
        }
    }

    // Shared by all three branches, so every cell has the same size whatever its availability.
    val sizeModifier = Modifier
        .fillMaxWidth()
        .padding(localSpacing.current.s2).aspectRatioReference(
            ratioWidth = CalendarCellAspectRatioWidth,
            ratioHeight = CalendarCellAspectRatioHeight,
        )

    when (availability) {
        TimeslotsEventAvailabilityUiModel.AVAILABLE -> {
            val backgroundColor = animateColorAsState(
                targetValue = if (isSelected) {
                    localColors.current.background.accent.themeDefault
                } else {
                    localColors.current.background.container.alternateListingDefault
                },
            )
            val contentColor = animateColorAsState(
                targetValue = if (isSelected) {
                    localColors.current.content.accent.themeDefaultLight
                } else {
                    localColors.current.content.accent.neutralDefault
                },
            )

            val shape = localShapes.current.two
            val colors = CardDefaults.cardColors(
                containerColor = backgroundColor.value,
                contentColor = contentColor.value,
            )
            val elevation = CardDefaults.cardElevation(
                defaultElevation = localSpacing.current.s4,
                pressedElevation = localSpacing.current.s2,
            )
            // Unlike MonthItem, this card forwards taps even when selected; the onClick built in
            // CalendarMonthGrid drops those.
            Card(
                onClick = { onClick() },
                modifier = sizeModifier,
                shape = shape,
                colors = colors,
                elevation = elevation,
            ) {
                cellContent(showPricesInCell)
            }
        }
        TimeslotsEventAvailabilityUiModel.UNAVAILABLE -> {
            val strokeWidth = localSpacing.current.s1
            val strokeColor = localColors.current.border.accent.neutralSoft
            OutlinedCard(
                modifier = sizeModifier,
                shape = localShapes.current.two,
                colors = CardDefaults.outlinedCardColors(
                    containerColor = localColors.current.background.page.alternate,
                    contentColor = localColors.current.content.accent.neutralDefault,
                ),
                border = BorderStroke(
                    width = strokeWidth,
                    color = strokeColor,
                ),
            ) {
                cellContent(false)
            }
        }
        else -> {
            Box(
                modifier = sizeModifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // A plain Box sets no content colour, so the neutral colour is provided here for
                // the day number.
                CompositionLocalProvider(
                    LocalContentColor provides localColors.current.content.accent.neutralDefault,
                ) {
                    cellContent(false)
                }
            }
        }
    }
}

/**
 * Renders the picker on two device specs with a German locale and an empty month list; with no
 * months the pager has zero pages and month stays null.
 */
@Preview(device = Devices.PIXEL_5, name = "Pixel 5 (1080×2340)")
@Preview(device = "spec:width=1280dp,height=720dp,dpi=240", name = "1280×720 hdpi")
@Composable
private fun Preview_Calendar() {
    val locale = Locale.GERMANY
    DravirixAppDesignTheme {
        Surface(color = localColors.current.background.page.alternate) {
            val config = LocalConfiguration.current
            config.setLocales(LocaleList(locale))
            CompositionLocalProvider(LocalConfiguration provides config) {
                EventDateCalendarPicker(
                    eventSeriesId = "preview",
                    eventSeriesTimeZone = null,
                    selectedEventDate = null,
                    onEventSelected = {},
                    timeslotMonthWithEventUiModels = emptyList(),
                    showPrices = true,
                )
            }
        }
    }
}

/**
 * German locale preview with the same empty data.
 */
@Preview(showBackground = true, name = "German Locale")
@Composable
private fun Preview_Calendar_GermanLocale() {
    val locale = Locale.GERMANY
    DravirixAppDesignTheme {
        Surface(color = localColors.current.background.page.alternate) {
            val config = LocalConfiguration.current
            config.setLocales(LocaleList(locale))
            CompositionLocalProvider(LocalConfiguration provides config) {
                EventDateCalendarPicker(
                    eventSeriesId = "preview",
                    eventSeriesTimeZone = null,
                    selectedEventDate = null,
                    onEventSelected = {},
                    timeslotMonthWithEventUiModels = emptyList(),
                    showPrices = true,
                )
            }
        }
    }
}

/**
 * US locale preview with the same empty data; with no months no grid is drawn, so locale-dependent
 * weekday labels do not appear.
 */
@Preview(showBackground = true, name = "US Locale")
@Composable
private fun Preview_Calendar_USLocale() {
    val locale = Locale.US
    DravirixAppDesignTheme {
        Surface(color = localColors.current.background.page.alternate) {
            val config = LocalConfiguration.current
            config.setLocales(LocaleList(locale))
            CompositionLocalProvider(LocalConfiguration provides config) {
                EventDateCalendarPicker(
                    eventSeriesId = "preview",
                    eventSeriesTimeZone = null,
                    selectedEventDate = null,
                    onEventSelected = {},
                    timeslotMonthWithEventUiModels = emptyList(),
                    showPrices = true,
                )
            }
        }
    }
}
