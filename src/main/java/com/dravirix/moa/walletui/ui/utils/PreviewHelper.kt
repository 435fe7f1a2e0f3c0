/*
 * Builds fixed sample domain objects for rendering the wallet UI with known data: tickets, passes,
 * order tickets, live events, venues, artist and catalog details, message-hub messages and
 * personalization form fields. The object holds no state. Every member is a function or a getter
 * that constructs new values on each call. Many builders reuse others: the ticket builders pull in
 * getTicketPrintData, providePass, provideOrderTicket or getPersonalizationData, and the three
 * ticket-info builders share getTicketStatusInfo. Boolean parameters null out single optional
 * fields so the sparse variants can be shown. Only getMessageDeltaPeriod reads the system clock
 * and zone, so message samples can differ between runs.
 */
package com.dravirix.moa.walletui.ui.utils

import com.event.moa.whitelabel.domain.util.CustomDateFormatterImpl
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNewsType
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesArtist
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueAdress
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueGeoLocation
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueInfoItem
import com.dravirix.moa.wallet.api.liveevent.models.event.Artist
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import com.dravirix.moa.wallet.api.liveevent.models.event.Venue
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.messagehub.MessageDeltaPeriod
import com.dravirix.moa.wallet.api.order.models.OrderETicketsUrls
import com.dravirix.moa.wallet.api.order.models.OrderTicket
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.order.models.ResaleStatus
import com.dravirix.moa.wallet.api.pass.models.Gender
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintAuxiliaryData
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintColors
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormField
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.PersonalizationField
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.EventDateInfo
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveEventInfo
import com.dravirix.moa.whitelabel.api.util.TimeAgoCategory

import java.util.Locale

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * A Kotlin object without backing fields. Each property is a computed getter, so two reads or
 * calls never return the same instance and no call affects another.
 */
object PreviewHelper {
    /**
     * Feeds the fully populated default print data into SeatingInfo.fromPrintData. Every
     * seat-related field and the auxiliary entry are present, and how they are mapped is decided
     * by fromPrintData.
     */
    fun getSeatingInfo() = SeatingInfo.fromPrintData(getTicketPrintData())

    /**
     * A custom getter rather than a stored value, so a new Locale is built on every read.
     */
    val appLocale: Locale
        get() = Locale("en-GB")

    /**
     * Built anew on each read. The second constructor argument is left null, and the date info
     * takes a parsed UTC instant, the flag true and TimeZone.UTC as its zone.
     */
    val ticketReceiveEventInfo: TicketReceiveEventInfo
        get() =
            TicketReceiveEventInfo(
                "MyEvent",
                null,
                EventDateInfo(
                    Instant.parse("2023-08-19T15:26:00Z"),
                    true,
                    TimeZone.UTC
                ),
                "Cooles Stadion"
            )

    /**
     * The title and both labels are text resource keys, while the two values are plain strings
     * given directly.
     */
    fun getPersonalisationInfo() = TicketInfoWrapper(
        TextResourceEnum.ticket_personalisationinfo_title,
        listOf(
            TicketInfoElement(TextResourceEnum.ticket_personalisationinfo_firstname, "Otto"),
            TicketInfoElement(TextResourceEnum.ticket_personalisationinfo_lastname, "Nachname")
        )
    )

    /**
     * The second element passes textRes and highlightState by name instead of a plain value,
     * giving the variant whose shown value is itself a resource key marked with the RED highlight.
     */
    fun getOrderInfo(): TicketInfoWrapper = TicketInfoWrapper(
        TextResourceEnum.ticket_orderinfo_headline,
        listOf(
            TicketInfoElement(
                TextResourceEnum.ticket_orderinfo_date,
                "2025-03-11"
            ),
            TicketInfoElement(
                TextResourceEnum.ticket_orderinfo_state,
                textRes = TextResourceEnum.ticket_orderinfo_state_3,
                highlightState = InfoHighlightEnum.RED
            )
        )
    )

