/*
 * Builds the data for sharing a ticket. It first requests a fresh claim link for the pass, then
 * loads the transfer data and the live event for the event id. From these it formats a title, a
 * description with the event name and date, and the link.
 */
package com.dravirix.moa.walletui.domain.usecases.ticket

import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.pass.models.PassTransferData
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.models.TicketShareData
import kotlinx.datetime.TimeZone

class GetTicketShareDataUseCase(
    private val textResourceMapper: TextResourceMapper,
    private val passService: PassService,
    private val localeProvider: LocaleProvider,
    private val customEventDateFormatter: CustomEventDateFormatter,
    private val liveEventService: LiveEventService
) {

    internal suspend fun call(passId: String, tdlEventId: String): Result<TicketShareData> {
        // A claim-link error returns a failure carrying the SDK exception at once, so neither the
        // transfer data nor the event lookup runs.
        val claimLink = when (val claimLinkResult = passService.requestNewClaimLinkForPass(passId)) {
            is ServiceResult.Success -> claimLinkResult.resultObject
            is ServiceResult.Error -> {
                return Result.failure(claimLinkResult.sdkException)
            }
        }
        val passTransferData = passService.createPassTransferData(tdlEventId)
        // A missing live event also fails the whole result, with a plain Exception.
        val liveEvent = liveEventService.getLiveEvent(tdlEventId) ?: return Result.failure(Exception(""))
        return Result.success(getTicketShareData(claimLink, passTransferData, liveEvent))
    }

    private fun getTicketShareData(claimLink: String, passTransferData: PassTransferData, liveEvent: LiveEvent): TicketShareData {
        val title = textResourceMapper.mapToText(passTransferData.titleResource)
        // Without a start date the date text is empty. Otherwise the formatter gets the end date,
        // the pass time zone id (UTC when none is set), the event's show-date and show-time flags
        // and the UI locale's language.
        val eventDate = passTransferData.eventStartDate?.let {
            customEventDateFormatter.formatEventDate(
                it,
                liveEvent.endDate,
                (passTransferData.timeZone ?: TimeZone.UTC).id,
                null,
                null,
                liveEvent.showEventDate,
                liveEvent.showEventTime,
                localeIdentifier = localeProvider.uiLocale.language
            )
        } ?: ""
        // The description resource takes two arguments in order: the event name, empty when null,
        // and the formatted date.
        val description = textResourceMapper.mapToText(passTransferData.descriptionResource, listOf(passTransferData.eventName ?: "", eventDate))
        return TicketShareData(
            shareTitle = title,
            shareDescription = description,
            shareLink = claimLink
        )
    }
}
