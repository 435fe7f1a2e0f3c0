/*
 * Renders the information section of a timeslot screen as one vertical column. TimeslotInfoView
 * turns the nullable venue id, the ticket URL and two flags into a remembered list of link
 * entries, then passes that list and the text fields to TimeslotInfoContent. TimeslotInfoContent
 * places the optional important-info card, the optional opening hours, the links and up to three
 * HTML legal texts, separated by themed spacers. InfoCard keeps its own dialog-visibility state,
 * and the previews drive TimeslotInfoView with fixed sample data, one preview per fee hint.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.TimeslotsAdditionalInfoLinkData
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.TimeslotsAdditionalInfoLinksView
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint

/**
 * A composable for displaying timeslot information.
 *
 * @param onShowVenueInfoClicked Callback for when the venue info button is clicked.
 * @param onShowTicketSelectionInfoClicked Callback for when the ticket selection info button is clicked.
 * @param onShowDispatchInfoClicked Callback for when the dispatch info button is clicked.
 * @param onShowEventInfoClicked Callback for when the event info button is clicked.
 * @param eventLegalText The event's legal text.
 * @param eventCommissionText The event's commission text.
 * @param feeHint The event's fee hint.
 * @param eventPromoterText The event's promoter text.
 * @param venueGroupId The event's venue group ID, null if it doesn't exist.
 * @param ticketInfoUrl The event's ticket info URL, null if it doesn't exist.
 * @param importantInfo The event's important info, null if it doesn't exist.
 * @param additionalInfo The event's additional info (opening hours).
 * @param showDispatchInfoButton Whether to show the dispatch info button.
 * @param showEventInfoButton Whether to show the event info button.
 * @param modifier The modifier for the view.
 */
@Composable
fun TimeslotInfoView(
    onShowVenueInfoClicked: (groupId: String) -> Unit,
    onShowTicketSelectionInfoClicked: (ticketInfoUrl: String) -> Unit,
    onShowDispatchInfoClicked: () -> Unit,
    onShowEventInfoClicked: () -> Unit,
    eventLegalText: String?,
    eventCommissionText: String?,
    feeHint: FeeHint?,
    eventPromoterText: String?,
    venueGroupId: String?,
    ticketInfoUrl: String?,
    importantInfo: String?,
    additionalInfo: String?,
    showDispatchInfoButton: Boolean,
    showEventInfoButton: Boolean,
    modifier: Modifier = Modifier
) {
    // The remember keys are venueGroupId, ticketInfoUrl, both button flags and the four click
    // callbacks, so the list is rebuilt whenever any of them changes.
    val additionalInfoLinks = remember(
        venueGroupId,
        ticketInfoUrl,
        showEventInfoButton,
        showDispatchInfoButton,
        onShowEventInfoClicked,
        onShowVenueInfoClicked,
        onShowTicketSelectionInfoClicked,
        onShowDispatchInfoClicked
    ) {
        // listOfNotNull drops every null entry and keeps the fixed order event, venue, ticket
        // selection, dispatch. For example, with showEventInfoButton false, venueGroupId "x",
        // ticketInfoUrl null and showDispatchInfoButton true, the result holds two entries, venue
        // then dispatch. When all four inputs are off or null, the list is empty.
        val links = listOfNotNull(
            when {
                // An event info entry is added only when the flag is true, and the callback is
                // passed through unchanged.
                showEventInfoButton -> TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_DESCRIPTION.asTranslatable(),
                    onClick = onShowEventInfoClicked
                )
                else -> null
            },
            when (venueGroupId) {
                // In the else branch, venueGroupId is smart-cast to String, so the click lambda
                // captures the non-null id it had when the list was built. Because the id is a
                // remember key, a new id rebuilds the lambda.
                null -> null
                else -> TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_DESCRIPTION.asTranslatable(),
                    onClick = { onShowVenueInfoClicked(venueGroupId) }
                )
            },
            when (ticketInfoUrl) {
                // Built the same way as the venue entry: a null URL yields no entry, and the else
                // branch captures the non-null URL for the click callback.
                null -> null
                else -> TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_DESCRIPTION.asTranslatable(),
                    onClick = { onShowTicketSelectionInfoClicked(ticketInfoUrl) }
                )
            },
            when {
                // A dispatch entry is added only when the flag is true, which keeps it last in the
                // list.
                showDispatchInfoButton -> TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_DESCRIPTION.asTranslatable(),
                    onClick = onShowDispatchInfoClicked
                )
                else -> null
            }
        )

        // This list is the value remember caches until a key changes. Since the callbacks are
        // keys, a caller that passes new lambda instances on each recomposition causes the list to
        // be rebuilt each time.
        links
    }

    // Only the texts and the prepared list go on; the venue id, URL, flags and callbacks stay in
    // the link entries built above.
    TimeslotInfoContent(
        eventLegalText = eventLegalText,
        eventCommissionText = eventCommissionText,
        feeHint = feeHint,
        eventPromoterText = eventPromoterText,
        importantInfo = importantInfo,
        additionalInfo = additionalInfo,
        additionalInfoLinks = additionalInfoLinks,
        modifier = modifier
    )
}