    /**
     * Setting hasGeoLocation to false sets geoLocation to null, for the venue variant without
     * coordinates. The default supplies one fixed coordinate pair, and all other fields are the
     * same in both cases.
     */
    fun getVenueDetailModel(hasGeoLocation: Boolean = true) = VenueDetailModel(
        venueId = "_venue_id_",
        venueName = "Volksparkstadion",
        venueImg = "ImageDummey.jpg",
        parking = VenueInfoItem(
            image = "https://host.domain.de/", text = "Parking"
        ),
        barrierFree = VenueInfoItem(
            image = "https://host.domain.de/",
            text = "Barrier Free",
        ),
        transport = VenueInfoItem("https://host.domain.de/", "Transport"),
        address = VenueAdress(
            street1 = "Street", city = "City", zip = "123456"
        ),
        geoLocation = if (hasGeoLocation) VenueGeoLocation(50.3, 8.0) else null
    )

    /**
     * Only the two event id fields are set. Any further constructor parameters take their declared
     * defaults.
     */
    fun getCatalogDetailModel() = CatalogDetailModel(
        webEventId = "_web_event_id",
        tdlEventId = "_tdl_event_id_"
    )

    /**
     * The flag chooses between two fixed action layouts that share the same status info from
     * getTicketStatusInfo. Both branches have two primary actions and one secondary action.
     */
    fun getTicketInfoExtended(isEticket: Boolean = false) = if (isEticket) {
        // E-ticket layout: the two share actions are primary and showing the e-ticket is the only
        // secondary action.
        TicketInfoExtended(
            statusInfo = getTicketStatusInfo(),
            primaryActions = listOf(
                ActionInfo(
                    action = TicketCTA.Basic.CALENDAR_SHARE,
                    label = TextResourceEnum.cta_calendarshare_long,
                ),
                ActionInfo(
                    action = TicketCTA.Basic.EVENT_SHARE,
                    label = TextResourceEnum.cta_eventshare_long,
                ),
            ),
            secondaryActions = listOf(
                ActionInfo(
                    action = TicketCTA.Basic.SHOW_E_TICKET,
                    label = TextResourceEnum.cta_show_eticket_long,
                )
            )
        )
    } else {
        // Non-e-ticket layout. Its primary actions are the same transfer and re-personalization
        // pair that getTicketActionInfoList returns, with TransferStart in ActiveWindow state and
        // a null argument.
        TicketInfoExtended(
            statusInfo = getTicketStatusInfo(),
            primaryActions = listOf(
                ActionInfo(
                    action = TicketCTA.Transfer.TransferStart(
                        TicketCTA.Transfer.TransferStart.State.ActiveWindow(null)
                    ),
                    label = TextResourceEnum.info_pass_assigned_transfer_action_long,
                ),
                ActionInfo(
                    action = TicketCTA.Basic.RE_PERSONALIZATION,
                    label = TextResourceEnum.info_pass_reperso_action
                ),
            ),
            secondaryActions = listOf(
                ActionInfo(
                    action = TicketCTA.Basic.CALENDAR_SHARE,
                    label = TextResourceEnum.cta_eventshare_long,
                )
            )
        )
    }

    /**
     * Shared by getTicketInfoExtended in both branches, getTicketInfoMedium and
     * getTicketInfoBasic, so every ticket-info variant shows the same status key, hint key and
     * personalization text.
     */
    fun getTicketStatusInfo() = TicketStatusInfo(
        status = TextResourceEnum.ticket_orderinfo_state,
        hint = TextResourceEnum.info_pass_cancellable_hint,
        personalizationsInfo = "Hans Peter"
    )

    /**
     * A bare list holding the same two actions that the non-e-ticket branch of
     * getTicketInfoExtended uses as its primary actions, in the same order.
     */
    fun getTicketActionInfoList() = listOf(
        ActionInfo(
            action = TicketCTA.Transfer.TransferStart(TicketCTA.Transfer.TransferStart.State.ActiveWindow(null)),
            label = TextResourceEnum.info_pass_assigned_transfer_action_long
        ),
        ActionInfo(
            action = TicketCTA.Basic.RE_PERSONALIZATION,
            label = TextResourceEnum.info_pass_reperso_action
        )
    )

