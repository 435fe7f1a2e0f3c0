/*
 * Builds the localized texts, bubbles, status lines and action lists for a ticket's detail screens
 * from its pass and its order ticket. getTicketInfoBasic, getTicketInfoMedium and
 * getTicketInfoExtended all call collectTicketStatusInfo with a detail level. They differ in which
 * allowed actions they keep and whether actions get short or long labels. Action lists are
 * filtered through AllowedCta matchers, so the order of each filter list sets the order of the
 * shown actions. Feature flags from SDKConfigRepository remove re-personalization or add share
 * actions, and the injected clock decides whether an event start is still in the future.
 */
package com.dravirix.moa.wallet.domain.ticket.info

import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainAndSubTypeMapping
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.BubbleDefinition
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.wallet.api.ticket.models.isResold
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import kotlin.time.Clock

/**
 * Stateless apart from its three collaborators. The event repository resolves group header types,
 * the config repository answers feature checks on every call, and the clock is read only when
 * building extended info.
 */
internal class TicketInfoServiceImpl(private val liveEventRepository: LiveEventRepository,
                                     private val sdkConfigRepository: SDKConfigRepository,
                                     private val clock: Clock) : TicketInfoService {

    /**
     * Combines a plural count text chosen by the event's type mapping with a header text chosen by
     * mapping and group type. The raw count and a fixed subtitle go into the returned header as
     * well.
     */
    override fun getDetailTicketGroupHeader(groupType: TicketGroupingType, noOfTickets: Int, eventMainType: LiveEventMainType?, eventSubType: LiveEventSubType?): DetailSubHeader {
        val liveEventTypeMapping = liveEventRepository.getLiveEventTypeMapping(eventMainType, eventSubType)
        // The count text is only set for a positive count. For 0 or a negative value it is null,
        // but noOfTickets is still passed through unchanged.
        val numberOfTicketsMessage = if (noOfTickets > 0) {
            when (liveEventTypeMapping) {
                LiveEventMainAndSubTypeMapping.TICKET -> PluralResourceEnum.no_of_ticket
                LiveEventMainAndSubTypeMapping.EXTRA -> PluralResourceEnum.no_of_extra
                LiveEventMainAndSubTypeMapping.ITEM -> PluralResourceEnum.no_of_item
                LiveEventMainAndSubTypeMapping.RESERVATION -> PluralResourceEnum.no_of_reservation
                LiveEventMainAndSubTypeMapping.VOUCHER -> PluralResourceEnum.no_of_voucher
            }
        } else {
            null
        }

        // The first when lists exactly five mappings without an else, so the else branch here
        // handles only TICKET. Only that branch has a separate transfered text; for ITEM,
        // RESERVATION, VOUCHER and EXTRA a transfered group falls into the cancelled text.
        val headerMessage = when (liveEventTypeMapping) {
            LiveEventMainAndSubTypeMapping.ITEM -> when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_items_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_items_sold
                else -> TextResourceEnum.detail_ticketgroup_items_cancelled
            }

            LiveEventMainAndSubTypeMapping.RESERVATION -> when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_reservations_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_reservations_sold
                else -> TextResourceEnum.detail_ticketgroup_reservations_cancelled
            }

            LiveEventMainAndSubTypeMapping.VOUCHER -> when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_vouchers_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_vouchers_sold
                else -> TextResourceEnum.detail_ticketgroup_vouchers_cancelled
            }

            LiveEventMainAndSubTypeMapping.EXTRA -> when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_extras_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_extras_sold
                else -> TextResourceEnum.detail_ticketgroup_extras_cancelled
            }

            else -> when (groupType) {
                TicketGroupingType.active -> TextResourceEnum.detail_ticketgroup_active
                TicketGroupingType.sold -> TextResourceEnum.detail_ticketgroup_sold
                TicketGroupingType.transfered -> TextResourceEnum.detail_ticketgroup_transfered
                else -> TextResourceEnum.detail_ticketgroup_cancelled
            }
        }

        return DetailSubHeader(headerMessage,
                numberOfTicketsMessage,
                noOfTickets,
                TextResourceEnum.detail_ticketgroup_subtitle)
    }

    /**
     * Returns at most one status bubble. Holders get one based on the pass state; everyone else
     * gets one based on the order ticket.
     */
    override fun getTicketTopBubble(ticket: Ticket): BubbleDefinition? {
        val cancelledBubble = BubbleDefinition(
                text = TextResourceEnum.bubble_cancelled,
                background = InfoHighlightEnum.PINK)
        val soldBubble = BubbleDefinition(
                text = TextResourceEnum.bubble_sold,
                background = InfoHighlightEnum.GREEN)

        // A missing pass counts as "not the holder", so such tickets always take the order-ticket
        // path.
        val isCurrentUserHolder = ticket.pass?.isCurrentUserPassHolder ?: false
        if (isCurrentUserHolder) {
            when (ticket.pass?.state) {
                PassState.ISSUING ->
                    return BubbleDefinition(
                            text = TextResourceEnum.bubble_pass_issuing,
                            background = InfoHighlightEnum.PINK
                    )

                PassState.CANCELLATION ->
                    return BubbleDefinition(
                            text = TextResourceEnum.bubble_refund_requested,
                            background = InfoHighlightEnum.PINK
                    )

                PassState.CANCELLED -> {
                    // A cancelled pass that was resold shows the green sold bubble instead of the
                    // pink cancelled one.
                    return if (ticket.isResold()) soldBubble else cancelledBubble
                }

                PassState.BLOCKED -> {
                    return BubbleDefinition(
                            text = TextResourceEnum.bubble_pending_reconciliation,
                            background = InfoHighlightEnum.PINK
                    )
                }

                else -> return null
            }
        } else {
            // Null when there is no order ticket. Resale is checked first, so a resold ticket
            // shows "sold" whatever its state or type.
            return ticket.orderTicket?.let { orderTicket ->
                if (ticket.isResold()) soldBubble
                else if ((orderTicket.ticketState == OrderTicketState.STANDARD)
                        && (orderTicket.ticketType == OrderTicketType.STANDARD || orderTicket.ticketType == OrderTicketType.TICKET_DIRECT)) {
                    BubbleDefinition(
                            text = TextResourceEnum.bubble_no_entry_ticket,
                            background = InfoHighlightEnum.PINK
                    )
                } else if (orderTicket.ticketState == OrderTicketState.CANCELLED) {
                    cancelledBubble
                } else null
            }
        }
    }

    /**
     * Lists holder, pass ID and barcode for the given pass. The holder check reads ticket.pass,
     * not the pass argument.
     */
    override suspend fun getPassTicketInfo(ticket: Ticket, pass: TicketPass, showBarcode: Boolean, event: LiveEvent?): TicketInfoWrapper? {
        val entries: MutableList<TicketInfoElement> = mutableListOf()
        val isCurrentUserHolder = ticket.pass?.isCurrentUserPassHolder ?: false
        if (isCurrentUserHolder) {
            // The holder ID is shown only to the current holder, and only when it is present.
            pass.holderId?.let {
                entries.add(TicketInfoElement(TextResourceEnum.ticket_ticketinfo_holder, it))
            }
        }
        // The pass ID is always added. Because of this, the list is never empty by the time it is
        // checked below.
        entries.add(TicketInfoElement(TextResourceEnum.ticket_ticketinfo_passid, pass.id))
        // The barcode is shown only when all three hold: the pass is not ISSUING, a barcode
        // exists, and the caller asked for it.
        if ((pass.state != PassState.ISSUING) and (pass.barcode != null) and showBarcode) {
            pass.barcode?.let {
                entries.add(TicketInfoElement(TextResourceEnum.ticket_ticketinfo_barcode, it))
            }
        }

        if (entries.isNotEmpty()) {
            return TicketInfoWrapper(
                headline = TextResourceEnum.ticket_ticketinfo_headline,
                elements = entries
            )
        }
        return null
    }

    /**
     * Compact info that can hold both a status and a single transfer action. Without a pass, only
     * the status is used.
     */
    override fun getTicketInfoBasic(ticket: Ticket): TicketInfoBasic? {
        val pass = ticket.pass
        val statusInfo = collectTicketStatusInfo(ticket = ticket, type = TicketStatusType.BASIC)
        if (pass != null) {
            // Takes the first transfer start or reset in the pass's own order. A null from
            // firstOrNull maps to a null action through collectActionInfoBasic.
            val transferBasicAction = pass.allowedActions
                .firstOrNull { it is TicketCTA.Transfer.TransferStart || it is TicketCTA.Transfer.TransferReset }
                .let(::collectActionInfoBasic)

            // Returns when at least one of the two parts is present. Otherwise it falls through to
            // the same check on status alone, which then yields null.
            if (listOfNotNull(transferBasicAction, statusInfo).isNotEmpty()) {
                return TicketInfoBasic(
                    statusInfo = statusInfo,
                    actionInfo = transferBasicAction
                )
            }
        }

        // Reached without a pass or with neither part present. With no pass, only BASIC-level
        // personalization from the order ticket can produce a result here.
        return statusInfo?.let {
            TicketInfoBasic(statusInfo = it, actionInfo = null)
        }
    }

    /**
     * Needs a pass. Without one it returns null, and at TOP level collectTicketStatusInfo would
     * return null anyway.
     */
    override fun getTicketInfoMedium(ticket: Ticket): TicketInfoMedium? {
        val pass = ticket.pass
        val statusInfo = collectTicketStatusInfo(ticket = ticket, type = TicketStatusType.TOP)

        if (pass != null) {
            // The order of this filter list becomes the order of the actions: transfer start,
            // transfer reset, fan sale, re-personalization.
            val mediumAllowedActions = listOf(
                AllowedCta.TransferStart,
                AllowedCta.TransferReset,
                AllowedCta.Basic(TicketCTA.Basic.FAN_SALE),
                AllowedCta.Basic(TicketCTA.Basic.RE_PERSONALIZATION)
            ).toMutableList()

            // Removal works by value, because Basic is a data class and a new instance equals the
            // one in the list.
            if (!sdkConfigRepository.hasFeature(SDKFeature.TICKET_ACTION_REPERSONALIZATION))
                mediumAllowedActions.remove(AllowedCta.Basic(TicketCTA.Basic.RE_PERSONALIZATION))

            // Ordered by the filter list, not by the pass actions
            val actionInfo = mediumAllowedActions
                .flatMap { cta -> pass.allowedActions.filter { action -> cta.matches(action) } }
                .mapNotNull(::collectActionInfoBasic)
                .toListOrNull()

            // The action list is null rather than empty when nothing matched, so this check treats
            // "no actions" the same as a missing list.
            if (listOfNotNull(actionInfo, statusInfo).isNotEmpty()) {
                return TicketInfoMedium(
                        statusInfo = statusInfo,
                        actions = actionInfo
                )
            }
        }

        return null
    }

    /**
     * Full detail: pass or ticket actions split into primary actions (those needing a pass) and
     * secondary actions (share, show and print). Every action gets a long label.
     */
    override fun getTicketInfoExtended(ticket: Ticket, liveEvent: LiveEvent?): TicketInfoExtended? {
        val pass = ticket.pass
        val statusInfo = collectTicketStatusInfo(ticket = ticket, type = TicketStatusType.EXTENDED)

        // The filter order sets the order of the primary actions. Re-personalization is dropped
        // when its feature is off.
        val requiredAllowedActionFilters = buildList {
            add(AllowedCta.Basic(TicketCTA.Basic.REQUEST_CANCELLATION))
            add(AllowedCta.TransferStart)
            add(AllowedCta.TransferReset)
            add(AllowedCta.Basic(TicketCTA.Basic.FAN_SALE))
            add(AllowedCta.Basic(TicketCTA.Basic.RE_PERSONALIZATION))
            add(AllowedCta.Basic(TicketCTA.Basic.HAND_BACK_HOLDER))
            add(AllowedCta.Basic(TicketCTA.Basic.FAN_SALE_PENDING))

            if (!sdkConfigRepository.hasFeature(SDKFeature.TICKET_ACTION_REPERSONALIZATION))
                remove(AllowedCta.Basic(TicketCTA.Basic.RE_PERSONALIZATION))
        }

        // Basic actions which don't require a pass, but can also be provided from the ticket
        val optionalAllowedActions = listOf(
            AllowedCta.Basic(TicketCTA.Basic.CALENDAR_SHARE),
            AllowedCta.Basic(TicketCTA.Basic.EVENT_SHARE),
            AllowedCta.Basic(TicketCTA.Basic.SHOW_E_TICKET),
            AllowedCta.Basic(TicketCTA.Basic.PRINT_TICKET_DIRECT)
        )

        // Pass actions take priority. Order-ticket actions are used only when the pass or its
        // action list is null. The list is copied so share actions can be appended.
        val passOrTicketActions = (pass?.allowedActions ?: ticket.orderTicket?.allowedActions ?: emptyList()).toMutableList()

        // When the PROVIDE_ADDITIONAL_TICKET_ACTION feature is registered, calendar and event share
        // are added manually to the pass or ticket actions
        // Otherwise event share is handled by equal pass or ticket cta action
        if (sdkConfigRepository.hasFeature(SDKFeature.PROVIDE_ADDITIONAL_TICKET_ACTION)) {
            // Share actions need both a web event ID and a name. If this holds, liveEvent is known
            // to be non-null below.
            val isValidAdditionalAction: Boolean = liveEvent?.webEventId != null && liveEvent.name != null
            if (isValidAdditionalAction) {
                val now = clock.now()
                // Calendar share is added only if the start date is shown with both date and time
                // and lies strictly after now. A start equal to now adds nothing.
                if (
                    liveEvent?.startDate?.takeIf { liveEvent.showEventDate && liveEvent.showEventTime }
                        ?.let { startDate -> startDate > now } == true
                ) {
                    passOrTicketActions.add(TicketCTA.Basic.CALENDAR_SHARE)
                }

                // Event share is added whether or not the event is still ahead.
                passOrTicketActions.add(TicketCTA.Basic.EVENT_SHARE)
            }
        }

        // Each filter collects every matching action in turn. A filter that matches two list
        // entries therefore yields two entries, placed at that filter's position.
        val extendedActions = requiredAllowedActionFilters.flatMap { cta -> passOrTicketActions.filter { action -> cta.matches(action) } }
        val basicActions = optionalAllowedActions.flatMap { cta -> passOrTicketActions.filter { action -> cta.matches(action) } }

        // A plain map is enough here, because collectActionInfoExtended has a label for every
        // TicketCTA.
        val actionInfo = extendedActions
            .map(::collectActionInfoExtended)
            .toListOrNull()

        val basicActionInfo = basicActions
            .map(::collectActionInfoExtended)
            .toListOrNull()

        // Returns null only when status, primary actions and secondary actions are all absent.
        return if (listOfNotNull(actionInfo, basicActionInfo, statusInfo).isNotEmpty()) {
            TicketInfoExtended(
                statusInfo = statusInfo,
                primaryActions = actionInfo,
                secondaryActions = basicActionInfo
            )
        } else null
    }

    /**
     * Shows first and last name from the order ticket. This applies only to non-PASS tickets in
     * standard state that carry personalization data.
     */
    override fun getPersonalisationInfo(ticket: Ticket): TicketInfoWrapper? {

        val orderTicket = ticket.orderTicket ?: return null

        if ((orderTicket.ticketType != OrderTicketType.PASS) &&
            (orderTicket.ticketState == OrderTicketState.STANDARD) &&
            (orderTicket.personalizationData != null)) {

            val infos = mutableListOf<TicketInfoElement>()
            orderTicket.personalizationData?.let {
                it.firstName?.let { firstname ->
                    infos.add(TicketInfoElement(TextResourceEnum.ticket_personalisationinfo_firstname, firstname))
                }
                it.lastName?.let { lastname ->
                    infos.add(TicketInfoElement(TextResourceEnum.ticket_personalisationinfo_lastname, lastname))
                }
            }
            // If the data has neither name, the list is empty, toListOrNull yields null, and the
            // method returns null.
            infos.toListOrNull()?.let {
                return TicketInfoWrapper(
                        headline = TextResourceEnum.ticket_personalisationinfo_title,
                        elements = infos
                )
            }
        }
        return null
    }

    /**
     * Turns an empty list into null so that callers can use listOfNotNull checks and nullable
     * fields.
     */
    private fun <T> List<T>.toListOrNull() = takeIf { it.isNotEmpty() }

    /**
     * The when covers every basic value and both transfer types, so every action gets a long label
     * and none is dropped.
     */
    private fun collectActionInfoExtended(action: TicketCTA) = ActionInfo(
        action = action,
        label = when (action) {
            is TicketCTA.Basic -> when (action) {
                TicketCTA.Basic.REQUEST_CANCELLATION -> TextResourceEnum.info_pass_cancellable_action_long
                TicketCTA.Basic.FAN_SALE -> TextResourceEnum.cta_fansale_long
                TicketCTA.Basic.HAND_BACK_HOLDER -> TextResourceEnum.info_pass_handback_action_long
                TicketCTA.Basic.EVENT_SHARE -> TextResourceEnum.cta_eventshare_long
                TicketCTA.Basic.CALENDAR_SHARE -> TextResourceEnum.cta_calendarshare_long
                TicketCTA.Basic.RE_PERSONALIZATION -> TextResourceEnum.info_pass_reperso_action_long
                TicketCTA.Basic.SHOW_E_TICKET -> TextResourceEnum.cta_show_eticket_long
                TicketCTA.Basic.PRINT_TICKET_DIRECT -> TextResourceEnum.cta_print_ticket_direct_long
                TicketCTA.Basic.FAN_SALE_PENDING -> TextResourceEnum.info_ticket_on_resale_action_long
            }

            is TicketCTA.Transfer.TransferStart -> TextResourceEnum.info_pass_assigned_transfer_action_long
            is TicketCTA.Transfer.TransferReset -> TextResourceEnum.info_pass_pendingclaim_action_long
        }
    )

    /**
     * @return null if
     * * action is null
     * * action has no relevance for the TicketInfo
     * @return [ActionInfo] with [ActionInfo.ctaAction] and the matching localized message if action is not null and is relevant on the TicketDetail
     */
    private fun collectActionInfoBasic(action: TicketCTA?): ActionInfo? {
        if (action == null) return null

        // Only these four actions have short labels. All others, such as REQUEST_CANCELLATION or
        // the share actions, give null and are dropped by the medium action list.
        return when {
            action is TicketCTA.Transfer.TransferStart -> TextResourceEnum.info_pass_assigned_transfer_action
            action is TicketCTA.Transfer.TransferReset -> TextResourceEnum.info_pass_pendingclaim_action
            action == TicketCTA.Basic.FAN_SALE -> TextResourceEnum.cta_fansale_short
            action == TicketCTA.Basic.RE_PERSONALIZATION -> TextResourceEnum.info_pass_reperso_action
            else -> null
        }?.let { resource ->
            ActionInfo(
                action = action,
                label = resource
            )
        }
    }

    /**
     * Detail level for status info. BASIC adds holder personalization, EXTENDED adds the
     * cancellable hint, and TOP adds neither.
     */
    private enum class TicketStatusType {
        BASIC, TOP, EXTENDED
    }

    /**
     * Returns a state text, a hint and a personalization string, or null when all three are
     * absent.
     */
    private fun collectTicketStatusInfo(ticket: Ticket, type: TicketStatusType): TicketStatusInfo? {
        val pass = ticket.pass
        if (pass != null) {
            val isCurrentUserHolder = pass.isCurrentUserPassHolder
            val personalizationHolder = when {
                // Personalization is shown only to the holder at BASIC level. The print-data
                // string is preferred over joining the pass's own names.
                isCurrentUserHolder && type == TicketStatusType.BASIC -> pass.printData?.personalizationData ?: pass.personalizationData.collectPersonalizationInfo()
                else -> null
            }

            // Information about the current status of the Pass holder
            val (stateInfo, hintInfo) = if (isCurrentUserHolder) {
                collectPassStateAndHintForHolder(pass = pass, type = type, isResold = ticket.isResold())
            } else {

                // The current user is not the holder but forwarded the pass as purchaser. This
                // gives the transferred state and hint at every detail level.
                if (pass.wasForwardedToCustomerAsPurchaser) {
                    // The current user is the purchaser, but not a pass holder.
                    //It means that the pass was transferred to another user.
                    TextResourceEnum.info_pass_transfered_state to TextResourceEnum.info_pass_transfered_hint
                } else null to null
            }

            if (listOfNotNull(stateInfo, hintInfo, personalizationHolder).isNotEmpty()) {
                return TicketStatusInfo(
                        status = stateInfo,
                        hint = hintInfo,
                        personalizationsInfo = personalizationHolder
                )
            }

        } else {
            // Without a pass, only BASIC level with an order ticket can give a status, and that
            // status is personalization only.
            if (ticket.orderTicket == null || type != TicketStatusType.BASIC) return null

            val personalizationHolder = ticket.orderTicket?.personalizationData.collectPersonalizationInfo()
            if (personalizationHolder != null) return TicketStatusInfo(
                    status = null,
                    hint = null,
                    personalizationsInfo = personalizationHolder
            )
        }
        return null
    }

    /**
     * Joins the non-null names with a space: first "X" and last "Y" give "X Y", and only first "X"
     * gives "X". A null receiver or no names gives null.
     */
    private fun PersonalizationData?.collectPersonalizationInfo(): String? {
        val name = listOfNotNull(
            this?.firstName,
            this?.lastName
        )
        return if (name.isNotEmpty()) name.joinToString(" ")
        else null
    }

    /**
     * Maps the holder's pass state to a state text and a hint. States not listed here, such as
     * ISSUING and BLOCKED, give neither.
     */
    private fun collectPassStateAndHintForHolder(pass: TicketPass, type: TicketStatusType, isResold: Boolean): Pair<TextResourceEnum?, TextResourceEnum?> {
        return when (pass.state) {
            PassState.CANCELLATION -> TextResourceEnum.info_pass_cancellation_state to null
            // A resold cancelled pass shows no state text; the top bubble already reports it as
            // sold.
            PassState.CANCELLED -> if (isResold) null to null else TextResourceEnum.info_ticket_cancelled_state to null
            PassState.RESALE -> TextResourceEnum.info_ticket_resale_state to TextResourceEnum.info_ticket_resale_hint
            PassState.PENDING_CLAIM -> TextResourceEnum.info_pass_pendingclaim_state to TextResourceEnum.info_pass_pendingclaim_hint
            // An assigned pass has no state text. It gets the cancellable hint only at EXTENDED
            // level, and only when cancellation is among the pass's allowed actions.
            PassState.ASSIGNED -> {
                null to if (type == TicketStatusType.EXTENDED &&
                    pass.allowedActions.contains(TicketCTA.Basic.REQUEST_CANCELLATION))
                    TextResourceEnum.info_pass_cancellable_hint
                else null
            }

            else -> null to null
        }
    }

    /**
     * Filter entries used to pick actions out of a pass or ticket action list.
     */
    private sealed interface AllowedCta {
        fun matches(action: TicketCTA): Boolean
        /**
         * Transfer filters match any action of the transfer type, whatever the instance.
         */
        object TransferStart : AllowedCta {
            override fun matches(action: TicketCTA): Boolean {
                return action is TicketCTA.Transfer.TransferStart
            }
        }

        object TransferReset : AllowedCta {
            override fun matches(action: TicketCTA): Boolean {
                return action is TicketCTA.Transfer.TransferReset
            }
        }

        /**
         * Matches only an action equal to the wrapped basic value. Data-class equality also lets
         * lists remove a filter by value.
         */
        data class Basic(val value: TicketCTA.Basic) : AllowedCta {
            override fun matches(action: TicketCTA): Boolean {
                return action == value
            }
        }
    }
}