@Composable
private fun TimeslotInfoContent(
    eventLegalText: String?,
    eventCommissionText: String?,
    feeHint: FeeHint?,
    eventPromoterText: String?,
    importantInfo: String?,
    additionalInfo: String?,
    additionalInfoLinks: List<TimeslotsAdditionalInfoLinkData>,
    modifier: Modifier
) {
    // The caller's modifier is applied to this outer column only; each child builds its own fill
    // and padding modifiers.
    Column(
        modifier = modifier
            .background(LocalColors.current.background.page.main)
    ) {
        // This s48 top gap is always placed, even when every optional block below is absent.
        Spacer(modifier = Modifier.height(LocalSpacing.current.s48))

        // The card and the s48 gap after it appear together or not at all, so a missing important
        // info leaves only the top gap.
        importantInfo?.let { text ->
            InfoCard(
                title = rememberLocalizedTextRes(TextRes.Timeslots.IMPORTANT_INFO_TITLE),
                description = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16)
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.s48))
        }

        // No spacer follows inside this branch; the s24 gap below is placed whether or not opening
        // hours exist.
        if (additionalInfo != null) {
            OpeningHoursInfo(text = additionalInfo, modifier = Modifier.fillMaxWidth())
        }

        Spacer(modifier = Modifier.height(LocalSpacing.current.s24))

        // The list is passed even when it is empty.
        TimeslotsAdditionalInfoLinksView(
            additionalInfoLinks,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.s16)
        )

        Spacer(modifier = Modifier.height(LocalSpacing.current.s24))

        // The fee hint decides the commission line. WITHOUT shows eventCommissionText, which may
        // itself be null. PRICE_HINT shows the localized pricing-policy text and ignores
        // eventCommissionText. Any other value, including null or COMMISSION, gives null, and
        // nothing is shown.
        val commissionText = when (feeHint) {
            FeeHint.WITHOUT -> eventCommissionText
            FeeHint.PRICE_HINT -> rememberLocalizedTextRes(TextRes.Other.TICKET_PRICE_HINT_PRICING_POLICY)
            else -> null
        }

        // The s12 gap is tied to the commission text, so a missing commission line leaves no gap.
        if (commissionText != null) {
            TimeslotsLegalText(
                text = commissionText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16)
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.s12))
        }

        // Unlike the commission block, the s12 gap after the legal text is placed whether or not
        // the legal text exists.
        if (eventLegalText != null) {
            TimeslotsLegalText(
                text = eventLegalText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16)
            )
        }

        Spacer(modifier = Modifier.height(LocalSpacing.current.s12))

        // The promoter text is the last optional block, and the closing s24 gap below always ends
        // the column.
        if (eventPromoterText != null) {
            TimeslotsLegalText(
                text = eventPromoterText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s16)
            )
        }

        Spacer(modifier = Modifier.height(LocalSpacing.current.s24))
    }
}

/**
 * Shows a localized general-info heading over the given text rendered as HTML. Padding is applied
 * to each child rather than to the column, so the caller's modifier controls only the outer size.
 */
@Composable
private fun OpeningHoursInfo(
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        DravirixText(
            style = LocalTypographies.current.heading.xSmall,
            text = rememberLocalizedTextRes(TextRes.Timeslots.GENERAL_INFO_TITLE),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.s16),
            color = LocalColors.current.content.page.mainDefault
        )

        VerticalSpacer(LocalSpacing.current.s24)

        // The text is passed to HtmlTextView unchanged, so markup in additionalInfo is rendered
        // rather than shown as plain characters.
        HtmlTextView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.s16),
            text = text,
            style = LocalTypographies.current.paragraph.small,
            color = LocalColors.current.content.page.mainDefault
        )
    }
}

/**
 * Renders one HTML paragraph in the small paragraph style and the page's main content colour.
 * Being non-restartable, it gets no restart scope of its own and recomposes together with its
 * caller. It is used here for the commission, legal and promoter texts.
 */
@Composable
@NonRestartableComposable
fun TimeslotsLegalText(
    text: String,
    modifier: Modifier = Modifier
) {
    HtmlTextView(
        modifier = modifier,
        text = text,
        style = LocalTypographies.current.paragraph.small,
        color = LocalColors.current.content.page.mainDefault
    )
}

/**
 * Shows a tappable card with an info icon, a title, a short preview of the description and a
 * chevron. Tapping opens a dialog with the full description. The open state comes from plain
 * remember, so it lives only as long as this card stays in the composition.
 */