    /**
     * Three actions: the two from getTicketActionInfoList plus a FAN_SALE action. That is one more
     * than the list builder and two more than getTicketInfoBasic.
     */
    fun getTicketInfoMedium() = TicketInfoMedium(
        statusInfo = getTicketStatusInfo(),
        actions = listOf(
            ActionInfo(
                action = TicketCTA.Transfer.TransferStart(TicketCTA.Transfer.TransferStart.State.ActiveWindow(null)),
                label = TextResourceEnum.info_pass_assigned_transfer_action_long
            ),
            ActionInfo(
                action = TicketCTA.Basic.RE_PERSONALIZATION,
                label = TextResourceEnum.info_pass_reperso_action
            ),
            ActionInfo(
                action = TicketCTA.Basic.FAN_SALE,
                label = TextResourceEnum.info_ticket_on_resale_action_long
            )
        )
    )

    /**
     * Carries a single actionInfo instead of a list, holding the same ActiveWindow transfer action
     * that heads the other builders' action lists.
     */
    fun getTicketInfoBasic() = TicketInfoBasic(
        statusInfo = getTicketStatusInfo(),
        actionInfo = ActionInfo(
            action = TicketCTA.Transfer.TransferStart(TicketCTA.Transfer.TransferStart.State.ActiveWindow(null)),
            label = TextResourceEnum.info_pass_assigned_transfer_action_long
        )
    )

    /**
     * Has two news items of different ArtistNewsType values and two tracks that differ only in
     * trackName, so list and track sections each get more than one row.
     */
    fun getArtistDetailModel() = ArtistDetailModel(
        artistId = "finibus",
        name = "Dorian Benson",
        artistImg = "https://staging.shop.example/obj/media/DE-shop/teaser/222x222/2018/pink-tickets-2018.jpg",
        news = listOf(
            ArtistNews(newsId = "newsId_1", type = ArtistNewsType.CLASSIC, title = "News Title 1"),
            ArtistNews(newsId = "newsId_2", type = ArtistNewsType.MAG2, title = "News Title 2")
        ),
        iTunesArtist = ITunesArtist(
            iTunesId = "iTunesId_1",
            iTunesName = "iTunesName 1",
            artistViewUrl = "artistViewUrl_1",
            tracks = listOf(
                ITunesTrack(
                    previewUrl = "previewUrl",
                    trackName = "trackName_1",
                    collectionName = "collectionName",
                    artworkUrl = "artworkUrl",
                    collectionViewUrl = "collectionViewUrl",
                    trackId = "trackId"
                ),
                ITunesTrack(
                    previewUrl = "previewUrl",
                    trackName = "trackName_2",
                    collectionName = "collectionName",
                    artworkUrl = "artworkUrl",
                    collectionViewUrl = "collectionViewUrl",
                    trackId = "trackId"
                )
            )
        )
    )

