/*
 * Serves live-event data from LiveEventRepository: future and past event lists, a next-event
 * value, single events, a time-based lifecycle state and share payloads. The list flows pass the
 * repository's event flow and this service into wrapper flows, while the next-event flow wraps the
 * future-event flow. The service also exposes internal helpers alongside them: foldGroup buckets
 * events by local month, isInFutureRange tests an instant against now, and a comparator orders
 * events by start date. Lifecycle state is recomputed from the clock whenever the event changes or
 * a ticker fires. Share data joins the stored event with a link template from
 * RemoteConfigRepository and returns NotExecutable when any piece is missing.
 */
package com.dravirix.moa.wallet.domain.liveevent

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.utils.simpleMessageFormat
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.NativeShareData
import com.dravirix.moa.wallet.api.liveevent.models.NextEventInfo
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

class LiveEventServiceImpl(
    private val liveEventRepository: LiveEventRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    internal val clock: Clock,
    private val defaultDispatcher: CoroutineDispatcher,
) : LiveEventService {
    private val logger = Logger.withTag(LiveEventServiceImpl::class.simpleName ?: "")

    /**
     * Built on watchFutureEvents rather than on the repository directly, so it can only reflect
     * events that flow emits.
     */
    override fun watchNextEventInfo(): Flow<NextEventInfo?> =
        LiveEventServiceImplWatchNextEventInfoInlinedMapClosure(watchFutureEvents(), this)

    override fun watchFutureEvents(): Flow<List<LiveEventGroup>> =
        LiveEventServiceImplWatchFutureEventsInlinedMapClosure(liveEventRepository.watchAllLiveEvents(), this)

    override fun watchPastEvents(): Flow<List<LiveEventGroup>> =
        LiveEventServiceImplWatchPastEventsInlinedMapClosure(liveEventRepository.watchAllLiveEvents(), this)

    override fun watchLiveEvent(tdlEventId: String): Flow<LiveEvent?> =
        liveEventRepository.watchLiveEvent(tdlEventId)

    override suspend fun getLiveEvent(tdlEventId: String): LiveEvent? =
        liveEventRepository.getLiveEvent(tdlEventId)

    /**
     * combine emits only after both sources have emitted once, then again on every event change or
     * tick. The tick value is ignored and only forces the status to be recomputed against a newer
     * clock.now(). flowOn moves the repository read, the ticker and the status computation onto
     * defaultDispatcher.
     */
    override fun watchLiveEventLifecycleState(tdlEventId: String): Flow<LiveEventLifecycleState?> = liveEventRepository
        .watchLiveEvent(tdlEventId)
        .combine(liveEventLifecycleObservationFlow()) { liveEvent, _ ->
            liveEvent?.getEventStatus()
        }
        .flowOn(defaultDispatcher)

    /**
     * Returns NotExecutable when the event is absent, when it lacks webEventId or name, or when no
     * universal link can be built; otherwise it builds the payload.
     */
    override suspend fun getCalendarShareData(tdlEventId: String): OptionalServiceResult<CalendarShareData> {
        val event: LiveEvent? = liveEventRepository.getLiveEvent(tdlEventId)
        val webEventId: String? = event?.webEventId
        val eventName: String? = event?.name

        if (webEventId == null || eventName == null) {
            return OptionalServiceResult.Error(GeneralError.NotExecutable())
        }

        val universalLink: String = getUniversalLink(webEventId)
            ?: return OptionalServiceResult.Error(GeneralError.NotExecutable())

        // Venue name and city are joined with ", " after nulls are dropped. A name "Arena" with a
        // null city gives "Arena", and an event with no venue gives an empty string.
        val location = listOf(
            event.venue?.name,
            event.venue?.city
        ).filterNotNull().joinToString(", ")

        return OptionalServiceResult.Success(
            CalendarShareData(
                name = eventName,
                location = location,
                universalLink = universalLink,
                startDate = event.startDate,
                endDate = event.endDate
            )
        )
    }

    /**
     * Runs the same checks as getCalendarShareData but returns only the name and the link.
     */
    override suspend fun getNativeShareData(tdlEventId: String): OptionalServiceResult<NativeShareData> {
        val event: LiveEvent? = liveEventRepository.getLiveEvent(tdlEventId)
        val webEventId: String? = event?.webEventId
        val eventName: String? = event?.name

        if (webEventId == null || eventName == null) {
            return OptionalServiceResult.Error(GeneralError.NotExecutable())
        }

        val universalLink: String = getUniversalLink(webEventId)
            ?: return OptionalServiceResult.Error(GeneralError.NotExecutable())

        return OptionalServiceResult.Success(
            NativeShareData(
                name = eventName,
                universalLink = universalLink
            )
        )
    }

    /**
     * Null when the remote config or its universalLinkEvent template is missing; otherwise the
     * template and webEventId are passed to simpleMessageFormat.
     */
    private suspend fun getUniversalLink(webEventId: String): String? =
        remoteConfigRepository.getRemoteConfig()
            ?.universalLinkEvent
            ?.let { simpleMessageFormat(it, webEventId) }

    // Ticks to make combined flows re-evaluate the lifecycle state
    private fun liveEventLifecycleObservationFlow(): Flow<Unit> =
        channelFlow(LiveEventServiceImplLiveEventLifecycleObservationFlowClosure())

    /**
     * Null if either date is missing. With a start of 20:00 and an end of 22:00, the window runs
     * from 18:30 to 00:00, so 18:00 gives NOT_STARTED, 19:00 gives STARTED and 00:30 gives
     * FINISHED. inWholeSeconds truncates toward zero, so being less than one second before either
     * boundary already counts as reaching it.
     */
    private fun LiveEvent.getEventStatus(): LiveEventLifecycleState? {
        val fromNowDurationToEventStartDurationInSeconds = durationDiffFromNowToEventStart()
            ?.inWholeSeconds ?: return null
        val fromNowDurationToEventEndsDurationInSeconds = durationDiffFromNowToEventEnds()
            ?.inWholeSeconds ?: return null

        return when {
            fromNowDurationToEventStartDurationInSeconds < 0 -> LiveEventLifecycleState.NOT_STARTED
            fromNowDurationToEventStartDurationInSeconds >= 0 &&
                fromNowDurationToEventEndsDurationInSeconds < 0 -> LiveEventLifecycleState.STARTED

            else -> LiveEventLifecycleState.FINISHED
        }
    }

    /**
     * Positive once now has passed startDate minus 90 minutes, so STARTED begins before the actual
     * start.
     */
    private fun LiveEvent.durationDiffFromNowToEventStart(): Duration? {
        val now = clock.now()
        val eventStartsPlusBufferPeriod = startDate
            ?.minus(BEFORE_EVENT_STATUS_UPDATE_PERIOD_IN_MINUTES.toDuration(DurationUnit.MINUTES)) ?: return null
        return now - eventStartsPlusBufferPeriod
    }

    /**
     * Positive once now has passed endDate plus 120 minutes, so the event stays STARTED after it
     * ends.
     */
    private fun LiveEvent.durationDiffFromNowToEventEnds(): Duration? {
        val now = clock.now()
        val eventEndsPlusBufferPeriod = endDate
            ?.plus(AFTER_EVENT_STATUS_UPDATE_PERIOD_IN_MINUTES.toDuration(DurationUnit.MINUTES)) ?: return null
        return now - eventEndsPlusBufferPeriod
    }

    /**
     * mutableMapOf keeps insertion order, so groups appear in the order their key is first seen.
     * The caller's sorting of the list therefore decides both the group order and the order within
     * each group.
     */
    internal fun List<LiveEvent>.foldGroup(): List<LiveEventGroup> {
        val groups = mutableMapOf<String, MutableList<LiveEvent>>()

        forEach { event ->
            val startDate = event.startDate
            val timeZone = event.timeZone

            val monthYear = when {
                // Events with no start date or time zone, or with showEventDate false, share the
                // "other" bucket.
                startDate == null || !event.showEventDate || timeZone == null -> "other"
                else -> {
                    val localDateTime = startDate.toLocalDateTime(timeZone)
                    // Month.name is the uppercase enum name, so a key looks like "MARCH 2025" and
                    // cannot collide with "other".
                    val month = localDateTime.month.name
                    val year = localDateTime.year.toString()
                    "$month $year"
                }
            }

            groups.getOrPut(monthYear) { mutableListOf() }.add(event)
        }

        // Every group holds at least one event, so first() always finds one. groupingDate is the
        // first event's start date, or null for "other", and eventTimeZone may be null in that
        // group.
        return groups.map { (monthYear, events) ->
            LiveEventGroup(
                identifier = monthYear,
                groupingDate = monthYear.takeIf { monthYear != "other" }?.let { events.first().startDate },
                eventTimeZone = events.first().timeZone,
                events = events,
            )
        }
    }

    /**
     * The boundary is simply the current instant read from clock.
     */
    private fun endOfFutureRange(): Instant =
        clock.now()

    // An event still counts as upcoming until ADDITIONAL_END_HOURS after its end
    internal fun Instant.isInFutureRange(): Boolean {
        val start = endOfFutureRange()
        // For example, an end at 22:00 plus the buffer gives 04:00 the next day, which is still >=
        // a now of 03:00. The receiver therefore stays in range up to and including 04:00.
        val eventEndPlusBuffer = plus(ADDITIONAL_END_HOURS, DateTimeUnit.HOUR)

        return eventEndPlusBuffer >= start
    }

    /**
     * Events with no start date are placed last. Equal dates compare as 0, so a stable sort keeps
     * them in their input order.
     */
    internal val futureComparator = Comparator<LiveEvent> { a, b ->
        val aStartDate = a.startDate
        val bStartDate = b.startDate
        // Case 1: both with valid date → ascending
        when {
            aStartDate == null && bStartDate == null -> 0
            aStartDate == null -> 1 // a goes to end of list
            bStartDate == null -> -1 // b goes to end of list
            aStartDate == bStartDate -> 0
            aStartDate > bStartDate -> 1
            else -> -1
        }
    }

    /**
     * Uses the same null handling as futureComparator but sorts descending, with the newest start
     * first.
     */
    private val mixedComparator = Comparator<LiveEvent> { a, b ->
        val aStartDate = a.startDate
        val bStartDate = b.startDate
        when {
            aStartDate == null && bStartDate == null -> 0
            aStartDate == null -> 1
            bStartDate == null -> -1
            aStartDate == bStartDate -> 0
            aStartDate > bStartDate -> -1
            else -> 1
        }
    }

    /**
     * ADDITIONAL_END_HOURS feeds isInFutureRange. The two status periods set how far the lifecycle
     * window reaches before the start and after the end.
     */
    companion object {
        const val ADDITIONAL_END_HOURS = 6
        private const val UPDATE_INTERVAL_MINUTES = 1L
        private const val BEFORE_EVENT_STATUS_UPDATE_PERIOD_IN_MINUTES = 90L
        private const val AFTER_EVENT_STATUS_UPDATE_PERIOD_IN_MINUTES = 120L
        private const val MIN_NEXT_EVENT_DAYS = 0
    }
}
