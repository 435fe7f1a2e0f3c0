package com.dravirix.moa.wallet.api.ticket.info

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.BubbleDefinition
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper

/**
 * Builds display-ready ticket data for overview, group and detail screens. Only getPassTicketInfo
 * suspends, since it may generate a barcode and needs the pass and event; the other builders work
 * from the ticket alone, or the ticket plus the event for the extended info. Basic, medium and
 * extended cover the same ticket at increasing levels of detail for narrow, wide and single-ticket
 * views, so a field added to one size is not automatically present in the others.
 */
interface TicketInfoService {

    /**
     * This method is used for formatting the ticket header data for the ticket group details screen.
     *
     * @param groupType The TicketGroupingType used for the ticket group.
     * @param noOfTickets The number of tickets of the group that should be highlighted.
     * @param eventMainType The main type of event.
     * @param eventSubType The sub type of event.
     *
     * @return The DetailSubHeader for the ticket group.
     */
    fun getDetailTicketGroupHeader(groupType: TicketGroupingType, noOfTickets: Int, eventMainType: LiveEventMainType?, eventSubType: LiveEventSubType?): DetailSubHeader

    /**
     * This method is used for building and formatting all the data used for ticket overview and the detail screens
     * when in the Passed status, it includes displayed data, bubble data and the QR code.
     *
     * @param ticket The ticket of which data should be used for building the ticket info.
     * @param pass The pass of the ticket.
     * @param showBarcode The boolean that represents whether the barcode should be generated.
     * @param event The live event of which Passed ticket info should be used to build.
     *
     * @return The TicketInfoWrapper containing the base information for the ticket overview and
     * ticket details screens.
     */
    suspend fun getPassTicketInfo(ticket: Ticket, pass: TicketPass, showBarcode: Boolean, event: LiveEvent?): TicketInfoWrapper?

    /**
     * This method is used to build ticket info for personalization.
     *
     * @param ticket The ticket of which personalization info should be build.
     *
     * @return The TicketInfoWrapper for the ticket whos personalization info should be built
     * containing info needed for displaying Ticket overview and detail screen displaying personalization.
     */
    fun getPersonalisationInfo(ticket: Ticket): TicketInfoWrapper?

    /**
     * This method is used to build the top bubble text and color information based on the status of the ticket.
     *
     * @param ticket Ticket that contains all necessary inforamtion to build the corresponding bubble.
     *
     * @return The BubbleDefinition for the ticket.
     */
    fun getTicketTopBubble(ticket: Ticket): BubbleDefinition?

    /**
     * This method is used for creating and formatting ticket info for the ticket group components.
     *
     * @param ticket The ticket of which basic info should be built.
     *
     * @return The TicketInfoBasic for the ticket whos info should be built.
     */
    fun getTicketInfoBasic(ticket: Ticket): TicketInfoBasic?

    /**
     * This method is used for creating and formatting ticket info for the ticket group wide components.
     *
     * @param ticket The ticket of which medium info should be built.
     *
     * @return The TicketInfoMedium for the ticket whos info should be built.
     */
    fun getTicketInfoMedium(ticket: Ticket): TicketInfoMedium?

    /**
     * This method is used for creating and formatting ticket info for the ticket group details,
     * designed for formatting info for just one ticket and that requires events data.
     *
     * @param ticket The ticket of which extended info should be built.
     * @param liveEvent The liveEvent with attached full event data.
     *
     * @return The TicketInfoExtended for the ticket whos info should be built.
     */
    fun getTicketInfoExtended(ticket: Ticket, liveEvent: LiveEvent?): TicketInfoExtended?
}