    /**
     * Returns the messages in insertion order: ids "1" to "4", with only the first marked important.
     */
    fun getMessageHubMessages(): List<Message> {
        // Message 1 uses a fixed news_recently period, while messages 2 to 4 compute theirs from
        // the publish instant through getMessageDeltaPeriod. Only the first message's period
        // therefore stays the same no matter when the code runs.
        val messages = mutableListOf<Message>()

        // Parsed as a zone-less LocalDateTime and then pinned to UTC, so the resulting instant
        // does not depend on the device time zone.
        val validFromDate1 = LocalDateTime.parse("2023-11-21T06:24:38").toInstant(TimeZone.UTC)
        messages.add(
            Message(
                id = "1",
                headline = "Important headline hier der angezeigt wird mal länger",
                description = "Et mollitia neque quas provident. Illum est culpa. Fugit molestiae ea quia. In et deleniti iusto doloribus qui occaecati.",
                deltaPeriod = MessageDeltaPeriod(
                    textResourceEnum = TextResourceEnum.news_recently,
                    args = null
                ),
                publishedDate = validFromDate1,
                validUntilDate = LocalDateTime.parse("2026-11-20T06:24:38").toInstant(TimeZone.UTC),
                isImportant = true
            )
        )

        // The validity end matches message 1, so both stay valid for roughly three years after the
        // first publish instant.
        val validFromDate2 = LocalDateTime.parse("2023-11-22T07:24:38").toInstant(TimeZone.UTC)
        messages.add(
            Message(
                id = "2",
                headline = "headline 2 hier der angezeigt wird mal länger",
                description = "Et mollitia neque quas provident. Illum est culpa. Fugit molestiae ea quia. In et deleniti iusto doloribus qui occaecati.",
                deltaPeriod = getMessageDeltaPeriod(validFromDate2),
                publishedDate = validFromDate2,
                validUntilDate = LocalDateTime.parse("2026-11-20T06:24:38").toInstant(TimeZone.UTC),
                isImportant = false
            )
        )
        // The validity window ends 14 days and one hour after publication, far shorter than for
        // messages 1 and 2.
        val validFromDate3 = LocalDateTime.parse("2023-12-06T07:24:38").toInstant(TimeZone.UTC)
        messages.add(
            Message(
                id = "3",
                headline = "headline 3 hier der angezeigt wird mal länger",
                description = "Et mollitia neque quas provident. Illum est culpa. Fugit molestiae ea quia. In et deleniti iusto doloribus qui occaecati.",
                deltaPeriod = getMessageDeltaPeriod(validFromDate3),
                publishedDate = validFromDate3,
                validUntilDate = LocalDateTime.parse("2023-12-20T08:24:38").toInstant(TimeZone.UTC),
                isImportant = false
            )
        )

        // The validity window is only two hours long, the shortest of the four.
        val validFromDate4 = LocalDateTime.parse("2025-09-18T07:24:38").toInstant(TimeZone.UTC)
        messages.add(
            Message(
                id = "4",
                headline = "headline 4 hier der angezeigt wird mal länger",
                description = "Et mollitia neque quas provident. Illum est culpa. Fugit molestiae ea quia. In et deleniti iusto doloribus qui occaecati.",
                deltaPeriod = getMessageDeltaPeriod(validFromDate4),
                publishedDate = validFromDate4,
                validUntilDate = LocalDateTime.parse("2025-09-18T09:24:38").toInstant(TimeZone.UTC),
                isImportant = false
            )
        )

        // The MutableList is returned as List, so callers get only read access through this type.
        return messages
    }

    /**
     * Takes the text key from the category that CustomDateFormatterImpl computes for the system
     * zone, and fills the argument from this function's own whole-hour or whole-day count. If
     * anything in the block throws, runCatching makes the function return a period with both
     * fields null instead of propagating the error.
     */
    fun getMessageDeltaPeriod(publishedDate: Instant) =
        runCatching {
            val now = Clock.System.now()
            // Positive for past instants and negative for future ones. absoluteValue below makes
            // both give the same counts, so a publish time three hours ahead still yields hours =
            // 3.
            val duration = now - publishedDate
            // inWholeDays truncates. For 50 hours and 20 minutes elapsed, days is 2 and hours is
            // 50. Only one of the two is used, depending on the branch.
            val days = duration.absoluteValue.inWholeDays
            val hours = duration.absoluteValue.inWholeHours
            // A new formatter is created on every call, and nothing is cached between calls.
            val dateFormatter = CustomDateFormatterImpl()
            // The category is computed with the device zone id, while the counts above are plain
            // durations that no zone affects.
            val timeZoneId = TimeZone.currentSystemDefault().id
            when (dateFormatter.calculateTimeAgoCategory(publishedDate, timeZoneId)) {
                // A null category gets the same result as RECENTLY: the recently key with no
                // argument.
                TimeAgoCategory.RECENTLY, null -> MessageDeltaPeriod(
                    textResourceEnum = TextResourceEnum.news_recently,
                    args = null
                )

                // The argument is the truncated hour count as text. For example, 5 hours 40
                // minutes elapsed gives "5".
                TimeAgoCategory.HOURS_AGO -> MessageDeltaPeriod(
                    textResourceEnum = TextResourceEnum.news_hours_ago,
                    args = listOf(hours.toString())
                )

                // The argument is the truncated day count as text. For example, 2 days 23 hours
                // elapsed gives "2".
                TimeAgoCategory.DAYS_AGO -> MessageDeltaPeriod(
                    textResourceEnum = TextResourceEnum.news_days_ago,
                    args = listOf(days.toString())
                )
            }
        }.getOrDefault(
            MessageDeltaPeriod(textResourceEnum = null, args = null)
        )

