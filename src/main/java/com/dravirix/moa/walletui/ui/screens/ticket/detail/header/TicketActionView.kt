package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.LocalizedTextRes
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log

@Composable
internal fun TicketActionView(
    webEventId: String,
    actionInfos: List<ActionInfo>,
    onSharedClicked: (LinkProviderData) -> Unit,
    modifier: Modifier = Modifier
) {
    // The MOA flavour uses bodyMedium shrunk to 10sp; the other flavour uses its dedicated
    // extra-small bold style.
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    val textStyle = if (isMOA) {
        LocalAppTypography.current.bodyMedium.copy(fontSize = 10.sp)
    } else {
        LocalAppTypography.current.bodyExtraSmallBold
    }
    // Max intrinsic height plus fillMaxHeight on each card makes every card as tall as the tallest
    // one, so labels that wrap onto more lines don't leave cards of uneven height.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty actionInfos list produces an empty row. Cards appear in list order, one per
        // entry, with duplicates rendered twice.
        actionInfos.forEach { actionInfo ->
            val eventShareDetails = createEventShareData(webEventId, actionInfo)
            // The payload is logged on every recomposition, not only on click.
            Log.d(
                "TicketShareView",
                "actionInfo $actionInfo, eventShareDetails :$eventShareDetails"
            )
            ShareBox(
                data = eventShareDetails,
                textStyle = textStyle,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = LocalAppSizes.current.default)
                    .fillMaxHeight(),
                onSharedClicked = { linkProviderData ->
                    onSharedClicked(linkProviderData)
                }
            )
        }
    }
}

@Composable
private fun ShareBox(
    data: LinkProviderData,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    backgroundColor: Color =
        if (LocalAppUIFeatureToggle.current.isMOA) LocalAppColorScheme.current.tint
        else LocalAppColorScheme.current.actionNegativeBackground,
    contentColor: Color =
        if (LocalAppUIFeatureToggle.current.isMOA) LocalAppColorScheme.current.onTint
        else LocalAppColorScheme.current.actionNegativeForeground,
    onSharedClicked: (LinkProviderData) -> Unit,
    ) {
    // A click passes the same LinkProviderData that was built for display, so the caller receives
    // the CTA and the share URL together.
    Card(
        onClick = {
            onSharedClicked.invoke(data)
        },
        modifier = modifier
            .fillMaxWidth(),
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        border = BorderStroke(width = 1.dp, color = backgroundColor),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppSizes.current.default,
                    vertical = LocalAppSizes.current.small
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                modifier = Modifier.height(24.dp),
                painter = rememberIconResourceMapper().painterResourceFromEnum(data.icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(contentColor)
            )

            WalletText(
                text = data.title,
                color = contentColor,
                style = textStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * This is a composable rather than a plain function because it reads a CompositionLocal and calls
 * rememberLocalizedTextRes, so it can only be called during composition.
 */
@Composable
fun createEventShareData(webEventId: String, actionInfo: ActionInfo): LinkProviderData {
    // A share URL is built only when the MOA toggle is on; otherwise shareURL is null, and
    // receivers of LinkProviderData must handle that. With webEventId "29489122", the URL ends in
    // "/event/29489122".
    val url = if (LocalAppUIFeatureToggle.current.isMOA) {
        "https://staging4.ticketshop.example/event/$webEventId"
    } else null
    return LinkProviderData(
        icon = findCTAImage(actionInfo.action),
        title = rememberLocalizedTextRes(actionInfo.label),
        shareURL = url,
        cta = actionInfo.action
    )
}

/**
 * Any CTA not listed falls back to the FAQ icon, so new TicketCTA values still render, just with a
 * generic icon. TransferStart is matched by type with `is`, unlike the other branches, which
 * compare against single values.
 */
fun findCTAImage(cta: TicketCTA): IconResourceEnum = when (cta) {
    TicketCTA.Basic.CALENDAR_SHARE -> IconResourceEnum.CALENDAR_SHARE
    TicketCTA.Basic.EVENT_SHARE -> IconResourceEnum.SHARE
    TicketCTA.Basic.FAN_SALE -> IconResourceEnum.FAN_SALE
    TicketCTA.Basic.SHOW_E_TICKET -> IconResourceEnum.SHOW_E_TICKET
    TicketCTA.Basic.PRINT_TICKET_DIRECT -> IconResourceEnum.PRINT_TICKET_DIRECT
    is TicketCTA.Transfer.TransferStart -> IconResourceEnum.TRANSFER_START
    TicketCTA.Transfer.TransferReset -> IconResourceEnum.TRANSFER_RESET
    TicketCTA.Basic.HAND_BACK_HOLDER -> IconResourceEnum.HAND_BACK_HOLDE
    TicketCTA.Basic.RE_PERSONALIZATION -> IconResourceEnum.RE_PERSONALIZATION
    TicketCTA.Basic.REQUEST_CANCELLATION -> IconResourceEnum.REQUEST_CANCELLATION
    else -> IconResourceEnum.FAQ
}

@PreviewLightDark
@Composable
fun TicketSharePreview_MOA() {
    // Previews render TicketActionView under both toggle settings of the theme, so layout
    // differences between flavours are visible side by side.
    DynamicWalletAppTheme(true) {
        TicketActionView(
            webEventId = "29489122",
            actionInfos = listOf(
                ActionInfo(
                    label = LocalizedTextRes("event_share", emptyMap()),
                    action = TicketCTA.Basic.SHOW_E_TICKET,
                    externalHref = null,
                    externalCount = 0
                ),
                ActionInfo(
                    label = LocalizedTextRes("add_to_calendar", emptyMap()),
                    action = TicketCTA.Basic.SHOW_E_TICKET,
                    externalHref = null,
                    externalCount = 0
                ),
            ),
            onSharedClicked = {

            }
        )
    }
}

@PreviewLightDark
@Composable
fun TicketSharePreview_P24() {
    DynamicWalletAppTheme {
        TicketActionView(
            webEventId = "29489122",
            actionInfos = listOf(
                ActionInfo(
                    label = LocalizedTextRes("event_share", emptyMap()),
                    action = TicketCTA.Basic.SHOW_E_TICKET,
                    externalHref = null,
                    externalCount = 0
                ),
                ActionInfo(
                    label = LocalizedTextRes("add_to_calendar", emptyMap()),
                    action = TicketCTA.Basic.SHOW_E_TICKET,
                    externalHref = null,
                    externalCount = 0
                ),
            ),
            onSharedClicked = {

            }
        )
    }
}

@Preview
@Composable
private fun TicketSharePreview() {
    Surface {
        TicketActionView(
            webEventId = "29489122",
            actionInfos = listOf(
                ActionInfo(
                    label = LocalizedTextRes("event_share", emptyMap()),
                    action = TicketCTA.Basic.SHOW_E_TICKET,
                    externalHref = null,
                    externalCount = 0
                ),
            ),
            onSharedClicked = {

            }
        )
    }
}