@Composable
private fun InfoCard(
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // Starts closed. The card's click sets it to true, and the dialog's dismiss sets it back to
    // false.
    var showDialog by remember { mutableStateOf(false) }

    Card(
        onClick = { showDialog = true },
        modifier = modifier,
        shape = LocalShapes.current.three,
        colors = CardDefaults.cardColors(
            containerColor = LocalColors.current.background.container.mainDefault,
            contentColor = LocalColors.current.content.page.mainDefault
        )
    ) {
        // The s12 padding surrounds the content, and spacedBy puts an s12 gap between the icon,
        // the text column and the chevron.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalSpacing.current.s12),
            horizontalArrangement = Arrangement.spacedBy(
                space = LocalSpacing.current.s12,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons have a null content description, so accessibility services treat them as
            // decorative.
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            // weight(1f) gives this column all the width left after the two 24dp icons and the
            // gaps, which keeps the chevron at the trailing edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The title uses the xxSmall heading style and inherits the card's content colour,
                // since no colour is passed.
                DravirixText(
                    style = LocalTypographies.current.heading.xxSmall,
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                )

                VerticalSpacer(LocalSpacing.current.s4)

                // Preview only; the full description opens in a dialog on click
                HtmlTextView(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = description,
                    style = LocalTypographies.current.paragraph.small,
                    maxLines = 3,
                    linksClickable = false
                )
            }

            // The chevron is shown on every card.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_rounded),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }

    // The dialog is composed outside the card, only while showDialog is true.
    if (showDialog) {
        // The dialog title always comes from IMPORTANT_INFO_TITLE, and the full description is
        // wrapped as translatable text.
        EDSAppDialogView(
            onDismissRequest = { showDialog = false },
            title = TextRes.Timeslots.IMPORTANT_INFO_TITLE.asTranslatable(),
            description = description.asTranslatable()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_TimeslotInfo_FEE_HINT_PRICE_HINT() {
    // With PRICE_HINT, the commission line shows the localized pricing-policy text instead of the
    // sample commission string.
    DravirixAppDesignTheme {
        Preview_TimeslotsInfoview_Base(
            feeHint = FeeHint.PRICE_HINT
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_TimeslotInfo_FEE_HINT_WITHOUT() {
    // With WITHOUT, the sample eventCommissionText is shown as the commission line.
    DravirixAppDesignTheme {
        Preview_TimeslotsInfoview_Base(
            feeHint = FeeHint.WITHOUT
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_TimeslotInfo_FEE_HINT_COMMISSION() {
    // COMMISSION falls into the else branch of the fee-hint choice, so this preview renders no
    // commission line and no gap after it.
    DravirixAppDesignTheme {
        Preview_TimeslotsInfoview_Base(
            feeHint = FeeHint.COMMISSION
        )
    }
}

/**
 * Every optional field is set and both flags are true, so all four links, the card, the opening
 * hours and the legal texts appear. Only feeHint varies between previews.
 */
@Composable
internal fun Preview_TimeslotsInfoview_Base(
    feeHint: FeeHint?
) {
    // The click callbacks do nothing, so tapping a link in a preview has no effect; the card's
    // dialog still opens, because its state is local.
    TimeslotInfoView(
        onShowVenueInfoClicked = { },
        onShowTicketSelectionInfoClicked = { },
        onShowDispatchInfoClicked = { },
        onShowEventInfoClicked = { },
        eventLegalText = "Angezeigte Preise inkl. der gesetzl. MwSt., Vorverkaufsgebühr, Buchungsgebühr von max. € 2,00 zzgl. Service & Versandkosten\n\nHinweis: Die Beispiel Tickets AG ist nicht selbst Veranstalter der angebotenen Veranstaltung. Die Veranstaltung wird durch den Veranstalter durchgeführt, der auch Aussteller der Tickets ist. Die Beispiel Tickets AG hat es lediglich übernommen, die Tickets als Kommissionär für den Veranstalter zu vertreiben.\n\nVeranstalter: Muster Konzertbüro GmbH, Beispielweg 1, 00000 Beispielstadt, Deutschland",
        eventCommissionText = "Ticket prices include applicable VAT plus a booking fee and service & shipping costs.",
        eventPromoterText = "Testmandant (VA+DL) STG2, Teststr. 1, 12345 Teststadt, Germany",
        feeHint = feeHint,
        venueGroupId = "exampleid",
        ticketInfoUrl = "https://ticketinfo.example",
        importantInfo = "Erwachsener, gültig ab 16 Jahre",
        additionalInfo = "Opening hours: Mon - Sun 10 - 19",
        showDispatchInfoButton = true,
        showEventInfoButton = true,
        modifier = Modifier
            .fillMaxWidth()
    )
}