    /**
     * Wraps getPreviewDummyEvent in one group. The group's instant comes from the parameter read
     * as UTC, while the header string is fixed and passed as given.
     */
    fun getOverviewLiveEventGroup(dateTimeToParse: String = "2024-03-01T17:00:00"): List<LiveEventGroup> {

        // The parameter must be ISO local date-time text without an offset. LocalDateTime.parse
        // throws on anything else, and nothing here catches it.
        val liveEvent =
            LocalDateTime.parse(dateTimeToParse)
                .toInstant(TimeZone.UTC)

        // Always a one-element list holding one group with one event. The event's own start and
        // end dates do not depend on dateTimeToParse.
        return listOf(
            LiveEventGroup(
                "January 2026",
                liveEvent,
                TimeZone.UTC,
                listOf(getPreviewDummyEvent())
            )
        )
    }

    /**
     * A standalone venue with an image URL. It is separate from the venues built inside the two
     * event builders, which use other ids and names.
     */
    fun getVenue() =
        Venue(
            id = "_venue_id_",
            name = "Volksparkstadion",
            city = "Hamburg",
            imageUrl = "https://www.shop.example/obj/media/DE-shop/teaser/venue/222x222/2018/sap-arena-tickets-2019.jpg"
        )

    /**
     * isVenueImage controls the venue image and isDefaultImage controls defaultImageUrl. The
     * defaults give a venue image and no fallback image, while (false, true) gives only the
     * fallback. The event runs three hours within one UTC day.
     */
    fun getPreviewDummyEvent(
        isVenueImage: Boolean = true,
        isDefaultImage: Boolean = false
    ) = LiveEvent(
        name = "TestEvent",
        tdlEventId = "4711",
        webEventId = "d4711",
        startDate = LocalDateTime.parse("2027-09-05T17:00:00")
            .toInstant(TimeZone.UTC),
        endDate = LocalDateTime.parse("2027-09-05T20:00:00")
            .toInstant(TimeZone.UTC),
        timeZone = TimeZone.UTC,
        artist = Artist(
            id = "42",
            name = "Pink",
            imageUrl = "https://www.shop.example/obj/media/DE-shop/galery/222x222/p/pink-tickets-2022-02.jpg"
        ),
        venue = Venue(
            id = "4711",
            name = "MOA Schaltzentrale",
            city = "Bad Homburg",
            imageUrl = if (isVenueImage) "https://www.shop.example/obj/media/DE-shop/teaser/venue/222x222/2018/sap-arena-tickets-2019.jpg" else null
        ),
        defaultImageUrl = if (isDefaultImage) "https://staging.shop.example/obj/media/DE-shop/teaser/222x222/2009/voelkerball-tickets.jpg" else null
    )

    /**
     * A multi-day event spanning three days and three hours from start to end, with a null artist
     * and defaultImageUrl always set. The venue image is off by default, the reverse of
     * getPreviewDummyEvent.
     */
    fun getPreviewEventWithRange(
        isVenueImage: Boolean = false
    ) = LiveEvent(
        name = "TestEvent",
        tdlEventId = "4711",
        webEventId = "d4711",
        startDate = LocalDateTime.parse("2027-09-05T17:00:00")
            .toInstant(TimeZone.UTC),
        endDate = LocalDateTime.parse("2027-09-08T20:00:00")
            .toInstant(TimeZone.UTC),
        timeZone = TimeZone.UTC,
        artist = null,
        venue = Venue(
            id = "4711",
            name = "MOA Schaltzentrale",
            city = "Bad Homburg",
            imageUrl = if (isVenueImage) "https://www.shop.example/obj/media/DE-shop/teaser/venue/222x222/2018/sap-arena-tickets-2019.jpg" else null
        ),
        defaultImageUrl = "https://staging.shop.example/obj/media/DE-shop/teaser/222x222/2009/voelkerball-tickets.jpg",
    )

    /**
     * Forwards the flag to provideOrderTicket. The other Ticket fields, such as pass and
     * printData, take their declared defaults.
     */
    fun provideOrderTicketWithOrderTicket(tanValidationNeeded: Boolean = false) =
        Ticket(
            tdlTicketId = "_ticket_id_",
            orderTicket = provideOrderTicket(tanValidationNeeded)
        )

    /**
     * Builds a cancelled PASS ticket that is on resale. It has no e-ticket URLs and no
     * allowed actions, and its personalization data has only gender set.
     */
    fun provideOrderTicket(tanValidationNeeded: Boolean = false) =
        OrderTicket(
            orderId = "his",
            ticketType = OrderTicketType.PASS,
            ticketState = OrderTicketState.CANCELLED,
            personalizationData = PersonalizationData(gender = Gender.DIVERSE),
            resalableOnFanSale = false,
            fanSaleUrlPathSeat = null,
            eTicketDownloadUrls = null,
            allowedActions = listOf(),
            resaleStatus = ResaleStatus.ON_RESALE,
            tanValidationNeeded = tanValidationNeeded
        )

    /**
     * An e-ticket with no pass, a STANDARD order ticket whose only allowed action is
     * SHOW_E_TICKET, three download URLs and default personalization names. Because every other
     * print flag is passed as false, the print data keeps only the entrance and sector fields and
     * has an empty auxiliary list.
     */
    fun getETicket(tdlTicketId: String = "_ticket_id_") = Ticket(
        tdlTicketId = tdlTicketId,
        pass = null,
        orderTicket = OrderTicket(
            orderId = "500047479",
            ticketType = OrderTicketType.E_TICKET,
            ticketState = OrderTicketState.STANDARD,
            resaleStatus = ResaleStatus.NOT_IN_RESALE_PROCESS,
            personalizationData = getPersonalizationData(),
            resalableOnFanSale = true,
            fanSaleUrlPathSeat = "&ticketData=022253623800161300222900%7C519026738%7C204937343%7CB87969017317100767A7E17A1923FE07",
            eTicketDownloadUrls = OrderETicketsUrls(
                walletUrl = "https://api-stg.shop.example/eticket/api/google/eticket/download/ETICKET_DOWNLOAD_TOKEN",
                htmlUrl = "https://api-stg.shop.example/eticket/api/html/eticket/download/ETICKET_DOWNLOAD_TOKEN",
                barcodeUrl = "https://api-stg.shop.example/eticket/api/barcode/eticket/download/ETICKET_DOWNLOAD_TOKEN"
            ),
            allowedActions = listOf(TicketCTA.Basic.SHOW_E_TICKET),
            tanValidationNeeded = false
        ),
        printData = getTicketPrintData(
            area = false,
            seatInfo = false,
            row = false,
            seat = false,
            table = false,
            stand = false,
            access = false,
            aux = false
        ),
        isETicket = true
    )

    /**
     * Sets only the names and the gender. Any other personalization fields take their defaults, so
     * callers can override just the names.
     */
    fun getPersonalizationData(firstName: String = "Max", lastName: String = "Mustermann") = PersonalizationData(
        firstName = firstName,
        lastName = lastName,
        gender = Gender.DIVERSE,
    )

    /**
     * Starts from providePass and overrides the holder id, the barcode, the state and a fully
     * filled personalization record. isAssigned selects ASSIGNED, and otherwise UNKNOWN replaces
     * the ISSUING state set by providePass. orderTicket defaults to null, so the ticket carries
     * only a pass unless an order ticket is passed in.
     */
    @Suppress("LongParameterList", "LongMethod")
    fun getTicketWithPass(tdlTicketId: String = "_ticket_id_", isAssigned: Boolean = false, passHolderId: String = "_holder_id_", orderTicket: OrderTicket? = null) = Ticket(
        tdlTicketId = tdlTicketId,
        orderTicket = orderTicket,
        printData = getTicketPrintData(),
        pass = providePass()
            .copy(
                holderId = passHolderId,
                barcode = "barcode_1234",
                state = if (isAssigned) PassState.ASSIGNED else PassState.UNKNOWN,
                personalizationData = PersonalizationData(
                    firstName = "Augustus",
                    lastName = "Van Dusen",
                    salutation = "Herr",
                    title = "Dr. Dr. Dr.",
                    street = "Steintorstraße",
                    zip = "20099",
                    city = "Hamburg",
                    iso2CountryCode = "DE",
                    gender = Gender.DIVERSE,
                    iso2NationalityCode = "DE",
                )
            )
    )

    /**
     * Each flag set to false turns its field into null, and aux set to false gives an empty
     * auxiliary list rather than null. The "access" flag controls the access field.
     */
    @Suppress("LongParameterList")
    fun getTicketPrintData(
        entrance: Boolean = true,
        sector: Boolean = true,
        area: Boolean = true,
        seatInfo: Boolean = true,
        row: Boolean = true,
        seat: Boolean = true,
        table: Boolean = true,
        stand: Boolean = true,
        access: Boolean = true,
        aux: Boolean = true
    ) = TicketPrintData(
        entrance = if (entrance) "Entrance 1" else null,
        area = if (area) "Area 3" else null,
        row = if (row) "Row 4" else null,
        seat = if (seat) "Seat 5" else null,
        seatInfo = if (seatInfo) "SeatInfo X" else null,
        sector = if (sector) "Sector 2" else null,
        table = if (table) "Table 6" else null,
        stand = if (stand) "Stand 7" else null,
        access = if (access) "Access 7" else null,
        printTitle = "PrintTitle",
        additionalTitle1 = "AdditionalTitle 1",
        additionalTitle2 = "AdditionalTitle 2",
        eventDateTime = "21.10.1962 21:21",
        colors = TicketPrintColors(
            primaryColor = "#000000",
            secondaryColor = "#EE6AA7",
            backgroundColor = "#8486A6"
        ),
        auxiliary = if (aux) {
            listOf(
                TicketPrintAuxiliaryData(
                    labelText = "Additional Seatinfo",
                    textValue = "seitl. Bühneneinsicht",
                    relevance = 4
                )
            )
        } else {
            emptyList()
        },
        expandableAuxiliary = null,
        barcode = null,
        admissionInfo = null,
        admissionTimePeriod = null
    )

    /**
     * Mixes positional and named arguments, so each unnamed null and boolean is bound by its
     * position in TicketPass's parameter list, and reordering that constructor would shift what
     * these values mean. The named ones set ISSUING state, an empty allowedActions list and free
     * re-personalization.
     */
    fun providePass() =
        TicketPass(
            "iuvaret",
            null,
            null,
            state = PassState.ISSUING,
            null, null, null, null,
            false, false, false, false,
            null, null,
            false,
            allowedActions = listOf(),
            repersonalizationIsFreeOfCharge = true,
            false,
            true
        )

    /**
     * The list has one entry for each data section from 1 to 4. Only the section 2 entry carries
     * linkUrl.
     */
    fun createTicketPrintAuxiliaryDataList(): List<TicketPrintAuxiliaryData> =
        listOf(
            TicketPrintAuxiliaryData(
                labelText = "BÉNÉFICIAIRE / TICKET HOLDER, relevance 1",
                textValue = "Vorname, Nachname",
                relevance = 1
            ),
            TicketPrintAuxiliaryData(
                labelText = "Price Category, relevance 2",
                textValue = "Catégorie Second",
                linkUrl = "https://more.shop.example/",
                relevance = 2
            ),
            TicketPrintAuxiliaryData(
                labelText = "Price Category, relevance 3",
                textValue = "Catégorie Thrid",
                relevance = 3
            ),
            TicketPrintAuxiliaryData(
                labelText = "Catégorie de place / Price Category relevance 4",
                textValue = "Catégorie Forth",
                relevance = 4
            )
        )

    /**
     * Builds a first-name single field with stub callbacks: validity always passes, the formatted
     * text is empty and updates do nothing, so no form state is needed. A non-null errorMessage
     * becomes the field error through asTranslatable, and null leaves the field without an error.
     */
    fun <T> getPreviewPersonalizationParams(
        value: T? = null,
        errorMessage: WalletTextRes? = null
    ) = PersonalizationFormField.SingleField(
        value = value,
        error = errorMessage?.asTranslatable(),
        evaluateValidity = { true },
        formattedRepresentation = { "" },
        updateValue = {},
        personalizationField = PersonalizationField.FIRST_NAME
    )

    /**
     * Same stubs as getPreviewPersonalizationParams, but as an options field with an empty
     * persistent option list, so there are no options to choose from.
     */
    fun <T> getPreviewPersonalizationParamsWithOptions(
        value: T? = null,
        errorMessage: WalletTextRes? = null
    ) = PersonalizationFormField.OptionsField(
        value = value,
        error = errorMessage?.asTranslatable(),
        evaluateValidity = { true },
        formattedRepresentation = { "" },
        updateValue = {},
        personalizationField = PersonalizationField.FIRST_NAME,
        options = persistentListOf()
    )
}
